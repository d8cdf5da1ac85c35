package ads;

/**
 * A row of the home screen's category list: the category key, its label and whether it is chosen.
 */
public final class ToggleItem {
    public final String key;
    public final String label;
    public boolean checked;

    public ToggleItem(String key, String label, boolean checked) {
        this.key = key;
        this.label = label;
        this.checked = checked;
    }
}
