/*
 * Implements SupportSQLiteOpenHelper by building its OpenHelper lazily under a lock. At build time
 * it picks the database file location and applies any write-ahead-logging setting made before
 * creation. Reads and writes of the helper and that setting all hold the same lock.
 * getWritableDatabase and close each go through the lazily built helper, which is kept after
 * closing so later calls reuse it.
 */
package app.sqlite;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;

import android.content.Context;
import android.os.Build;

import java.io.File;

final class OpenHelperDelegate implements SupportSQLiteOpenHelper {

    private final Context context;
    private final String name;
    private final Callback callback;
    private final boolean useNoBackupDirectory;
    private final Object lock;
    private boolean writeAheadLogging;
    /**
     * Null until first needed; guarded by lock.
     */
    private OpenHelper helper;

    private OpenHelper getOrCreateHelper() {
        synchronized (lock) {
            if (this.helper == null) {
                DatabaseWrapper[] wrappers = new DatabaseWrapper[1];
                // Below API 23, for a null name (an in-memory database), or when no-backup storage
                // was not asked for, the name goes to SQLiteOpenHelper unchanged. Otherwise it
                // becomes an absolute path under getNoBackupFilesDir.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || name == null || !useNoBackupDirectory) {
                    helper = new OpenHelper(context, name, wrappers, callback);
                } else {
                    File file = new File(context.getNoBackupFilesDir(), name);
                    helper = new OpenHelper(context, file.getAbsolutePath(), wrappers, callback);
                }
                helper.setWriteAheadLoggingEnabled(writeAheadLogging);
            }
            return helper;
        }
    }

    @Override
    public final void setWriteAheadLoggingEnabled(boolean enabled) {
        synchronized (this.lock) {
            if (helper != null) {
                helper.setWriteAheadLoggingEnabled(enabled);
            }
            // Stored in every case, so a setting made before the helper exists is applied when the
            // helper is built.
            this.writeAheadLogging = enabled;
        }
    }

    @Override
    public final void close() {
        // Creates the helper if needed, then closes it; the delegate keeps it, so a later
        // getWritableDatabase reopens.
        getOrCreateHelper().close();
    }

    @Override
    public final String getDatabaseName() {
        return name;
    }

    @Override
    public final SupportSQLiteDatabase getWritableDatabase() {
        // Each call returns a wrapper for the current connection, and OpenHelper handles any
        // migration before returning.
        return getOrCreateHelper().getWritableWrapper();
    }

    OpenHelperDelegate(Context context, String name, Callback callback, boolean useNoBackupDirectory) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.useNoBackupDirectory = useNoBackupDirectory;
        this.lock = new Object();
    }
}
