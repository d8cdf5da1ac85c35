/*
 * Holds a ten-field protobuf lite message and tracks whether each field is present with one bit
 * per field in flags, from 1 for field 1 up to 512 for field 10. Parsing happens in
 * dynamicMethod's MERGE_FROM_STREAM case, which reads tags from a CodedInputStream and sets a
 * field's bit when it stores that field's value. getSerializedSize and writeTo then emit only the
 * fields whose bits are set, in field-number order, followed by unknown fields. Merging with
 * another Endpoint runs through the VISIT case. A single immutable DEFAULT_INSTANCE, built in the
 * static block, backs parseFrom, the parser and the builder.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Endpoint
    extends GeneratedMessageLite<Endpoint, EndpointBuilder>
    implements MessageLiteOrBuilder {
  /**
   * Created lazily by the GET_PARSER case. Because it is volatile, a thread that sees it non-null
   * outside the lock also sees it fully built.
   */
  private static volatile Parser<Endpoint> PARSER;
  /**
   * Assigned once in the static block at the end of the class, and made immutable there.
   */
  static final Endpoint DEFAULT_INSTANCE;

  public static Endpoint parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    // Parses against the default instance. Malformed bytes raise InvalidProtocolBufferException.
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  /**
   * Presence bits: 1 count, 2 title, 4 url, 8 host, 16 token, 32 mode, 64 size, 128 active, 256
   * priority, 512 verified. A field whose bit is clear is neither sized nor written.
   */
  private int flags;
  private int count;
  /**
   * String fields start non-null, so their getters return a string even for fields that were never
   * read.
   */
  private String title = "";
  private String url = "";
  private String host = "";
  private String token = "";
  /**
   * Holds the raw wire number of a recognised mode (0, 1, 3 or 4), and getMode() converts it.
   */
  private int mode;
  private int size;
  private boolean active;
  private int priority;
  private boolean verified;

  private Endpoint() {}
  public final int getCount() {
    return count;
  }

  /**
   * Only title, token and priority have a has-method; the presence of any other field shows only
   * in flags.
   */
  public final boolean hasTitle() {
    return ((flags & 0x00000002) == 0x00000002);
  }

  public final String getTitle() {
    return title;
  }

  public final String getUrl() {
    return url;
  }

  public final String getHost() {
    return host;
  }

  public final boolean hasToken() {
    return ((flags & 0x00000010) == 0x00000010);
  }

  public final String getToken() {
    return token;
  }

  // Maps the stored mode to 1..4; unknown values map to 1
  public final int getMode() {
    // Example: a stored 2 falls to the default branch, gives 0, and is returned as 1, the same
    // result as a stored 0. A stored 3 returns 3.
    int result;
    switch (mode) {
      default: result = 0; break;
      case 0: result = 1; break;
      case 1: result = 2; break;
      case 3: result = 3; break;
      case 4: result = 4; break;
    }
    return (result == 0 ? 1 : result);
  }

  public final int getSize() {
    return size;
  }

  public final boolean getActive() {
    return active;
  }

  public final boolean hasPriority() {
    return ((flags & 0x00000100) == 0x00000100);
  }

  public final int getPriority() {
    return priority;
  }

  public final boolean getVerified() {
    return verified;
  }

  @Override
  public final int getSerializedSize() {
    // The size is cached in memoizedSerializedSize, which holds -1 until the first computation.
    int serializedSize = memoizedSerializedSize;
    if (serializedSize != -1) {
      return serializedSize;
    }
    serializedSize = 0;
    // Order and field numbers must match writeTo(): fields 1 through 10 in ascending order.
    if ((flags & 1) == 1) {
      serializedSize += CodedOutputStream.computeInt32Size(1, count);
    }
    if ((flags & 2) == 2) {
      serializedSize += CodedOutputStream.computeStringSize(2, title);
    }
    if ((flags & 4) == 4) {
      serializedSize += CodedOutputStream.computeStringSize(3, url);
    }
    if ((flags & 8) == 8) {
      serializedSize += CodedOutputStream.computeStringSize(4, host);
    }
    if ((flags & 16) == 16) {
      serializedSize += CodedOutputStream.computeStringSize(5, token);
    }
    if ((flags & 32) == 32) {
      serializedSize += CodedOutputStream.computeEnumSize(6, mode);
    }
    if ((flags & 64) == 64) {
      serializedSize += CodedOutputStream.computeInt32Size(7, size);
    }
    if ((flags & 128) == 128) {
      serializedSize += CodedOutputStream.computeBoolSize(8, active);
    }
    if ((flags & 256) == 256) {
      serializedSize += CodedOutputStream.computeInt32Size(9, priority);
    }
    if ((flags & 512) == 512) {
      serializedSize += CodedOutputStream.computeBoolSize(10, verified);
    }
    // Unknown fields kept by parseUnknownField and mergeVarintField are counted too, so writeTo's
    // output length equals this sum.
    serializedSize += unknownFields.getSerializedSize();

    // From here on the cached value is returned, so the fields must not change after the first
    // call.
    memoizedSerializedSize = serializedSize;
    return serializedSize;
  }

  @Override
  public final void writeTo(CodedOutputStream output) throws IOException {
    // Each field is written only if its presence bit is set; an unset field takes no bytes.
    if ((flags & 1) == 1) {
      output.writeInt32(1, count);
    }
    if ((flags & 2) == 2) {
      output.writeString(2, title);
    }
    if ((flags & 4) == 4) {
      output.writeString(3, url);
    }
    if ((flags & 8) == 8) {
      output.writeString(4, host);
    }
    if ((flags & 16) == 16) {
      output.writeString(5, token);
    }
    if ((flags & 32) == 32) {
      output.writeEnum(6, mode);
    }
    if ((flags & 64) == 64) {
      output.writeInt32(7, size);
    }
    if ((flags & 128) == 128) {
      output.writeBool(8, active);
    }
    if ((flags & 256) == 256) {
      output.writeInt32(9, priority);
    }
    if ((flags & 512) == 512) {
      output.writeBool(10, verified);
    }
    // Unknown fields are written after the known ones, so values this class could not map are kept
    // on output.
    unknownFields.writeTo(output);
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object a1, Object a2) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new Endpoint();
      case IS_INITIALIZED:
        return DEFAULT_INSTANCE;
      case MAKE_IMMUTABLE:
        return null;
      case NEW_BUILDER:
        return new EndpointBuilder();
      case VISIT: {
        // Merge the fields of another message into this one
        Visitor visitor = (Visitor) a1;
        Endpoint other = (Endpoint) a2;
        // Each visit call receives both messages' presence bits and values, and returns the value
        // to keep.
        count = visitor.visitInt(
                ((flags & 1) == 1),
                count,
                ((other.flags & 1) == 1),
                other.count);
        title = visitor.visitString(
                hasTitle(),
                title,
                other.hasTitle(),
                other.title);
        url = visitor.visitString(
                ((flags & 4) == 4),
                url,
                ((other.flags & 4) == 4),
                other.url);
        host = visitor.visitString(
                ((flags & 8) == 8),
                host,
                ((other.flags & 8) == 8),
                other.host);
        token = visitor.visitString(
                hasToken(),
                token,
                other.hasToken(),
                other.token);
        mode = visitor.visitInt(
                ((flags & 32) == 32),
                mode,
                ((other.flags & 32) == 32),
                other.mode);
        size = visitor.visitInt(
                ((flags & 64) == 64),
                size,
                ((other.flags & 64) == 64),
                other.size);
        active = visitor.visitBoolean(
                ((flags & 128) == 128),
                active,
                ((other.flags & 128) == 128),
                other.active);
        priority = visitor.visitInt(
                hasPriority(),
                priority,
                other.hasPriority(),
                other.priority);
        verified = visitor.visitBoolean(
                ((flags & 512) == 512),
                verified,
                ((other.flags & 512) == 512),
                other.verified);
        // Only the merge visitor ORs in the other message's bits, so a field set in either message
        // stays marked as set. Other visitors leave flags as they are.
        if (visitor == MergeFromVisitor.INSTANCE) {
          this.flags |= other.flags;
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        // Read fields from the input stream until its end or an unparsable tag
        CodedInputStream input = (CodedInputStream) a1;
        boolean done = false;
        while (!done) {
          try {
            // A tag is the field number shifted left by three bits, with the wire type in the low
            // bits. For example, 8 is field 1 as a varint, 18 is field 2 length-delimited (2<<3 |
            // 2), 48 is field 6 as a varint, and 80 is field 10 as a varint.
            int tag = input.readTag();
            switch (tag) {
              // Tag 0 marks the end of input.
              case 0:
                done = true;
                break;
              default:
                // Unrecognised tags are kept as unknown fields, and a false return stops the loop.
                if (!parseUnknownField(tag, input)) {
                  done = true;
                }
                break;
              case 8:
                flags |= 1;
                count = input.readInt32();
                break;
              case 18:
                // The string is read and UTF-8-checked before its bit is set, so a failed read
                // leaves that field's bit unchanged.
                String s = input.readStringRequireUtf8();
                flags |= 2;
                title = s;
                break;
              case 26:
                String s2 = input.readStringRequireUtf8();
                flags |= 4;
                url = s2;
                break;
              case 34:
                String s3 = input.readStringRequireUtf8();
                flags |= 8;
                host = s3;
                break;
              case 42:
                String s4 = input.readStringRequireUtf8();
                flags |= 16;
                token = s4;
                break;
              case 48:
                int rawValue = input.readEnum();
                // Only modes 0, 1, 3 and 4 are known
                boolean known = rawValue == 0 || rawValue == 1 || rawValue == 3 || rawValue == 4;
                if (known) {
                  flags |= 32;
                  mode = rawValue;
                } else {
                  // An unknown mode keeps bit 32 clear and leaves the previous mode in place; the
                  // raw number goes to mergeVarintField with field 6.
                  mergeVarintField(6, rawValue);
                }
                break;
              case 56:
                flags |= 64;
                size = input.readInt32();
                break;
              case 64:
                flags |= 128;
                active = input.readBool();
                break;
              case 72:
                flags |= 256;
                priority = input.readInt32();
                break;
              case 80:
                flags |= 512;
                verified = input.readBool();
                break;
            }
          } catch (InvalidProtocolBufferException e) {
            e.setUnfinishedMessage(this);
            throw new RuntimeException(e);
          } catch (IOException e) {
            // Other I/O failures become InvalidProtocolBufferException with the same unfinished
            // message attached.
            throw new RuntimeException(
                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          } finally {}
        }
        break;
      }
      case GET_DEFAULT_INSTANCE:
        break;
      case GET_PARSER: {
        // Double-checked locking: the unsynchronized test skips the lock once the parser exists,
        // and the second test keeps two threads from both creating one.
        if (PARSER == null) {
          synchronized (Endpoint.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
      default:
        throw new UnsupportedOperationException();
    }
    // GET_DEFAULT_INSTANCE and MERGE_FROM_STREAM break out of the switch and reach this shared
    // return.
    return DEFAULT_INSTANCE;
  }

  static {
    // Built with flags at zero, so every field counts as unset.
    DEFAULT_INSTANCE = new Endpoint();
    DEFAULT_INSTANCE.makeImmutable();
  }
}
