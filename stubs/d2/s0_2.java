// Stand-in for protobuf-lite's field visitor (obfuscated name): visits one field of two messages: d int (and long), n string, g boolean, i message.
package d2;

public interface s0_2 {
    int d(int value, int otherValue, boolean has, boolean otherHas);

    long d(long value, long otherValue, boolean has, boolean otherHas);

    String n(boolean has, String value, boolean otherHas, String otherValue);

    boolean g(boolean has, boolean value, boolean otherHas, boolean otherValue);

    t0_2 i(t0_2 value, t0_2 otherValue);
}
