// Stand-in for the protobuf-lite runtime under obfuscated names; the wire format is handed to protobuf-javalite.
package d2;

/** The extension registry; these messages have no extensions, so it holds nothing. */
public final class e0_2 {
    private e0_2() {}
}
