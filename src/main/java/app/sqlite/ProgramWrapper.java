/*
 * Forwards SupportSQLiteProgram binding calls to a framework SQLiteProgram, using 1-based indexes
 * as SQLite does. CursorFactoryAdapter uses it to bind query arguments, and the class is left
 * non-final so StatementWrapper can add execution methods.
 */
package app.sqlite;

import androidx.sqlite.db.SupportSQLiteProgram;

import android.database.sqlite.SQLiteProgram;

class ProgramWrapper implements SupportSQLiteProgram {

    private final SQLiteProgram program;

    @Override
    public final void bindDouble(int index, double value) {
        program.bindDouble(index, value);
    }

    @Override
    public final void bindNull(int index) {
        program.bindNull(index);
    }

    @Override
    public final void close() {
        program.close();
    }

    @Override
    public final void bindString(int index, String value) {
        program.bindString(index, value);
    }

    @Override
    public final void bindLong(int index, long value) {
        program.bindLong(index, value);
    }

    @Override
    public final void bindBlob(int index, byte[] value) {
        // As with the framework method, a null value is not bound as NULL; use bindNull for that.
        program.bindBlob(index, value);
    }

    ProgramWrapper(SQLiteProgram program) {
        this.program = program;
    }
}
