// Stand-in for protobuf-lite's merge visitor (obfuscated name): another message's present fields win, present sub-messages merge.
package d2;

public final class q0_2 implements s0_2 {
    public static final q0_2 a = new q0_2();

    private q0_2() {}

    public int d(int value, int otherValue, boolean has, boolean otherHas) {
        return otherHas ? otherValue : value;
    }

    public long d(long value, long otherValue, boolean has, boolean otherHas) {
        return otherHas ? otherValue : value;
    }

    public String n(boolean has, String value, boolean otherHas, String otherValue) {
        return otherHas ? otherValue : value;
    }

    public boolean g(boolean has, boolean value, boolean otherHas, boolean otherValue) {
        return otherHas ? otherValue : value;
    }

    public t0_2 i(t0_2 value, t0_2 otherValue) {
        if (value == null || otherValue == null) {
            return value != null ? value : otherValue;
        }
        return value.y().j(otherValue).l();
    }
}
