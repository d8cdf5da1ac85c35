package app.core;

public final class ImageSizeParams {

    /**
     * Maps kinds 1 to 4 to a size suffix; any other value throws NullPointerException through
     * throw null.
     */
    public static String getSizeTemplate(int i) {
        if (i == 1) {
            return "=s%d";
        }
        if (i == 2) {
            return "=w%d";
        }
        if (i == 3) {
            return "=h%d";
        }
        if (i != 4) {
            throw null;
        }
        return "=s%d-c";
    }

    /**
     * Example: formatSizeParam(4, 200) gives "=s200-c", and formatSizeParam(2, 64) gives "=w64".
     */
    public static final String formatSizeParam(int i, int i2) {
        Object[] objArr = new Object[1];
        objArr[0] = Integer.valueOf(i2);
        String formatted = String.format(ImageSizeParams.getSizeTemplate(i), objArr);
        return formatted;
    }

    public static String appendIntAndString(StringBuilder sb, int i, String str) {
        StringBuilder append = sb.append(i);
        StringBuilder append2 = append.append(str);
        String result = append2.toString();
        return result;
    }
}
