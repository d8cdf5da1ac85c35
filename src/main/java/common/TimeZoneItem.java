package common;

/**
 * A time zone as the home screen shows it: its id and its current offset, such as "GMT+09:00".
 */
public final class TimeZoneItem {
    private final String name;
    private final String offset;

    public TimeZoneItem(String name, String offset) {
        this.name = name;
        this.offset = offset;
    }

    public final String getName() {
        return this.name;
    }

    public final String getOffset() {
        return this.offset;
    }
}
