// Stand-in for AndroidX SQLite's SupportSQLiteStatement: a compiled statement that writes.
package androidx.sqlite.db;

public interface SupportSQLiteStatement extends SupportSQLiteProgram {

    long executeInsert();

    int executeUpdateDelete();
}
