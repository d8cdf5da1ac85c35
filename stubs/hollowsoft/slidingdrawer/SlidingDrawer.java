// Stand-in for hollowsoft's SlidingDrawer: the framework's SlidingDrawer (android:handle and android:content name its two children), with the library's isOpen; the listener setters are the framework's.
package hollowsoft.slidingdrawer;

import android.content.Context;
import android.util.AttributeSet;

public class SlidingDrawer extends android.widget.SlidingDrawer {
    public SlidingDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isOpen() {
        return isOpened();
    }
}
