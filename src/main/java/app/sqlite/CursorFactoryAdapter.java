package app.sqlite;

import androidx.sqlite.db.SupportSQLiteQuery;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

/**
 * Adapter that hands each compiled SQLiteQuery to the SupportSQLiteQuery so it can bind its own arguments
 * before the cursor is built.
 */
final class CursorFactoryAdapter implements SQLiteDatabase.CursorFactory {

    final SupportSQLiteQuery supportQuery;

    CursorFactoryAdapter(SupportSQLiteQuery query) {
        supportQuery = query;
    }

    @Override
    public final Cursor newCursor(SQLiteDatabase database, SQLiteCursorDriver cursorDriver, String editTable, SQLiteQuery query) {
        // Binding happens here because DatabaseWrapper.query passes an empty argument array and
        // relies on the SupportSQLiteQuery to bind values.
        supportQuery.bindTo(new ProgramWrapper(query));
        return new SQLiteCursor(cursorDriver, editTable, query);
    }
}
