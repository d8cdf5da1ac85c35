package ads;

import java.util.Comparator;

/**
 * Orders entries by their "yyyyMMdd" date text, so string order is date order.
 */
public final class EventDateComparator implements Comparator<EventInfo> {
    @Override
    public final int compare(EventInfo first, EventInfo second) {
        return first.getDate().compareTo(second.getDate());
    }
}
