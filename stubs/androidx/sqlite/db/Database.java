// Stand-in for the SQLite support library interfaces: one open database connection.
package androidx.sqlite.db;

import android.database.Cursor;

import java.util.List;

public interface Database {

    void beginTransaction();

    void beginTransactionNonExclusive();

    void setTransactionSuccessful();

    void endTransaction();

    boolean inTransaction();

    void execSql(String sql);

    void execSqlWithArgs(String sql, Object[] bindArgs);

    Statement compileStatement(String sql);

    Cursor query(String sql);

    Cursor rawQuery(Query query);

    /** Pairs of (database name, file path). */
    List getAttachedDbs();

    String getPath();

    boolean isOpen();

    boolean isWriteAheadLoggingEnabled();

    void close();
}
