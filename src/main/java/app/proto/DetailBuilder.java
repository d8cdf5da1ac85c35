package app.proto;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builds Detail messages, starting from Detail's immutable default instance.
 */
public final class DetailBuilder
    extends GeneratedMessageLite.Builder<Detail, DetailBuilder> {
  DetailBuilder() {
    super(Detail.DEFAULT_INSTANCE);
  }

}
