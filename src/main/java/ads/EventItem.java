package ads;

/**
 * A row of the home screen's time zone list: the zone id is the sort key, the offset in minutes
 * the priority, and notes hold the text that a search matches.
 */
public final class EventItem {
    private final String sortKey;
    private final String title;
    private final String location;
    private final String summary;
    private final String notes;
    private final int priority;

    public EventItem(String sortKey, String title, String location, String summary, String notes, int priority) {
        this.sortKey = sortKey;
        this.title = title;
        this.location = location;
        this.summary = summary;
        this.notes = notes;
        this.priority = priority;
    }

    public String getSortKey() {
        return sortKey;
    }

    public String getTitle() {
        return title;
    }

    public String getLocation() {
        return location;
    }

    public String getSummary() {
        return summary;
    }

    public String getNotes() {
        return notes;
    }

    public int getPriority() {
        return priority;
    }
}
