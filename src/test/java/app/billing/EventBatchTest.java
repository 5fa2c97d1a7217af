/*
 * Robolectric tests of PurchaseTask against an EventStore over an in-memory SQLite database. Kind
 * 0, applied to the database, loads one backend's batch of stored events with their metadata. Kind
 * 1, executed on an EventUploader, deletes events by id. Kind 2 writes per-source counts into
 * dropped_events. StoreConfig(3) caps a loaded batch at three events.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static priorities.EventPriority.*;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import eventstore.EventStore;
import eventstore.MetadataEntry;
import eventstore.StoreConfig;
import eventstore.StoredEvent;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import priorities.EventPriority;
import upload.EventUploader;

@RunWith(RobolectricTestRunner.class)
public class EventBatchTest {
    private final SQLiteDatabase db = SQLiteDatabase.create(null);
    private final EventStore store = new EventStore(db, new StoreConfig(3));

    private void event(long id, String backend, EventPriority priority) {
        // A row is id, backend, priority name and a payload of "p" plus the id.
        db.execSQL("INSERT INTO events VALUES (?,?,?,?)", new Object[]{id, backend, priority.name(), "p" + id});
    }

    private List<StoredEvent> load(EventStore from, EventPriority priority) {
        // Loads for backend "b", with the requested priority passed as detail.
        builder.MultiBuilder b = transport.EventContext.builder();
        b.setName("b");
        b.detail = priority;
        return (List<StoredEvent>) new PurchaseTask(from, 0, b.build()).apply(db);
    }

    private List<Long> ids(List<StoredEvent> events) {
        List<Long> ids = new ArrayList<>();
        for (StoredEvent e : events) ids.add(e.id);
        return ids;
    }

    @Test
    public void applyLoadsRequestedPriorityFirstThenFillsBatch() {
        event(1, "b", DEFAULT);
        event(2, "b", DEFAULT);
        event(3, "b", VERY_LOW);
        event(4, "b", HIGHEST);
        event(5, "other", DEFAULT);
        List<StoredEvent> batch = load(store, VERY_LOW);
        // With VERY_LOW requested, event 3 comes first and DEFAULT events 1 and 2 fill the batch
        // to 3. HIGHEST event 4 and event 5 of backend "other" are left out.
        assertEquals(Arrays.asList(3L, 1L, 2L), ids(batch));
        // Each loaded event keeps its own stored priority, not the requested one.
        assertEquals(DEFAULT, batch.get(1).context.priority);
        // A batch larger than the store holds takes every level of the backend.
        assertEquals(Arrays.asList(3L, 1L, 2L, 4L), ids(load(new EventStore(db, new StoreConfig(10)), VERY_LOW)));
    }

    @Test
    public void applyAttachesMetadataWithoutDuplicates() {
        event(1, "b", DEFAULT);
        event(2, "b", DEFAULT);
        for (String[] row : new String[][]{{"k", "v"}, {"k", "v"}, {"j", "w"}}) {
            // The pair k,v is stored twice for event 1.
            db.execSQL("INSERT INTO event_metadata VALUES (1,?,?)", row);
        }
        List<StoredEvent> batch = load(store, DEFAULT);
        assertEquals(Arrays.asList(1L, 2L), ids(batch));
        assertEquals("p1", batch.get(0).event.payload);
        // The repeated k,v row collapses, leaving two entries.
        assertEquals(2, batch.get(0).event.metadata.size());
        assertEquals(new HashSet<>(Arrays.asList(new MetadataEntry("k", "v"), new MetadataEntry("j", "w"))),
                new HashSet<>(batch.get(0).event.metadata));
        // An event with no metadata rows gets an empty list.
        assertEquals(0, batch.get(1).event.metadata.size());
    }

    @Test
    public void executeKindOneDeletesIds() {
        event(1, "b", DEFAULT);
        event(2, "b", DEFAULT);
        event(3, "b", DEFAULT);
        EventUploader uploader = new EventUploader(store, store);
        // Deleting ids 1 and 3 leaves only event 2 in the store.
        new PurchaseTask(uploader, 1, Arrays.asList(1L, 3L)).execute();
        assertEquals(Arrays.asList(2L), ids(load(store, DEFAULT)));
        // An empty list issues no statement: a closed database would throw on one.
        db.close();
        // With an empty id list, execute makes no call on the closed database.
        new PurchaseTask(uploader, 1, Collections.emptyList()).execute();
    }

    @Test
    public void executeOtherKindRecordsDropped() {
        // LinkedHashMap keeps a before b, the order the rows are expected in.
        Map<String, Integer> counts = new LinkedHashMap<>();
        counts.put("a", 2);
        counts.put("b", 5);
        // A null first store is enough for kind 2.
        new PurchaseTask(new EventUploader(null, store), 2, counts).execute();
        Cursor c = db.rawQuery("SELECT log_source, reason, count FROM dropped_events", null);
        List<String> rows = new ArrayList<>();
        while (c.moveToNext()) rows.add(c.getString(0) + " " + c.getString(1) + " " + c.getLong(2));
        c.close();
        // Each map entry becomes one row with reason INVALID_PAYLOD and its count.
        assertEquals(Arrays.asList("a INVALID_PAYLOD 2", "b INVALID_PAYLOD 5"), rows);
    }
}
