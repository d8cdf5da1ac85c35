package com.lanbenia.calendar.kor.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start, not a test (surefire's default includes leave it out): mvn -q test
 * -Dtest=StartScreens. It launches the manifest's launcher, starts each activity an Intent names,
 * and writes every screen shown to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartScreens {
    private int shots;

    @Test
    public void start() throws Exception {
        String app = RuntimeEnvironment.getApplication().getPackageName();
        Activity home = follow(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(app));
        // The home screen's second page, then the calendar screen.
        home.findViewById(R.id.tab_calendar).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        save(home);
        home.findViewById(R.id.ivOpenCalendar).performClick();
        follow(shadowOf(home).getNextStartedActivity());
    }

    /** The activity manager's part: starts what the Intent names, then what that one starts. */
    private Activity follow(Intent intent) throws Exception {
        Activity shown = null;
        for (; intent != null; intent = shadowOf(shown).getNextStartedActivity()) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            shown = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            if (!shown.isFinishing()) {
                save(shown);
            }
        }
        return shown;
    }

    private void save(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + ++shots + "-" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file.getAbsolutePath());
    }
}
