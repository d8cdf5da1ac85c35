/*
 * Maps a size kind to a format template and fills in the pixel size.
 */
package app.core;

public final class ImageSizeParams {

    public static String getSizeTemplate(int kind) {
        if (kind == 1) {
            return "=s%d";
        }
        if (kind == 2) {
            return "=w%d";
        }
        if (kind == 3) {
            return "=h%d";
        }
        // Kinds other than 1 to 4 throw a NullPointerException, since throw null does that.
        if (kind != 4) {
            throw null;
        }
        return "=s%d-c";
    }

    /**
     * Kind 2 with size 300 gives "=w300", and kind 4 gives "=s300-c".
     */
    public static final String formatSizeParam(int kind, int size) {
        return String.format(getSizeTemplate(kind), size);
    }

    public static String appendIntAndString(StringBuilder sb, int i, String str) {
        return sb.append(i).append(str).toString();
    }
}
