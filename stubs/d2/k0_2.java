// Stand-in for protobuf-lite's parser (obfuscated name): parses a message of the default instance's type.
package d2;

public final class k0_2 {
    private final t0_2 defaultInstance;

    public k0_2(t0_2 defaultInstance) {
        this.defaultInstance = defaultInstance;
    }

    t0_2 parse(y input, e0_2 registry) throws a1_2 {
        return t0_2.parse(defaultInstance, input, registry);
    }

    public t0_2 parseFrom(byte[] data) {
        return t0_2.l(defaultInstance, data);
    }
}
