/*
 * One class serving three roles, chosen by how it is built. It can follow up a failed token call
 * with an acknowledgement, act as a database function that loads a batch of stored events with
 * their metadata, or act as guarded work that deletes events or records drop counts. target and
 * argument are typed Object and cast in each method, so each method must only be reached for the
 * matching construction. execute also switches on kind.
 */
package app.billing;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.ads.pz;
import com.google.android.gms.internal.play_billing.o_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseTask implements sync.GuardedWork, eventstore.DbFunction {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * kind is read only by execute; onAcknowledged and apply ignore it.
     */
    public PurchaseTask(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    // When the previous request failed and the purchase is not acknowledged yet, acknowledges it.
    public void onAcknowledged(results.BillingOutcome result, String purchaseToken) {
        // The casts match BillingManager's construction: purchase as target, manager as argument.
        Purchase purchase = (Purchase) this.target;
        BillingManager billingManager = (BillingManager) this.argument;
        Intrinsics.checkNotNullParameter(purchase, "$purchase");
        Intrinsics.checkNotNullParameter(billingManager, "this$0");
        Intrinsics.checkNotNullParameter(result, "result");
        // The second parameter is ignored; the token is read from the purchase instead.
        Intrinsics.checkNotNullParameter(purchaseToken, "<anonymous parameter 1>");
        // A missing acknowledged field counts as acknowledged, so nothing is sent.
        if (result.responseCode == 0 || purchase.c.optBoolean("acknowledged", true)) {
            return;
        }
        String token = purchase.getPurchaseToken();
        if (token == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        // Each guard below reports through the static AckCallback.onResult and stops; only a
        // scheduled call reports later.
        playbilling.AckParams params = new playbilling.AckParams(0);
        params.token = token;
        listeners.AckCallback callback = new listeners.AckCallback(1);
        playbilling.BillingConnection client = (playbilling.BillingConnection) billingManager.counts;
        if (!client.isReady()) {
            results.BillingOutcome disconnected = playbilling.Results.SERVICE_DISCONNECTED;
            client.logFailure(playbilling.LogEvents.failure(2, 3, disconnected));
            listeners.AckCallback.onResult(disconnected);
        } else {
            if (TextUtils.isEmpty(params.token)) {
                o_2.e("BillingClient", "Please provide a valid purchase token.");
                results.BillingOutcome invalidToken = playbilling.Results.INVALID_TOKEN;
                client.logFailure(playbilling.LogEvents.failure(26, 3, invalidToken));
                listeners.AckCallback.onResult(invalidToken);
                return;
            }
            // A client without acknowledgement support fails with UNSUPPORTED before any call.
            if (!client.ackSupported) {
                results.BillingOutcome unsupported = playbilling.Results.UNSUPPORTED;
                client.logFailure(playbilling.LogEvents.failure(27, 3, unsupported));
                listeners.AckCallback.onResult(unsupported);
                return;
            } else if (client.runAsync(new tasks.BillingCall(client, params, callback, 7), 30000L, new pz(client, 16, callback), client.getHandler()) != null) {
                return;
            } else {
                results.BillingOutcome failed = client.resultForFailedCall();
                client.logFailure(playbilling.LogEvents.failure(25, 3, failed));
                listeners.AckCallback.onResult(failed);
            }
        }
    }

    @Override
    public Object apply(Object input) {
        SQLiteDatabase database = (SQLiteDatabase) input;
        eventstore.EventStore store = (eventstore.EventStore) this.target;
        eventstore.StoreConfig config = store.config;
        int batchSize = config.batchSize;
        transport.EventContext context = (transport.EventContext) this.argument;
        // Events for the requested context are loaded first so they lead the list.
        ArrayList events = store.loadEvents(database, context, batchSize);
        // Fill the remaining batch with events of the same backend at the other priorities.
        for (priorities.EventPriority level : priorities.EventPriority.values()) {
            if (level != context.priority) {
                // Example: batchSize 100 with 70 loaded leaves 30 for the next priority; once the
                // batch is full the loop stops.
                int remaining = config.batchSize - events.size();
                if (remaining <= 0) {
                    break;
                }
                // The replacement context keeps backendName and extras and changes only the
                // priority.
                builder.MultiBuilder contextBuilder = transport.EventContext.builder();
                contextBuilder.setName(context.backendName);
                if (level == null) {
                    throw new NullPointerException("Null priority");
                }
                contextBuilder.detail = level;
                contextBuilder.items = context.extras;
                events.addAll(store.loadEvents(database, contextBuilder.build(), remaining));
            }
        }
        HashMap metadataById = new HashMap();
        // Example: ids 3 and 7 give "event_id IN (3,7)"; no comma follows the last id.
        StringBuilder sb = new StringBuilder("event_id IN (");
        for (int index = 0; index < events.size(); index++) {
            sb.append(((eventstore.StoredEvent) events.get(index)).id);
            if (index < events.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        Cursor cursor = database.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                long eventId = cursor.getLong(0);
                // Keys are boxed Long both here and in the later containsKey and get, so lookups
                // by storedEvent.id match.
                Set entries = (Set) metadataById.get(eventId);
                if (entries == null) {
                    entries = new HashSet();
                    metadataById.put(eventId, entries);
                }
                entries.add(new eventstore.MetadataEntry(cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            // Closed in finally so the cursor is released even if reading a row throws.
            cursor.close();
        }
        ListIterator iterator = events.listIterator();
        while (iterator.hasNext()) {
            eventstore.StoredEvent storedEvent = (eventstore.StoredEvent) iterator.next();
            // Events without metadata rows stay as loaded. Others are rebuilt with each name/value
            // pair added, and iterator.set replaces them in place so order is kept.
            if (metadataById.containsKey(storedEvent.id)) {
                transport.EventBuilder eventBuilder = storedEvent.event.toBuilder();
                for (eventstore.MetadataEntry entry : (Set<eventstore.MetadataEntry>) metadataById.get(storedEvent.id)) {
                    eventBuilder.addMetadata(entry.key, entry.value);
                }
                transport.Event event = eventBuilder.build();
                long id = storedEvent.id;
                eventstore.StoredEvent updated = new eventstore.StoredEvent(id, storedEvent.context, event);
                iterator.set(updated);
            }
        }
        return events;
    }

    @Override
    public Object execute() {
        // Kind 1 deletes stored events by id; any other kind records drop counts.
        switch (this.kind) {
            case 1: {
                eventstore.EventStore store = (eventstore.EventStore) ((upload.EventUploader) this.target).store;
                store.getClass();
                Iterable ids = (Iterable) this.argument;
                // An empty id collection skips the statement entirely.
                if (ids.iterator().hasNext()) {
                    // The statement text comes from idList and is compiled and run without bind
                    // parameters.
                    String sql = "DELETE FROM events WHERE _id in " + eventstore.EventStore.idList(ids);
                    store.getDatabase().compileStatement(sql).execute();
                }
                return null;
            }
            default: {
                upload.EventUploader uploader = (upload.EventUploader) this.target;
                uploader.getClass();
                Map map = (Map) this.argument;
                // Each entry pairs a key string with a count, recorded as INVALID_PAYLOD; a null
                // count throws on unboxing.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    ((eventstore.EventStore) uploader.healthStore).recordDropped(((Integer) entry.getValue()).intValue(), metrics.DropReason.INVALID_PAYLOD, (String) entry.getKey());
                }
                return null;
            }
        }
    }
}
