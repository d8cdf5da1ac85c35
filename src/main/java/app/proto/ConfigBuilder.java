package app.proto;

public final class ConfigBuilder
    extends d2.j0_2 {
  private ConfigBuilder() {
    super(Config.DEFAULT_INSTANCE);
  }

  ConfigBuilder(int i) {
    this();
  }

  /**
   * Every setter calls k() before changing t and changes t only through Config's static setters.
   * New setters should keep that same order.
   */
  public final void setDuration(long value) {
    k();
    Config.setDuration((Config)t, value);
  }

  public final void setDetail(Detail builderForValue) {
    k();
    Config.setDetail((Config)t, builderForValue);
  }

  public final void clearDetail() {  k();
    Config.clearDetail((Config)t);
  }

  public final void setLabel(String label) {
    k();
    Config.setLabel((Config)t, label);
  }

  public final void setCount(int value) {
    k();
    Config.setCount((Config)t, value);
  }

  public final void setTotal(long value) {
    k();
    Config.setTotal((Config)t, value);
  }

  public final void setTitle(String title) {
    k();
    Config.setTitle((Config)t, title);
  }

  public final void setLimit(long value) {
    k();
    Config.setLimit((Config)t, value);
  }

  public final void setHost(String host) {
    k();
    Config.setHost((Config)t, host);
  }

}
