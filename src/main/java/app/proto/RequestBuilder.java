package app.proto;

public final class RequestBuilder
    extends d2.j0_2 {
  private RequestBuilder() {
    super(Request.DEFAULT_INSTANCE);
  }

  RequestBuilder(int i) {
    this();
  }

  /**
   * As in ConfigBuilder, each setter calls k() first and changes t only through Request's static
   * setters.
   */
  public final void setDetail(Detail value) {
    k();
    Request.setDetail((Request) t, value);
  }

  public final void setKind(Kind value) {
    k();
    Request.setKind((Request) t, value);
  }

  public final void setCount(int value) {
    k();
    Request.setCount((Request) t, value);
  }

  public final void setEnabled(boolean value) {
    k();
    Request.setEnabled((Request) t, value);
  }

  public final void setLabel(String value) {
    k();
    Request.setLabel((Request) t, value);
  }

  public final void setLevel(int value) {
    k();
    Request.setLevel((Request) t, value);
  }

  public final void setLimit(int value) {
    k();
    Request.setLimit((Request) t, value);
  }

}
