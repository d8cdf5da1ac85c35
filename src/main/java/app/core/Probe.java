package app.core;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Asks the package manager for this app's own package with the given flags: null before init
 * gives a context, or when the package manager cannot answer.
 */
final class Probe {

    static Object probe(long flags) {
        Context context = ContextHolder.getContext();
        if (context == null) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), (int) flags);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
