/*
 * Builds Endpoint messages starting from Endpoint.DEFAULT_INSTANCE, and has no field setters.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class EndpointBuilder
    extends GeneratedMessageLite.Builder<Endpoint, EndpointBuilder> {
  EndpointBuilder() {
    super(Endpoint.DEFAULT_INSTANCE);
  }

}
