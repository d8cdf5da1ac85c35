/*
 * Builds Config messages: each setter first calls the GeneratedMessageLite builder's copyOnWrite()
 * and then writes one field through a Config static method. The builder holds no field state of
 * its own.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class ConfigBuilder
    extends GeneratedMessageLite.Builder<Config, ConfigBuilder> {
  ConfigBuilder() {
    // The builder is seeded with Config's default message. The constructor is package-private, so
    // code outside app.proto cannot call it directly.
    super(Config.DEFAULT_INSTANCE);
  }

  /**
   * Every setter calls copyOnWrite() before changing instance and changes instance only through
   * Config's static setters. New setters should keep that same order.
   */
  public final void setDuration(long value) {
    copyOnWrite();
    Config.setDuration(instance, value);
  }

  public final void setDetail(Detail value) {
    copyOnWrite();
    Config.setDetail(instance, value);
  }

  /**
   * Clearing follows the same copy-then-change order as the setters.
   */
  public final void clearDetail() {  copyOnWrite();
    Config.clearDetail(instance);
  }

  public final void setLabel(String label) {
    copyOnWrite();
    Config.setLabel(instance, label);
  }

  public final void setCount(int value) {
    copyOnWrite();
    Config.setCount(instance, value);
  }

  public final void setTotal(long value) {
    copyOnWrite();
    Config.setTotal(instance, value);
  }

  public final void setTitle(String title) {
    copyOnWrite();
    Config.setTitle(instance, title);
  }

  public final void setLimit(long value) {
    copyOnWrite();
    Config.setLimit(instance, value);
  }

  public final void setHost(String host) {
    copyOnWrite();
    Config.setHost(instance, host);
  }

}
