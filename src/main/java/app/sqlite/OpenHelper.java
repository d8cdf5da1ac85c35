/*
 * SQLiteOpenHelper that forwards its lifecycle to a SupportSQLiteOpenHelper.Callback. Each
 * SQLiteDatabase passes through a cached DatabaseWrapper held in a one-element array shared with
 * CorruptionHandler. When opening triggers onUpgrade or onDowngrade, the migrating flag holds back
 * the callback's onOpen. getWritableWrapper then closes and reopens, so onOpen runs on the
 * migrated database.
 */
package app.sqlite;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final class OpenHelper extends SQLiteOpenHelper {

    final Callback callback;
    final DatabaseWrapper[] wrappers;
    private boolean migrating;

    final DatabaseWrapper getWrapper(SQLiteDatabase database) {
        DatabaseWrapper wrapper = wrappers[0];
        if (wrapper == null || !wrapper.wraps(database)) wrappers[0] = new DatabaseWrapper(database);
        return wrappers[0];
    }

    @Override
    public final synchronized void close() {
        super.close();
        // Cleared so the next open builds a wrapper for the new connection.
        wrappers[0] = null;
    }

    final synchronized SupportSQLiteDatabase getWritableWrapper() {
        // Reset before each open so the flag reflects only this call's migration.
        migrating = false;
        SQLiteDatabase database = super.getWritableDatabase();
        // Reopen after an upgrade or downgrade so that onOpen runs.
        if (migrating) {
            // close also drops the cached wrapper. On the second open the version already matches,
            // so migrating stays false and the recursion stops.
            close();
            return getWritableWrapper();
        }
        return getWrapper(database);
    }

    @Override
    public final void onConfigure(SQLiteDatabase database) {
        callback.onConfigure(getWrapper(database));
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        callback.onCreate(getWrapper(database));
    }

    @Override
    public final void onDowngrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        migrating = true;
        callback.onDowngrade(getWrapper(database), oldVersion, newVersion);
    }

    @Override
    public final void onOpen(SQLiteDatabase database) {
        if (!migrating) callback.onOpen(getWrapper(database));
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        migrating = true;
        callback.onUpgrade(getWrapper(database), oldVersion, newVersion);
    }

    OpenHelper(Context context, String name, DatabaseWrapper[] wrappers, Callback callback) {
        // With a null cursor factory the framework's default cursors are used, and corruption goes
        // to CorruptionHandler with the same wrapper array.
        super(context, name, null, callback.version, new CorruptionHandler(callback, wrappers));
        this.callback = callback;
        this.wrappers = wrappers;
    }
}
