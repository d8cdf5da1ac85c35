// Stand-in for protobuf-lite's output stream (obfuscated name): sizes and writes fields through protobuf-javalite's CodedOutputStream.
package d2;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

public final class c0_2 {
    final CodedOutputStream out;

    c0_2(CodedOutputStream out) {
        this.out = out;
    }

    public static int x(int field, int value) {
        return CodedOutputStream.computeInt32Size(field, value);
    }

    public static int x(int field, long value) {
        return CodedOutputStream.computeInt64Size(field, value);
    }

    public static int p(int field, String value) {
        return CodedOutputStream.computeStringSize(field, value);
    }

    public static int A(int field, int value) {
        return CodedOutputStream.computeEnumSize(field, value);
    }

    public static int C(int field) {
        return CodedOutputStream.computeBoolSize(field, false);
    }

    public static int o(int field, t0_2 message) {
        int size = message.a();
        return CodedOutputStream.computeTagSize(field) + CodedOutputStream.computeUInt32SizeNoTag(size) + size;
    }

    public void t(int field, int value) throws IOException {
        out.writeInt32(field, value);
    }

    public void t(int field, long value) throws IOException {
        out.writeInt64(field, value);
    }

    public void m(int field, String value) throws IOException {
        out.writeString(field, value);
    }

    public void i(int field, boolean value) throws IOException {
        out.writeBool(field, value);
    }

    public void h(int field, t0_2 message) throws IOException {
        out.writeTag(field, 2); // length-delimited
        out.writeUInt32NoTag(message.a());
        message.d(this);
    }
}
