package ads;

/**
 * Marks what an expandable button (ui.ExpButton) hands to its container; it has no members.
 */
public interface ExpButtonCallback {
}
