package app.sqlite;

import androidx.sqlite.db.Query;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

/**
 * Adapter that hands each compiled SQLiteQuery to the Query so it can bind its own arguments
 * before the cursor is built.
 */
final class CursorFactoryAdapter implements SQLiteDatabase.CursorFactory {

    final Query queryListener;

    CursorFactoryAdapter(Query query) {
        queryListener = query;
    }

    @Override
    public final Cursor newCursor(SQLiteDatabase database, SQLiteCursorDriver cursorDriver, String editTable, SQLiteQuery query) {
        ProgramWrapper wrapper = new ProgramWrapper(query);
        // Binding happens here because rawQuery passes an empty argument array and relies on the
        // Query to bind values.
        queryListener.bindTo(wrapper);
        return new SQLiteCursor(cursorDriver, editTable, query);
    }
}
