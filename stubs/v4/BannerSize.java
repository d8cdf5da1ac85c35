// Stand-in for the ads SDK's banner size: the given width in dp and the standard 50 dp banner height.
package v4;

import android.content.Context;

public final class BannerSize {
    public final int width;
    public final int height;

    private BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static BannerSize forWidth(Context context, int width) {
        return new BannerSize(width, 50);
    }
}
