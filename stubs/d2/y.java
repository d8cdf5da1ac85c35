// Stand-in for protobuf-lite's input stream (obfuscated name): reads tags and values through protobuf-javalite's CodedInputStream.
package d2;

import com.google.protobuf.CodedInputStream;

import java.io.IOException;

public final class y {
    final CodedInputStream in;

    y(CodedInputStream in) {
        this.in = in;
    }

    public int a() throws IOException {
        return in.readTag();
    }

    public int u() throws IOException {
        return in.readInt32();
    }

    public long v() throws IOException {
        return in.readInt64();
    }

    public String s() throws IOException {
        return in.readStringRequireUtf8();
    }

    public boolean r() throws IOException {
        return in.readBool();
    }

    /** Reads a length-delimited message; its fields end where its length does. */
    public t0_2 d(k0_2 parser, e0_2 registry) throws IOException {
        int limit = in.pushLimit(in.readRawVarint32());
        t0_2 message = parser.parse(this, registry);
        in.checkLastTagWas(0);
        in.popLimit(limit);
        return message;
    }
}
