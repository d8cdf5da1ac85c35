/*
 * Passes SQLite corruption reports to the SupportSQLiteOpenHelper callback, wrapped in the
 * DatabaseWrapper it shares with OpenHelper.
 */
package app.sqlite;

import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

final class CorruptionHandler implements DatabaseErrorHandler {

    final Callback callback;
    final DatabaseWrapper[] wrappers;

    @Override
    public final void onCorruption(SQLiteDatabase database) {
        // The one-element array is shared with OpenHelper. The wrapper is replaced only when it
        // wraps another connection, so both classes reuse one instance.
        if (this.wrappers[0] == null || !this.wrappers[0].wraps(database)) {
            this.wrappers[0] = new DatabaseWrapper(database);
        }
        callback.onCorruption(wrappers[0]);
    }

    CorruptionHandler(Callback callback, DatabaseWrapper[] wrappers) {
        this.callback = callback;
        this.wrappers = wrappers;
    }
}
