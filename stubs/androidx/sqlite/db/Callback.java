// Stand-in for the SQLite support library interfaces: the schema callbacks an open helper calls.
package androidx.sqlite.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Pair;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class Callback {

    public final int version;

    public Callback(int version) {
        this.version = version;
    }

    public void onConfigure() {
    }

    public abstract void onCreate(Database db);

    public abstract void onUpgrade(Database db, int oldVersion, int newVersion);

    public abstract void onDowngrade(Database db, int oldVersion, int newVersion);

    public void onOpen(Database db) {
    }

    /**
     * A corrupted database cannot be trusted, so its files (and those of attached databases) are
     * deleted; the next open starts from an empty file. In-memory databases have no file.
     */
    public static void onCorruption(Database db) {
        List<String> paths = new ArrayList<>();
        try {
            if (db.isOpen()) {
                for (Object pair : db.getAttachedDbs()) paths.add((String) ((Pair<?, ?>) pair).second);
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
