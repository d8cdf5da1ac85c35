// Stand-in for AndroidX SQLite's SupportSQLiteDatabase: one open database connection.
package androidx.sqlite.db;

import android.database.Cursor;
import android.util.Pair;

import java.util.List;

public interface SupportSQLiteDatabase {

    void beginTransaction();

    void beginTransactionNonExclusive();

    void setTransactionSuccessful();

    void endTransaction();

    boolean inTransaction();

    void execSQL(String sql);

    void execSQL(String sql, Object[] bindArgs);

    SupportSQLiteStatement compileStatement(String sql);

    Cursor query(String sql);

    Cursor query(SupportSQLiteQuery query);

    /** Pairs of (database name, file path). */
    List<Pair<String, String>> getAttachedDbs();

    String getPath();

    boolean isOpen();

    boolean isWriteAheadLoggingEnabled();

    void close();
}
