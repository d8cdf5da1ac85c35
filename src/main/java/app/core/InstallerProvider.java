/*
 * An installer version, returned as a bare Object that callers must cast.
 */
package app.core;

interface InstallerProvider {

    Object getInstallerVersion();
}
