/*
 * Holds a protobuf lite message with a nested Detail at field 1 and six scalar or string fields at
 * numbers 6 to 11, each tracked by one bit in flags. Package-level static setters store a value
 * and set its bit; getSerializedSize and writeTo emit only flagged fields, in field order,
 * followed by unknown fields. dynamicMethod handles parsing from a CodedInputStream, merging
 * another Request through VISIT, and lazy parser creation. DEFAULT_INSTANCE, built once in the
 * static block, seeds newBuilder().
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Request
    extends GeneratedMessageLite<Request, RequestBuilder>
    implements MessageLiteOrBuilder {
  static final Request DEFAULT_INSTANCE;
  /**
   * Created on the first GET_PARSER request; volatile works together with the double-checked lock
   * there.
   */
  private static volatile Parser<Request> PARSER;

  private Request() {}
  /**
   * Presence bits: 1 detail, 2 kind, 4 count, 8 enabled, 16 label, 32 level, 64 limit. These
   * fields are package-private, so code in app.proto can read them directly.
   */
  int flags;
  /**
   * May be null even when bit 1 is set; sizing and writing then use Detail.getDefaultInstance() in
   * its place.
   */
  Detail detail;
  /**
   * Holds a Kind number rather than a Kind object. It is -1 until a kind is set or parsed, and
   * while bit 2 is clear it is not written.
   */
  int kind = -1;
  int count;
  boolean enabled;
  String label = "";
  int level;
  int limit;

  public static RequestBuilder newBuilder() {
    // Calls toBuilder() on the immutable default, which gives a builder that starts from an empty
    // message.
    return DEFAULT_INSTANCE.toBuilder();
  }

  public static Request getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  static void setCount(Request message, int value) {
    // Each setter sets the presence bit and the value together, so a set field is sized and
    // written even when its value is the default, such as count 0.
    message.flags |= 4;
    message.count = value;
  }

  static void setDetail(Request message, Detail value) {
    // A null value is stored as it is and still sets bit 1.
    message.detail = value;
    message.flags |= 1;
  }

  /**
   * Stores the number from getNumber(), not the Kind object. Null is rejected before flags change,
   * so a failed call leaves the message as it was.
   */
  static void setKind(Request message, Kind value) {
    if (value == null) {
      throw new NullPointerException();
    }
    message.flags |= 2;
    message.kind = value.getNumber();
  }

  static void setLabel(Request message, String value) {
    // Null is rejected before bit 16 is set, so a failed call leaves the message unchanged.
    if (value == null) {
      throw new NullPointerException();
    }
    message.flags |= 16;
    message.label = value;
  }

  static void setEnabled(Request message, boolean value) {
    message.flags |= 8;
    message.enabled = value;
  }

  static void setLevel(Request message, int value) {
    message.flags |= 32;
    message.level = value;
  }

  static void setLimit(Request message, int value) {
    message.flags |= 64;
    message.limit = value;
  }

  @Override
  public final int getSerializedSize() {
    // The size is cached in memoizedSerializedSize, where -1 means not yet computed; later calls
    // return the stored sum.
    int serializedSize = memoizedSerializedSize;
    if (serializedSize != -1) {
      return serializedSize;
    }
    serializedSize = 0;
    // Field order and numbers here must match writeTo(), since one counts the bytes the other
    // writes.
    if ((flags & 1) == 1) {
      // Example: with bit 1 set and detail null, field 1 is sized as an empty default Detail.
      Detail detailValue = (detail == null) ? Detail.getDefaultInstance() : detail;
      serializedSize += CodedOutputStream.computeMessageSize(1, detailValue);
    }
    if ((flags & 2) == 2) {
      serializedSize += CodedOutputStream.computeEnumSize(6, kind);
    }
    if ((flags & 4) == 4) {
      serializedSize += CodedOutputStream.computeInt32Size(7, count);
    }
    if ((flags & 8) == 8) {
      serializedSize += CodedOutputStream.computeBoolSize(8, enabled);
    }
    if ((flags & 16) == 16) {
      serializedSize += CodedOutputStream.computeStringSize(9, label);
    }
    if ((flags & 32) == 32) {
      serializedSize += CodedOutputStream.computeInt32Size(10, level);
    }
    if ((flags & 64) == 64) {
      serializedSize += CodedOutputStream.computeInt32Size(11, limit);
    }
    // Unknown fields kept during parsing add their bytes after the known fields.
    serializedSize += unknownFields.getSerializedSize();

    // Later calls return this cached sum, so the fields must not change after the first call.
    memoizedSerializedSize = serializedSize;
    return serializedSize;
  }

  @Override
  public final void writeTo(CodedOutputStream output) throws IOException {
    // Writes field 1 first and then fields 6 to 11; numbers 2 to 5 are never written by this
    // class.
    if ((flags & 1) == 1) {
      Detail detailValue = (detail == null) ? Detail.getDefaultInstance() : detail;
      output.writeMessage(1, detailValue);
    }
    if ((flags & 2) == 2) {
      output.writeEnum(6, kind);
    }
    if ((flags & 4) == 4) {
      output.writeInt32(7, count);
    }
    if ((flags & 8) == 8) {
      output.writeBool(8, enabled);
    }
    if ((flags & 16) == 16) {
      output.writeString(9, label);
    }
    if ((flags & 32) == 32) {
      output.writeInt32(10, level);
    }
    if ((flags & 64) == 64) {
      output.writeInt32(11, limit);
    }
    unknownFields.writeTo(output);
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object a1, Object a2) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new Request();
      case IS_INITIALIZED:
        return DEFAULT_INSTANCE;
      case MAKE_IMMUTABLE:
        return null;
      case NEW_BUILDER:
        return new RequestBuilder();
      case VISIT: {
        // Merge the fields of another message into this one
        Visitor visitor = (Visitor) a1;
        Request other = (Request) a2;
        // visitMessage receives no presence bits and works from the two Detail references alone.
        detail = visitor.visitMessage(detail, other.detail);
        kind = visitor.visitInt(
                ((flags & 2) == 2),
                kind,
                ((other.flags & 2) == 2),
                other.kind);
        count = visitor.visitInt(
                ((flags & 4) == 4),
                count,
                ((other.flags & 4) == 4),
                other.count);
        enabled = visitor.visitBoolean(
                ((flags & 8) == 8),
                enabled,
                ((other.flags & 8) == 8),
                other.enabled);
        label = visitor.visitString(
                ((flags & 16) == 16),
                label,
                ((other.flags & 16) == 16),
                other.label);
        level = visitor.visitInt(
                ((flags & 32) == 32),
                level,
                ((other.flags & 32) == 32),
                other.level);
        limit = visitor.visitInt(
                ((flags & 64) == 64),
                limit,
                ((other.flags & 64) == 64),
                other.limit);
        // Only the merge visitor ORs in the other message's bits, so a field set in either message
        // stays marked as set.
        if (visitor == MergeFromVisitor.INSTANCE) {
          this.flags |= other.flags;
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        // Read fields from the input stream until its end or an unparsable tag
        CodedInputStream input = (CodedInputStream) a1;
        // Passed on to the nested Detail parse.
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) a2;
        boolean done = false;
        while (!done) {
          try {
            // Tags combine the field number and wire type: 10 is field 1 length-delimited (1<<3 |
            // 2), 48 is field 6 as a varint, 74 is field 9 length-delimited, and 88 is field 11 as
            // a varint.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default:
                if (!parseUnknownField(tag, input)) {
                  done = true;
                }
                break;
              case 10:
                // When a Detail is already set, the newly read one is merged into a builder of the
                // old one, so repeated field-1 entries combine instead of replacing each other.
                // For example, if the first entry sets one Detail field and the second sets
                // another, the result holds both.
                DetailBuilder subBuilder = null;
                if ((flags & 1) == 1) {
                  subBuilder = detail.toBuilder();
                }
                detail = input.readMessage(Detail.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(detail);
                  detail = subBuilder.build();
                }
                flags |= 1;
                break;
              case 48:
                int rawValue = input.readEnum();
                // Kind.forNumber returns null for numbers it does not recognise, which sends them
                // to the else branch.
                Kind value = Kind.forNumber(rawValue);
                if (value != null) {
                  flags |= 2;
                  kind = rawValue;
                } else {
                  // An unrecognised kind number leaves bit 2 clear and kind unchanged; the raw
                  // number goes to mergeVarintField with field 6.
                  mergeVarintField(6, rawValue);
                }
                break;
              case 56:
                flags |= 4;
                count = input.readInt32();
                break;
              case 64:
                flags |= 8;
                enabled = input.readBool();
                break;
              case 74:
                // The label is read and UTF-8-checked before bit 16 is set.
                String s = input.readStringRequireUtf8();
                flags |= 16;
                label = s;
                break;
              case 80:
                flags |= 32;
                level = input.readInt32();
                break;
              case 88:
                flags |= 64;
                limit = input.readInt32();
                break;
            }
          } catch (InvalidProtocolBufferException e) {
            // The partly parsed message is attached so that a caller unwrapping the
            // RuntimeException can see what was read.
            e.setUnfinishedMessage(this);
            throw new RuntimeException(e);
          } catch (IOException e) {
            // Other I/O failures are converted to InvalidProtocolBufferException with the
            // unfinished message attached.
            throw new RuntimeException(
                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          } finally {}
        }
        break;
      }
      case GET_DEFAULT_INSTANCE:
        break;
      case GET_PARSER: {
        // Double-checked locking: the outer test avoids the lock once the parser exists, and the
        // inner test keeps a second thread from creating another.
        if (PARSER == null) {
          synchronized (Request.class) {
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
    // GET_DEFAULT_INSTANCE and MERGE_FROM_STREAM break out of the switch and return here.
    return DEFAULT_INSTANCE;
  }

  static {
    // Built with flags at zero and kind at -1, so no field is sized or written.
    DEFAULT_INSTANCE = new Request();
    DEFAULT_INSTANCE.makeImmutable();
  }
}
