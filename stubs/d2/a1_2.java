// Stand-in for the protobuf-lite runtime under obfuscated names; the wire format is handed to protobuf-javalite.
package d2;

import java.io.IOException;

/** A parse error, carrying the message as far as it was read. */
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
