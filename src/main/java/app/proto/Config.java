/*
 * A protobuf-lite message whose static setters store a value and set its bit in flags;
 * getSerializedSize and writeTo emit only the fields with set bits, in field order, and
 * dynamicMethod answers the runtime's requests to copy, merge, parse and hand out a parser. The
 * immutable DEFAULT_INSTANCE made in the static block seeds newBuilder and that parser.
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

/**
 * Fields are numbered in the order of ConfigBuilder's setters, and their presence bits follow:
 * duration 1, detail 2, label 4, count 8, total 16, title 32, limit 64, host 128. A field is
 * written only when its bit is set.
 */
public final class Config
    extends GeneratedMessageLite<Config, ConfigBuilder>
    implements MessageLiteOrBuilder {
  /**
   * Shared by newBuilder, IS_INITIALIZED and the parser, so it stays unchanged after the static
   * block freezes it.
   */
  static final Config DEFAULT_INSTANCE;
  /**
   * Made on the first GET_PARSER request; volatile so the double-checked lock publishes it fully
   * to other threads.
   */
  private static volatile Parser<Config> PARSER;

  private Config() {}
  /**
   * A set bit means the field is written even when its value is the default, for example a count
   * set to 0.
   */
  int flags;
  long duration;
  Detail detail;
  /**
   * Strings start empty rather than null, and their setters refuse null.
   */
  String label = "";
  int count;
  long total;
  String title = "";
  long limit;
  String host = "";

  public static ConfigBuilder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }

  /**
   * Example: on a fresh message, setDuration(m, 0) turns flags from 0 to 1, so field 1 is written
   * holding zero.
   */
  static void setDuration(Config message, long value) {
    message.flags |= 1;
    message.duration = value;
  }

  static void setDetail(Config message, Detail value) {
    message.detail = value;
    message.flags |= 2;
  }

  /**
   * Dropping both the value and bit 2 leaves the field out of size and output again.
   */
  static void clearDetail(Config message) {
    message.detail = null;
    message.flags &= ~2;
  }

  static void setLabel(Config message, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    message.flags |= 4;
    message.label = value;
  }

  static void setCount(Config message, int value) {
    message.flags |= 8;
    message.count = value;
  }

  static void setTotal(Config message, long value) {
    message.flags |= 16;
    message.total = value;
  }

  static void setTitle(Config message, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    message.flags |= 32;
    message.title = value;
  }

  static void setLimit(Config message, long value) {
    message.flags |= 64;
    message.limit = value;
  }

  static void setHost(Config message, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    message.flags |= 128;
    message.host = value;
  }

  @Override
  public final int getSerializedSize() {
    int serializedSize = memoizedSerializedSize;
    // -1 means not yet computed; after the first call the stored total is returned without walking
    // the fields.
    if (serializedSize != -1) {
      return serializedSize;
    }
    serializedSize = 0;
    // Field order and numbers here must match writeTo().
    if ((flags & 1) == 1) {
      // Example: duration 300 costs one tag byte plus two varint bytes, three in all.
      serializedSize += CodedOutputStream.computeInt64Size(1, duration);
    }
    if ((flags & 2) == 2) {
      serializedSize += CodedOutputStream.computeMessageSize(
          2, (detail == null) ? Detail.getDefaultInstance() : detail);
    }
    if ((flags & 4) == 4) {
      serializedSize += CodedOutputStream.computeStringSize(3, label);
    }
    if ((flags & 8) == 8) {
      serializedSize += CodedOutputStream.computeInt32Size(4, count);
    }
    if ((flags & 16) == 16) {
      serializedSize += CodedOutputStream.computeInt64Size(5, total);
    }
    if ((flags & 32) == 32) {
      serializedSize += CodedOutputStream.computeStringSize(6, title);
    }
    if ((flags & 64) == 64) {
      serializedSize += CodedOutputStream.computeInt64Size(7, limit);
    }
    if ((flags & 128) == 128) {
      serializedSize += CodedOutputStream.computeStringSize(8, host);
    }
    // Fields kept from parsing that this class does not know are counted too, so they survive a
    // rewrite.
    serializedSize += unknownFields.getSerializedSize();

    memoizedSerializedSize = serializedSize;
    return serializedSize;
  }

  /**
   * Uses the same bit tests and field order as getSerializedSize, so the bytes written match the
   * size it reported.
   */
  @Override
  public final void writeTo(CodedOutputStream output) throws IOException {
    if ((flags & 1) == 1) {
      output.writeInt64(1, duration);
    }
    if ((flags & 2) == 2) {
      output.writeMessage(2, (detail == null) ? Detail.getDefaultInstance() : detail);
    }
    if ((flags & 4) == 4) {
      output.writeString(3, label);
    }
    if ((flags & 8) == 8) {
      output.writeInt32(4, count);
    }
    if ((flags & 16) == 16) {
      output.writeInt64(5, total);
    }
    if ((flags & 32) == 32) {
      output.writeString(6, title);
    }
    if ((flags & 64) == 64) {
      output.writeInt64(7, limit);
    }
    if ((flags & 128) == 128) {
      output.writeString(8, host);
    }
    unknownFields.writeTo(output);
  }

  /**
   * Cases that break, rather than return, end at the final return of DEFAULT_INSTANCE.
   */
  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object a1, Object a2) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new Config();
      // No field is required, so this answers with the non-null default instance every time.
      case IS_INITIALIZED:
        return DEFAULT_INSTANCE;
      case MAKE_IMMUTABLE:
        return null;
      case NEW_BUILDER:
        return new ConfigBuilder();
      case VISIT: {
        Visitor visitor = (Visitor) a1;
        Config other = (Config) a2;
        duration =
            visitor.visitLong((flags & 1) == 1, duration, (other.flags & 1) == 1, other.duration);
        // Detail goes without presence bits; only whether each side is null reaches the visitor.
        detail = visitor.visitMessage(detail, other.detail);
        label = visitor.visitString((flags & 4) == 4, label, (other.flags & 4) == 4, other.label);
        count = visitor.visitInt((flags & 8) == 8, count, (other.flags & 8) == 8, other.count);
        total = visitor.visitLong((flags & 16) == 16, total, (other.flags & 16) == 16, other.total);
        title =
            visitor.visitString((flags & 32) == 32, title, (other.flags & 32) == 32, other.title);
        limit = visitor.visitLong((flags & 64) == 64, limit, (other.flags & 64) == 64, other.limit);
        host =
            visitor.visitString((flags & 128) == 128, host, (other.flags & 128) == 128, other.host);
        // Only a merge ORs in the other's bits, so a field present on either side stays present.
        if (visitor == MergeFromVisitor.INSTANCE) {
          this.flags |= other.flags;
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) a1;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) a2;
        boolean done = false;
        while (!done) {
          try {
            // A tag is field number times 8 plus wire type: 8 is field 1 as a varint, 18 is field
            // 2 and 66 is field 8, both length-delimited.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default:
                // Unknown tags are kept as unknown fields; false ends the loop.
                if (!parseUnknownField(tag, input)) {
                  done = true;
                }
                break;
              case 8:
                flags |= 1;
                duration = input.readInt64();
                break;
              case 18:
                // As in Request, a second Detail merges into a present one
                DetailBuilder subBuilder = null;
                // The builder is taken before readMessage replaces detail, while the earlier value
                // is still there to merge with.
                if ((flags & 2) == 2) {
                  subBuilder = detail.toBuilder();
                }
                detail = input.readMessage(Detail.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(detail);
                  detail = subBuilder.build();
                }
                flags |= 2;
                break;
              case 26:
                // Bytes that are not valid UTF-8 fail the parse instead of yielding a damaged
                // string.
                label = input.readStringRequireUtf8();
                flags |= 4;
                break;
              case 32:
                flags |= 8;
                count = input.readInt32();
                break;
              case 40:
                flags |= 16;
                total = input.readInt64();
                break;
              case 50:
                title = input.readStringRequireUtf8();
                flags |= 32;
                break;
              case 56:
                flags |= 64;
                limit = input.readInt64();
                break;
              case 66:
                host = input.readStringRequireUtf8();
                flags |= 128;
                break;
            }
          } catch (InvalidProtocolBufferException e) {
            // The partly read message rides on the exception, and the RuntimeException wrap lets
            // it leave a method that declares no checked exceptions.
            e.setUnfinishedMessage(this);
            throw new RuntimeException(e);
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        break;
      }
      case GET_DEFAULT_INSTANCE:
        break;
      case GET_PARSER: {
        // The outer test skips the lock once the parser exists; the inner one stops two threads
        // both building one.
        if (PARSER == null) {
          synchronized (Config.class) {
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
    return DEFAULT_INSTANCE;
  }

  static {
    DEFAULT_INSTANCE = new Config();
    DEFAULT_INSTANCE.makeImmutable();
  }
}
