// Stand-in for the SQLite support library interfaces: opens and closes one database.
package androidx.sqlite.db;

public interface SupportHelper {

    String getDatabaseName();

    Database getDatabase();

    void setWriteAheadLoggingEnabled(boolean enabled);

    void close();
}
