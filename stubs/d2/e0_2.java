// Stand-in for protobuf-lite's extension registry (obfuscated name): these messages have no extensions, so it holds nothing.
package d2;

public final class e0_2 {
    private e0_2() {}
}
