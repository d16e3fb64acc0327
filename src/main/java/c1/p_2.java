/*
 * Serves BackgroundTask as both metrics source and cleaner by implementing c_2 and d_2, with the
 * clock d and config f open as public fields.
 */
package c1;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/** The event store, with only what BackgroundTask reads of it. */
public class p_2 implements c_2, d_2 {
    public Clock d;
    public Config f;

    public SQLiteDatabase a() {
        return null;
    }

    public Object d(Object work) {
        return null;
    }

    public static Object u(Cursor cursor, Object reader) {
        return null;
    }

    public interface Clock {
        long a();
    }

    public static class Config {
        public long d;
    }
}
