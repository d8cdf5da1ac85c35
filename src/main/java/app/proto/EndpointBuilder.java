package app.proto;

public final class EndpointBuilder
    extends d2.j0_2 {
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
