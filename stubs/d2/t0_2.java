// Stand-in for protobuf-lite's message base (obfuscated name): a subclass does its own sizing, writing, merging and parsing in a(), d() and q(); the wire format is protobuf-javalite's.
package d2;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public abstract class t0_2 {
    /** Serialized size, -1 until a() computes it. */
    protected int u = -1;
    protected UnknownFields t_3 = new UnknownFields();

    public abstract int a();

    public abstract void d(c0_2 output) throws IOException;

    protected abstract Object q(r0_2 method, Object a1, Object a2);

    protected final void x() {
        q(r0_2.MAKE_IMMUTABLE, null, null);
        t_3.frozen = true;
    }

    public final j0_2 y() {
        return ((j0_2) q(r0_2.NEW_BUILDER, null, null)).j(this);
    }

    public final k0_2 getParserForType() {
        return (k0_2) q(r0_2.GET_PARSER, null, null);
    }

    public final byte[] toByteArray() {
        byte[] bytes = new byte[a()];
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        try {
            d(new c0_2(out));
        } catch (IOException e) {
            throw new IllegalStateException(e); // a byte array of the computed size cannot fail
        }
        out.checkNoSpaceLeft();
        return bytes;
    }

    /** Keeps an enum number that the message does not know, as protobuf keeps unknown values. */
    protected final void s(int field, int value) {
        try {
            CodedOutputStream out = t_3.open();
            out.writeInt32(field, value);
            out.flush();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Keeps an unknown field; false at an end-group tag, which ends the caller's loop. */
    protected final boolean u(int tag, y input) throws IOException {
        CodedOutputStream out = t_3.open();
        boolean more = input.in.skipField(tag, out);
        out.flush();
        return more;
    }

    final void merge(t0_2 other) {
        q(r0_2.VISIT, q0_2.a, other);
        t_3.bytes.writeBytes(other.t_3.bytes.toByteArray());
    }

    static t0_2 parse(t0_2 defaultInstance, y input, e0_2 registry) throws a1_2 {
        t0_2 message = (t0_2) defaultInstance.q(r0_2.NEW_MUTABLE_INSTANCE, null, null);
        try {
            message.q(r0_2.MERGE_FROM_STREAM, input, registry);
        } catch (RuntimeException e) {
            // q leaves with its parse error wrapped; unwrap it so an enclosing message can attach itself
            if (e.getCause() instanceof a1_2) {
                throw (a1_2) e.getCause();
            }
            throw e;
        }
        message.x();
        return message;
    }

    /** Parses bytes; errors leave unchecked, like q's, with the parse error and its partial message as cause. */
    protected static t0_2 l(t0_2 defaultInstance, byte[] data) {
        CodedInputStream in = CodedInputStream.newInstance(data);
        try {
            t0_2 message = parse(defaultInstance, new y(in), null);
            in.checkLastTagWas(0); // a stray end-group tag stops the field loop early
            return message;
        } catch (a1_2 e) {
            throw new RuntimeException(e);
        } catch (IOException e) {
            throw new RuntimeException(new a1_2(e.getMessage()));
        }
    }

    /** Fields that the message does not know, kept encoded so that they are written back as read. */
    public static final class UnknownFields {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        boolean frozen;

        CodedOutputStream open() {
            if (frozen) {
                throw new UnsupportedOperationException();
            }
            return CodedOutputStream.newInstance(bytes);
        }

        public int j() {
            return bytes.size();
        }

        public void f(c0_2 output) throws IOException {
            output.out.writeRawBytes(bytes.toByteArray());
        }
    }
}
