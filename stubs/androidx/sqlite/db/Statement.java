// Stand-in for the SQLite support library interfaces: a compiled statement that writes.
package androidx.sqlite.db;

public interface Statement extends Program {

    long executeInsert();

    int executeUpdateDelete();
}
