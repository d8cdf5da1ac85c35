package app.core;

final class InstallerSource implements InstallerProvider {

    @Override
    public final Object getInstallerVersion() {
        // -1 when the probe returns null; otherwise the version code of that package.
        Object version = -1;
        boolean present = Probe.probe(0L) != null;
        if (present) {
            version = InstallerLookup.versionCode("com.android.vending");
        }
        return version;
    }
}
