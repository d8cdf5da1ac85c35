/*
 * Adapts one SQLiteDatabase to SupportSQLiteDatabase. compileStatement wraps its result in
 * StatementWrapper. Both query methods go through rawQueryWithFactory with a CursorFactoryAdapter,
 * so the SupportSQLiteQuery binds its own arguments when the cursor is built. wraps lets
 * OpenHelper and CorruptionHandler tell whether a cached wrapper still belongs to the connection
 * they were handed.
 */
package app.sqlite;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Pair;

import java.util.List;

/**
 * Thin SupportSQLiteDatabase over one SQLiteDatabase; every method forwards to that connection unchanged.
 */
final class DatabaseWrapper implements SupportSQLiteDatabase {

    private final SQLiteDatabase database;
    /**
     * Passed as the selection arguments so the framework binds nothing itself; all values come
     * from the query's bindTo.
     */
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
     * Compares by identity, because each open connection is its own object.
     */
    final boolean wraps(SQLiteDatabase database) {
        return this.database == database;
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
    public final List<Pair<String, String>> getAttachedDbs() {
        return database.getAttachedDbs();
    }

    @Override
    public final void execSQL(String sql) {
        database.execSQL(sql);
    }

    @Override
    public final boolean isOpen() {
        return database.isOpen();
    }

    @Override
    public final SupportSQLiteStatement compileStatement(String sql) {
        return new StatementWrapper(database.compileStatement(sql));
    }

    @Override
    public final void setTransactionSuccessful() {
        this.database.setTransactionSuccessful();
    }

    @Override
    public final void execSQL(String sql, Object[] bindArgs) {
        database.execSQL(sql, bindArgs);
    }

    @Override
    public final void beginTransactionNonExclusive() {
        database.beginTransactionNonExclusive();
    }

    @Override
    public final Cursor query(SupportSQLiteQuery query) {
        // The last argument is the edit table, left null here.
        return database.rawQueryWithFactory(new CursorFactoryAdapter(query), query.getSql(), NO_ARGS, null);
    }

    @Override
    public final Cursor query(String sql) {
        // A plain SQL string becomes a SimpleSQLiteQuery with no arguments and takes the same
        // factory path.
        return query(new SimpleSQLiteQuery(sql));
    }

    DatabaseWrapper(SQLiteDatabase database) {
        this.database = database;
    }
}
