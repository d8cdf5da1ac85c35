// Stand-in for the SQLite support library interfaces: makes a helper from a Config.
package androidx.sqlite.db;

public interface OpenFactory {

    SupportHelper create(Config config);
}
