// Stand-in for the SQLite support library interfaces: what an open-helper factory is given.
package androidx.sqlite.db;

import android.content.Context;

public class Config {

    public final Context context;
    /** Null for an in-memory database. */
    public final String name;
    public final Callback callback;
    public final boolean useNoBackupDir;

    public Config(Context context, String name, Callback callback, boolean useNoBackupDir) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.useNoBackupDir = useNoBackupDir;
    }
}
