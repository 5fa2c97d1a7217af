package eventstore;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

// Stand-in for the event transport's SQLite event store (outside code, not available). A small
// working store: each event row holds its context (backend and priority), so no contexts table
// is needed.
public class EventStore {
    public final StoreConfig config;
    private final SQLiteDatabase database;

    public EventStore(SQLiteDatabase database, StoreConfig config) {
        this.database = database;
        this.config = config;
        database.execSQL("CREATE TABLE IF NOT EXISTS events (_id INTEGER PRIMARY KEY, backend_name TEXT, priority TEXT, payload TEXT)");
        database.execSQL("CREATE TABLE IF NOT EXISTS event_metadata (event_id INTEGER, name TEXT, value TEXT)");
        database.execSQL("CREATE TABLE IF NOT EXISTS dropped_events (log_source TEXT, reason TEXT, count INTEGER)");
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    // Up to limit events of the context's backend and priority, oldest first.
    public ArrayList loadEvents(SQLiteDatabase db, transport.EventContext context, int limit) {
        ArrayList events = new ArrayList();
        Cursor cursor = db.rawQuery("SELECT _id, payload FROM events WHERE backend_name = ? AND priority = ? ORDER BY _id LIMIT ?",
                new String[]{context.backendName, context.priority.name(), String.valueOf(limit)});
        try {
            while (cursor.moveToNext()) {
                transport.Event event = new transport.Event(cursor.getString(1), Collections.emptyList());
                events.add(new StoredEvent(cursor.getLong(0), context, event));
            }
        } finally {
            cursor.close();
        }
        return events;
    }

    public void recordDropped(long count, metrics.DropReason reason, String logSource) {
        ContentValues row = new ContentValues();
        row.put("log_source", logSource);
        row.put("reason", reason.name());
        row.put("count", count);
        database.insert("dropped_events", null, row);
    }

    // Gives "(1,2,3)" for use after IN.
    public static String idList(Iterable ids) {
        StringBuilder sb = new StringBuilder("(");
        Iterator iterator = ids.iterator();
        while (iterator.hasNext()) {
            sb.append(iterator.next());
            if (iterator.hasNext()) {
                sb.append(',');
            }
        }
        return sb.append(')').toString();
    }
}
