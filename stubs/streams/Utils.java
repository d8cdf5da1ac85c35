// Stand-in for a stream utility library: reads a stream to its end and closes streams without throwing.
package streams;

import java.io.IOException;
import java.io.InputStream;

public final class Utils {

    public static byte[] readFully(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    public static void closeQuietly(InputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }
}
