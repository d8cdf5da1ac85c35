/*
 * Pairs a Date with an EventInfo in two public final fields that only the constructor sets.
 */
package ads;

import java.util.Date;

public final class DatedEntry {
    public final Date date;
    public final EventInfo entry;

    public DatedEntry(Date date, EventInfo entry) {
        this.date = date;
        this.entry = entry;
    }
}
