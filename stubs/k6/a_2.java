// Stand-in for the consent SDK's entry point: hands out the app's one consent information.
package k6;

import android.content.Context;

public final class a_2 {
    private static final a_2 INSTANCE = new a_2();
    private final z1_2 info = new z1_2();

    public static a_2 a(Context context) {
        return INSTANCE;
    }

    public z1_2 b() {
        return info;
    }
}
