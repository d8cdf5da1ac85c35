// Stand-in for protobuf-lite's parse error (obfuscated name): carries the message as far as it was read.
package d2;

import java.io.IOException;

public class a1_2 extends IOException {
    private t0_2 unfinished;

    public a1_2(String message) {
        super(message);
    }

    public a1_2 b(t0_2 message) {
        unfinished = message;
        return this;
    }

    public t0_2 getUnfinishedMessage() {
        return unfinished;
    }
}
