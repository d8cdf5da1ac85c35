/*
 * Robolectric tests of the app.core helpers: code point handling, EXIF orientation to degrees,
 * aspect-ratio measure specs, coroutine context keys, image size suffixes, the installer version
 * lookup, and DelayedReporter timing. Each test checks its helper through fixed inputs and
 * expected outputs, including the throwing cases.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import com.facebook.drawee.view.AspectRatioMeasure;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext.Key;
import kotlin.coroutines.EmptyCoroutineContext;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CoreCallsTest {

    @Test
    public void codePoints() {
        StringBuffer sb = new StringBuffer();
        CoreUtil.appendCodePoint(sb, 'A');
        CoreUtil.appendCodePoint(sb, 0x1F600);
        // U+1F600 lies above the BMP, so it is appended as the surrogate pair D83D DE00 after the
        // plain 'A'.
        assertEquals("A\uD83D\uDE00", sb.toString());
        assertEquals(sb.substring(1), CoreUtil.codePointToString(0x1F600));
        assertEquals("A", CoreUtil.codePointToString('A'));
        // 0x110000 is one past the highest Unicode code point 0x10FFFF. That value and -1 both
        // throw.
        assertThrows(IllegalArgumentException.class, () -> CoreUtil.codePointToString(0x110000));
        assertThrows(IllegalArgumentException.class, () -> CoreUtil.appendCodePoint(sb, -1));
        String s = "x\uD83D\uDE00\uD83D";
        // Either half of a pair gives the whole code point; a lone half gives itself.
        assertEquals(0x1F600, CoreUtil.codePointAt(1, s));
        assertEquals(0x1F600, CoreUtil.codePointAt(2, s));
        // The last char is a high surrogate with nothing after it, so only that half is returned.
        assertEquals(0xD83D, CoreUtil.codePointAt(3, s));
        char[] chars = s.toCharArray();
        assertEquals(0x1F600, CoreUtil.codePointAtIndex(1, 4, 1, chars));
        // The range start cuts the pair, so its low half stands alone.
        assertEquals(0xDE00, CoreUtil.codePointAtIndex(2, 4, 0, chars));
        // A range ending at 2 leaves the high half at index 1 without its partner.
        assertEquals(0xD83D, CoreUtil.codePointAtIndex(1, 2, 0, chars));
        // A read that runs past the end of the array throws instead of returning a value.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> CoreUtil.codePointAtIndex(1, 4, 3, chars));
        assertTrue(CoreUtil.isHighSurrogate('\uD83D') && !CoreUtil.isHighSurrogate('\uDE00'));
        assertTrue(CoreUtil.isLowSurrogate('\uDE00') && !CoreUtil.isSurrogate('x'));
    }

    @Test
    public void exifRotation() {
        // EXIF orientations 3, 6 and 8 map to 180, 90 and 270 degrees. Orientation 1 gives no
        // rotation.
        assertEquals(180, CoreUtil.exifRotation(3));
        assertEquals(90, CoreUtil.exifRotation(6));
        assertEquals(270, CoreUtil.exifRotation(8));
        assertEquals(0, CoreUtil.exifRotation(1));
    }

    @Test
    public void adjustMeasureSpecKeepsAspectRatio() {
        AspectRatioMeasure.Spec specs = new AspectRatioMeasure.Spec();
        specs.width = MeasureSpec.makeMeasureSpec(210, MeasureSpec.EXACTLY);
        specs.height = MeasureSpec.makeMeasureSpec(500, MeasureSpec.AT_MOST);
        // Height wraps: (210 - 10) / 2 + 4.
        CoreUtil.adjustMeasureSpec(specs, 2f, new ViewGroup.LayoutParams(-1, -2), 10, 4);
        assertEquals(MeasureSpec.makeMeasureSpec(104, MeasureSpec.EXACTLY), specs.height);
        // Width wraps: (104 - 4) * 2 + 10.
        specs.width = MeasureSpec.makeMeasureSpec(1000, MeasureSpec.AT_MOST);
        CoreUtil.adjustMeasureSpec(specs, 2f, new ViewGroup.LayoutParams(-2, 50), 10, 4);
        assertEquals(MeasureSpec.makeMeasureSpec(210, MeasureSpec.EXACTLY), specs.width);
        int before = specs.height;
        // An aspect ratio of 0 leaves the specs as they were.
        CoreUtil.adjustMeasureSpec(specs, 0f, new ViewGroup.LayoutParams(-1, -2), 10, 4);
        assertEquals(before, specs.height);
    }

    @Test
    public void contextElementByKey() {
        // Each anonymous Key is a distinct object, so a fresh key never matches the element's own.
        Key<Element> key = new Key<Element>() { };
        Element element = new AbstractCoroutineContextElement(key) { };
        assertSame(element, CoreUtil.getElementForKey(element, key));
        assertNull(CoreUtil.getElementForKey(element, new Key<Element>() { }));
        // Removing the element's own key leaves the empty context. Any other key leaves the
        // element itself.
        assertSame(EmptyCoroutineContext.INSTANCE, CoreUtil.minusKey(element, key));
        assertSame(element, CoreUtil.minusKey(element, new Key<Element>() { }));
        assertThrows(NullPointerException.class, () -> CoreUtil.minusKey(element, null));
    }

    @Test
    public void formatSizeParam() {
        // Type 4 with 200 gives "=s200-c", and type 2 with 64 gives "=w64". Type 5 throws
        // NullPointerException.
        assertEquals("=s200-c", ImageSizeParams.formatSizeParam(4, 200));
        assertEquals("=w64", ImageSizeParams.formatSizeParam(2, 64));
        assertThrows(NullPointerException.class, () -> ImageSizeParams.formatSizeParam(5, 8));
    }

    @Test
    public void installerIsPlayStoreVersion() {
        Context context = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(context);
        // With no com.android.vending package installed, the lookup returns -1.
        assertEquals(-1, new InstallerSource().getInstallerVersion());
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        store.versionCode = 83;
        // Installing a package with that name and versionCode 83 makes the lookup return 83.
        shadowOf(context.getPackageManager()).installPackage(store);
        assertEquals(83, new InstallerSource().getInstallerVersion());
        // Without a context the probe fails and the lookup is skipped.
        ContextHolder.setContext(null);
        assertEquals(-1, new InstallerSource().getInstallerVersion());
        // Restores the context for any test that runs afterwards.
        ContextHolder.setContext(context);
    }

    @Test
    public void delayedReporterSendsLaterOffMainThread() throws Exception {
        CountDownLatch sent = new CountDownLatch(1);
        // The array and the latch carry the callback's thread and completion back to the test
        // thread.
        boolean[] onMain = {true};
        new DelayedReporter("test").dispatch(new Event("e") {
            @Override
            void send() {
                onMain[0] = MainThread.isMainThread();
                sent.countDown();
            }
        });
        // After 4999 ms of main-looper time and a drained background thread, nothing has been sent
        // yet. The final millisecond releases the send.
        shadowOf(Looper.getMainLooper()).idleFor(4999, TimeUnit.MILLISECONDS);
        InitializerTest.awaitBackground();
        assertEquals(1, sent.getCount());
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.MILLISECONDS);
        assertTrue(sent.await(10, TimeUnit.SECONDS));
        // The send ran off the main thread.
        assertFalse(onMain[0]);
    }
}
