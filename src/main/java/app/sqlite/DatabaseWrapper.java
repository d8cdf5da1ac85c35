package app.sqlite;

import androidx.sqlite.db.Database;
import androidx.sqlite.db.Query;
import androidx.sqlite.db.SimpleQuery;
import androidx.sqlite.db.Statement;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

/**
 * Thin Database over one SQLiteDatabase; every method forwards to that connection unchanged.
 */
final class DatabaseWrapper implements Database {

    private final SQLiteDatabase database;
    private static final String[] NO_ARGS = new String[0];

    @Override
    public final void endTransaction() {
        database.endTransaction();
    }

    @Override
    public final String getPath() {
        return database.getPath();
    }

    @Override
    public final boolean inTransaction() {
        return database.inTransaction();
    }

    @Override
    public final boolean isWriteAheadLoggingEnabled() {
        return database.isWriteAheadLoggingEnabled();
    }

    /**
     * Identity check, not equals, so a cached wrapper is reused only for the exact same connection
     * object.
     */
    final boolean wraps(SQLiteDatabase sQLiteDatabase) {
        return this.database == sQLiteDatabase;
    }

    @Override
    public final void close() {
        database.close();
    }

    @Override
    public final void beginTransaction() {
        database.beginTransaction();
    }

    @Override
    public final List getAttachedDbs() {
        return database.getAttachedDbs();
    }

    @Override
    public final void execSql(String query) {
        database.execSQL(query);
    }

    @Override
    public final boolean isOpen() {
        return database.isOpen();
    }

    @Override
    public final Statement compileStatement(String sql) {
        // Each call compiles and wraps a new statement; the caller owns it and must close it.
        Statement frameworkStatement = new StatementWrapper(this.database.compileStatement(sql));
        return frameworkStatement;
    }

    @Override
    public final void setTransactionSuccessful() {
        this.database.setTransactionSuccessful();
    }

    @Override
    public final void execSqlWithArgs(String query, Object[] bindArgs) {
        database.execSQL(query, bindArgs);
    }

    @Override
    public final void beginTransactionNonExclusive() {
        database.beginTransactionNonExclusive();
    }

    @Override
    public final Cursor rawQuery(Query query) {
        CursorFactoryAdapter cursorFactoryAdapter = new CursorFactoryAdapter(query);
        String sql = query.getSql();
        // Arguments stay empty here because the cursor factory binds them; the trailing null is
        // the edit table.
        String[] i = NO_ARGS;
        return database.rawQueryWithFactory(cursorFactoryAdapter, sql, i, null);
    }

    @Override
    public final Cursor query(String i) {
        return rawQuery(new SimpleQuery(i));
    }

    DatabaseWrapper(SQLiteDatabase sQLiteDatabase) {
        this.database = sQLiteDatabase;
    }
}
