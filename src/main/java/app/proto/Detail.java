/*
 * A protobuf-lite message with no declared fields, so parsing keeps every tag it reads as an
 * unknown field and getSerializedSize and writeTo emit exactly those, passing the bytes through
 * unchanged. The runtime drives it through dynamicMethod, which makes instances and builders,
 * merges from a stream and hands out a lazily built parser. DEFAULT_INSTANCE is built and made
 * immutable in the static block, and getDefaultInstance, parser() and DetailBuilder all start from
 * it.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * The sub-message in field 1 of Request and field 2 of Config. The code reads none of its fields,
 * so all of them are kept as unknown fields and written back as they were read.
 */
public final class Detail
    extends GeneratedMessageLite<Detail, DetailBuilder>
    implements MessageLiteOrBuilder {
  static final Detail DEFAULT_INSTANCE;
  /**
   * Volatile so that the double-checked locking in GET_PARSER lets other threads see a fully built
   * parser.
   */
  private static volatile Parser<Detail> PARSER;

  private Detail() {}

  public static Detail getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<Detail> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  @Override
  public final int getSerializedSize() {
    // -1 marks the size as not yet worked out; the first call caches it and later calls return the
    // cached value.
    if (memoizedSerializedSize == -1) {
      memoizedSerializedSize = unknownFields.getSerializedSize();
    }
    return memoizedSerializedSize;
  }

  @Override
  public final void writeTo(CodedOutputStream output) throws IOException {
    unknownFields.writeTo(output);
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object a1, Object a2) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new Detail();
      case IS_INITIALIZED:
        return DEFAULT_INSTANCE;
      case MAKE_IMMUTABLE:
        return null;
      case NEW_BUILDER:
        return new DetailBuilder();
      case VISIT:
        // No known fields; the runtime merges the unknown ones
        return this;
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) a1;
        try {
          int tag;
          // readTag gives 0 at the end of input and parseUnknownField gives false on an end-group
          // tag, so the loop stops at either; each other field is kept as unknown.
          while ((tag = input.readTag()) != 0 && parseUnknownField(tag, input)) {
          }
        } catch (InvalidProtocolBufferException e) {
          // The partly read message rides along on the exception, so a caller unwrapping it can
          // still reach what was parsed.
          e.setUnfinishedMessage(this);
          throw new RuntimeException(e);
        } catch (IOException e) {
          // A plain I/O failure is turned into InvalidProtocolBufferException the same way, so
          // callers find one exception type inside the RuntimeException.
          throw new RuntimeException(
              new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
        }
        break;
      }
      case GET_DEFAULT_INSTANCE:
        // Breaks to the final return, which yields DEFAULT_INSTANCE.
        break;
      case GET_PARSER: {
        if (PARSER == null) {
          synchronized (Detail.class) {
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
    DEFAULT_INSTANCE = new Detail();
    DEFAULT_INSTANCE.makeImmutable();
  }
}
