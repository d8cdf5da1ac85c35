package app.proto;

/**
 * The kind of a Request (field 6). The code names no kinds, so these are placeholders; numbers
 * outside them come back as null from forNumber.
 */
public enum Kind {
  UNSPECIFIED(0),
  FIRST(1),
  SECOND(2);

  private final int number;

  Kind(int number) {
    this.number = number;
  }

  public final int h() {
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
