// Stand-in for a Unicode helper: joins a surrogate pair into its code point.
package unicode;

public final class Surrogates {

    public static int toCodePoint(char high, char low) {
        return Character.toCodePoint(high, low);
    }
}
