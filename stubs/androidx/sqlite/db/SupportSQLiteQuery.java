// Stand-in for AndroidX SQLite's SupportSQLiteQuery: SQL that binds its own arguments.
package androidx.sqlite.db;

public interface SupportSQLiteQuery {

    String getSql();

    void bindTo(SupportSQLiteProgram program);
}
