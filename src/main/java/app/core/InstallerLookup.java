package app.core;

import android.content.pm.PackageManager;

/**
 * The version code of an installed package, or -1 when the device does not hold it.
 */
final class InstallerLookup {

    static Object versionCode(String packageName) {
        try {
            return ContextHolder.getContext().getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}
