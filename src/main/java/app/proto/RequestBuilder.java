/*
 * Builds Request messages from Request's default instance, with one setter each for the detail
 * sub-message, kind, count, enabled flag, label, level and limit.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class RequestBuilder
    extends GeneratedMessageLite.Builder<Request, RequestBuilder> {
  RequestBuilder() {
    super(Request.DEFAULT_INSTANCE);
  }

  /**
   * As in ConfigBuilder, each setter calls copyOnWrite() first and changes instance only through
   * Request's static setters.
   */
  public final void setDetail(Detail value) {
    // copyOnWrite has to run before the change, so that instance is the builder's own copy and not
    // a message already returned by build().
    copyOnWrite();
    Request.setDetail(instance, value);
  }

  public final void setKind(Kind value) {
    copyOnWrite();
    Request.setKind(instance, value);
  }

  public final void setCount(int value) {
    copyOnWrite();
    Request.setCount(instance, value);
  }

  public final void setEnabled(boolean value) {
    copyOnWrite();
    Request.setEnabled(instance, value);
  }

  public final void setLabel(String value) {
    copyOnWrite();
    Request.setLabel(instance, value);
  }

  public final void setLevel(int value) {
    copyOnWrite();
    Request.setLevel(instance, value);
  }

  public final void setLimit(int value) {
    copyOnWrite();
    Request.setLimit(instance, value);
  }

}
