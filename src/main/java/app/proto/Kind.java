package app.proto;

import com.google.protobuf.Internal;

/**
 * The kind of a Request (field 6). The code names no kinds, so these are placeholders; numbers
 * outside them come back as null from forNumber.
 */
public enum Kind implements Internal.EnumLite {
  UNSPECIFIED(0),
  FIRST(1),
  SECOND(2);

  private final int number;

  Kind(int number) {
    this.number = number;
  }

  @Override
  public final int getNumber() {
    return number;
  }

  public static Kind forNumber(int number) {
    for (Kind kind : values()) {
      if (kind.number == number) {
        return kind;
      }
    }
    return null;
  }
}
