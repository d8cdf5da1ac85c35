/*
 * Checks the message classes against bytes that protobuf-lite's CodedOutputStream writes. encode
 * builds the input from a lambda, and the tests parse it, inspect the fields and the presence bits
 * in flags, and compare a re-encoding with the original bytes. The cases cover unknown enum values
 * kept as unknown fields, merging of a repeated sub-message, the partial message left by truncated
 * input, and the parsers shared by default instances.
 */
package app.proto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import org.junit.Test;

public class MessagesTest {

  /** Encodes fields with protobuf-lite itself, the format the messages must read. */
  interface Fields {
    void write(CodedOutputStream out) throws IOException;
  }

  static byte[] encode(Fields fields) throws IOException {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    CodedOutputStream out = CodedOutputStream.newInstance(bytes);
    fields.write(out);
    // CodedOutputStream buffers internally, so without flush the byte array could come back short.
    out.flush();
    return bytes.toByteArray();
  }

  static Request parseRequest(byte[] data) throws InvalidProtocolBufferException {
    return Request.getDefaultInstance().getParserForType().parseFrom(data);
  }

  @Test
  public void requestRoundTripKeepsValuesAndPresence() throws InvalidProtocolBufferException {
    RequestBuilder builder = Request.newBuilder();
    builder.setDetail(Detail.getDefaultInstance());
    builder.setKind(Kind.SECOND);
    builder.setCount(0); // defaults are still sent once set
    builder.setEnabled(false);
    builder.setLabel("label");
    builder.setLevel(-3);
    builder.setLimit(300);
    Request back = parseRequest(builder.build().toByteArray());
    // Each of the seven setters sets one presence bit: 0b1111111 is 127.
    assertEquals(127, back.flags);
    assertEquals(Kind.SECOND.getNumber(), back.kind);
    assertEquals("label", back.label);
    assertEquals(-3, back.level);
    assertEquals(300, back.limit);
    // An empty input sets no presence bit.
    assertEquals(0, parseRequest(new byte[0]).flags);
  }

  @Test
  public void endpointReadsEveryFieldOfProtobufLiteBytes() throws IOException {
    byte[] data = encode(out -> {
      out.writeInt32(1, 7);
      out.writeString(2, "title");
      out.writeString(3, "https://example.com/x");
      out.writeString(4, "example.com");
      // The non-ASCII "tök" checks that strings are read and written as UTF-8.
      out.writeString(5, "tök");
      out.writeEnum(6, 4);
      out.writeInt32(7, 1 << 20);
      out.writeBool(8, true);
      out.writeInt32(9, -1);
      out.writeBool(10, true);
    });
    Endpoint e = Endpoint.parseFrom(data);
    assertEquals(7, e.getCount());
    assertTrue(e.hasTitle() && e.hasToken() && e.hasPriority());
    assertEquals("title", e.getTitle());
    assertEquals("https://example.com/x", e.getUrl());
    assertEquals("example.com", e.getHost());
    assertEquals("tök", e.getToken());
    assertEquals(4, e.getMode());
    assertEquals(1 << 20, e.getSize());
    assertEquals(-1, e.getPriority());
    assertTrue(e.getActive() && e.getVerified());
    // Re-encoding gives identical bytes, so field order and every encoding match protobuf-lite.
    assertArrayEquals(data, e.toByteArray());
    assertFalse(Endpoint.parseFrom(new byte[0]).hasTitle());
  }

