// Stand-in for the SQLite support library interfaces: makes a helper from a Config.
package sqlitesupport;

public interface OpenFactory {

    SupportHelper create(Config config);
}
