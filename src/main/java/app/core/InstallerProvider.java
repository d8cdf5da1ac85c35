package app.core;

interface InstallerProvider {

    Object getInstaller();
}
