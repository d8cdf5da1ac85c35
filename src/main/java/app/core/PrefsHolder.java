/*
 * Holds one named SharedPrefs that is loaded once on another thread, with a latch that releases
 * waiting readers when loading ends.
 */
package app.core;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

final class PrefsHolder {

    volatile SharedPrefs value;
    final CountDownLatch initLatch;
    final String name;
    final AppPrefs owner;


    /**
     * Blocks only while the owner is in state 2 and the value is unset. In state 1 or 3, an unset
     * value comes back as null without waiting.
     */
    static SharedPrefs getBlocking(final PrefsHolder prefsHolder) {
        SharedPrefs prefs = prefsHolder.value;
        if (prefs == null && prefsHolder.owner.state == 2)
            try {
                // A one-minute wait that runs out is turned into the same RuntimeException as an
                // interrupt.
                if (!prefsHolder.initLatch.await(1L, TimeUnit.MINUTES)) {
                    throw new InterruptedException();
                }
                prefs = prefsHolder.value;
            } catch (InterruptedException e) {
                throw new RuntimeException("Timeout waiting for SharedPreferences to initialize.");
            }
        return prefs;
    }

    PrefsHolder(final AppPrefs appPrefs, final String sharedPrefsName) {
        initLatch = new CountDownLatch(1);
        this.owner = appPrefs;
        this.name = sharedPrefsName;
    }

    static void load(PrefsHolder prefsHolder) {
        String sharedPrefsName = prefsHolder.name;
        // The value is written before countDown, so any reader the latch releases sees it.
        prefsHolder.value = SharedPrefs.open(ContextHolder.getContext(), sharedPrefsName);
        prefsHolder.initLatch.countDown();
    }
}
