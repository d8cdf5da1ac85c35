package app.core;

final class InstallerSource implements InstallerProvider {

    @Override
    public final Object getInstaller() {
        // -1 when the probe returns null; otherwise the lookup result for that package.
        Object installer = -1;
        boolean present = Probe.probe(0L) != null;
        if (present) {
            installer = InstallerLookup.lookup("com.android.vending");
        }
        return installer;
    }
}
