// Stand-in for a precondition helper: check throws IllegalStateException with the message when the condition fails.
package checks;

public final class Conditions {

    public static void check(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
