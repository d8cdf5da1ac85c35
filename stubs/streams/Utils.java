// Stand-in for a stream utility library: closes a stream without throwing.
package streams;

import java.io.IOException;
import java.io.InputStream;

public final class Utils {

    public static void closeQuietly(InputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }
}
