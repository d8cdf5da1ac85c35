package app.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class EndpointBuilder
    extends GeneratedMessageLite.Builder<Endpoint, EndpointBuilder> {
  private EndpointBuilder() {
    super(Endpoint.DEFAULT_INSTANCE);
  }

  /**
   * The int argument is ignored; both constructors start from Endpoint.DEFAULT_INSTANCE.
   */
  EndpointBuilder(int i) {
    this();
  }

}
