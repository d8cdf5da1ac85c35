// Stand-in for AndroidX SQLite's SupportSQLiteOpenHelper: opens and closes one database; its
// schema callbacks, the configuration a factory is given, and the factory.
package androidx.sqlite.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Pair;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public interface SupportSQLiteOpenHelper {

    String getDatabaseName();

    SupportSQLiteDatabase getWritableDatabase();

    void setWriteAheadLoggingEnabled(boolean enabled);

    void close();

    abstract class Callback {

        public final int version;

        public Callback(int version) {
            this.version = version;
        }

        public void onConfigure(SupportSQLiteDatabase db) {
        }

        public abstract void onCreate(SupportSQLiteDatabase db);

        public abstract void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion);

        public abstract void onDowngrade(SupportSQLiteDatabase db, int oldVersion, int newVersion);

        public void onOpen(SupportSQLiteDatabase db) {
        }

        /**
         * A corrupted database cannot be trusted, so its files (and those of attached databases) are
         * deleted; the next open starts from an empty file. In-memory databases have no file.
         */
        public void onCorruption(SupportSQLiteDatabase db) {
            List<String> paths = new ArrayList<>();
            try {
                if (db.isOpen()) {
                    for (Pair<String, String> pair : db.getAttachedDbs()) paths.add(pair.second);
                    db.close();
                }
            } catch (SQLiteException e) {
                // The corruption may keep the list from being read; the main file is still known.
            }
            if (paths.isEmpty()) paths.add(db.getPath());
            for (String path : paths) {
                if (path != null && !path.isEmpty() && !path.equals(":memory:")) SQLiteDatabase.deleteDatabase(new File(path));
            }
        }
    }

    class Configuration {

        public final Context context;
        /** Null for an in-memory database. */
        public final String name;
        public final Callback callback;
        public final boolean useNoBackupDirectory;

        public Configuration(Context context, String name, Callback callback, boolean useNoBackupDirectory) {
            this.context = context;
            this.name = name;
            this.callback = callback;
            this.useNoBackupDirectory = useNoBackupDirectory;
        }
    }

    interface Factory {

        SupportSQLiteOpenHelper create(Configuration configuration);
    }
}
