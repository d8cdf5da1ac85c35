// Stand-in for AndroidX SQLite's SupportSQLiteProgram: binds values to a compiled SQL program.
package androidx.sqlite.db;

/** Indexes are 1-based. */
public interface SupportSQLiteProgram {

    void bindNull(int index);

    void bindLong(int index, long value);

    void bindDouble(int index, double value);

    void bindString(int index, String value);

    void bindBlob(int index, byte[] value);

    void close();
}