  @Test
  public void endpointModeMappingAndUnknownMode() throws IOException {
    // Wire values 0 and 1 read as modes 1 and 2.
    assertEquals(1, Endpoint.parseFrom(encode(out -> out.writeEnum(6, 0))).getMode());
    assertEquals(2, Endpoint.parseFrom(encode(out -> out.writeEnum(6, 1))).getMode());
    // An unknown 2 after a 3 keeps mode 3; re-encoding writes the 3, then the 2 as an unknown field
    byte[] data = encode(out -> {
      out.writeEnum(6, 3);
      out.writeEnum(6, 2);
    });
    Endpoint e = Endpoint.parseFrom(data);
    assertEquals(3, e.getMode());
    assertArrayEquals(data, e.toByteArray());
    // Alone, the unknown 2 leaves bit 32 clear, so no mode field is written besides it
    data = encode(out -> out.writeEnum(6, 2));
    e = Endpoint.parseFrom(data);
    // Only an unknown value was seen, so getMode returns 1, the same value that wire 0 gives.
    assertEquals(1, e.getMode());
    assertArrayEquals(data, e.toByteArray());
  }

  @Test
  public void configRoundTripAndCopyOnWrite() throws InvalidProtocolBufferException {
    ConfigBuilder builder = Config.newBuilder();
    builder.setDuration(1L << 40);
    builder.setDetail(Detail.getDefaultInstance());
    builder.setLabel("label");
    builder.setCount(2);
    builder.setTotal(-5);
    builder.setTitle("title");
    builder.setLimit(9);
    builder.setHost("host");
    Config built = builder.build();
    builder.clearDetail();
    Config cleared = builder.build();
    Config back = Config.DEFAULT_INSTANCE.getParserForType().parseFrom(built.toByteArray());
    // Eight setters give eight presence bits, 255.
    assertEquals(255, back.flags);
    assertEquals(1L << 40, back.duration);
    assertEquals("label", back.label);
    assertEquals(2, back.count);
    assertEquals(-5, back.total);
    assertEquals("title", back.title);
    assertEquals(9, back.limit);
    assertEquals("host", back.host);
    // clearDetail drops only bit value 2, leaving 253. The empty Detail took two bytes on the
    // wire, which the length check accounts for.
    assertEquals(255 & ~2, cleared.flags);
    assertEquals(built.toByteArray().length - 2, cleared.toByteArray().length);
  }

  @Test
  public void unknownKindKeepsBitClearAndItsNumber() throws IOException {
    // 99 is no Kind number. No bit is set and kind reads -1, while the original bytes survive as
    // an unknown field.
    byte[] data = encode(out -> out.writeEnum(6, 99));
    Request r = parseRequest(data);
    assertEquals(0, r.flags);
    assertEquals(-1, r.kind);
    assertArrayEquals(data, r.toByteArray());
  }

  @Test
  public void secondDetailMergesIntoPresentOne() throws IOException {
    byte[] first = encode(out -> out.writeInt32(1, 5));
    byte[] second = encode(out -> out.writeString(2, "x"));
    Request r = parseRequest(encode(out -> {
      out.writeByteArray(1, first);
      out.writeByteArray(1, second);
    }));
    byte[] both = encode(out -> {
      out.writeRawBytes(first);
      out.writeRawBytes(second);
    });
    // Two occurrences of field 1 merge into one Detail, whose encoding is the two bodies one after
    // the other.
    assertArrayEquals(both, r.detail.toByteArray());
  }

  @Test
  public void truncatedInputCarriesPartialMessage() throws IOException {
    byte[] data = encode(out -> {
      out.writeInt32(1, 7);
      out.writeString(2, "title");
    });
    try {
      // The 9-byte input loses 2 bytes from the end of "title", so parsing fails after count 7 has
      // already been read.
      Endpoint.parseFrom(Arrays.copyOf(data, data.length - 2));
      fail();
    } catch (InvalidProtocolBufferException e) {
      // getUnfinishedMessage carries the fields read before the failure.
      Endpoint partial = (Endpoint) e.getUnfinishedMessage();
      assertEquals(7, partial.getCount());
      assertFalse(partial.hasTitle());
    }
  }

  @Test
  public void defaultInstancesShareOneParser() throws InvalidProtocolBufferException {
    assertSame(Detail.parser(), Detail.parser());
    Request parsed = parseRequest(new byte[0]);
    // A parsed message returns the same parser object as the default instance.
    assertSame(Request.getDefaultInstance().getParserForType(), parsed.getParserForType());
  }
}
