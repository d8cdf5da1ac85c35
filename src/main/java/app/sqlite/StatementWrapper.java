/*
 * Adds insert and update/delete execution to ProgramWrapper, holding the same SQLiteStatement that
 * the superclass uses for binding.
 */
package app.sqlite;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.sqlite.SQLiteStatement;

final class StatementWrapper extends ProgramWrapper implements SupportSQLiteStatement {

    private final SQLiteStatement statement;

    @Override
    public final long executeInsert() {
        // Returns the new row id, or -1 on failure as the framework does.
        return statement.executeInsert();
    }

    @Override
    public final int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }

    StatementWrapper(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }
}
