// Stand-in for the SQLite support library interfaces: SQL that binds its own arguments.
package androidx.sqlite.db;

public interface Query {

    String getSql();

    void bindTo(Program program);
}
