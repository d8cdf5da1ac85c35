package app.proto;

public final class DetailBuilder
    extends d2.j0_2 {
  private DetailBuilder() {
    super(Detail.DEFAULT_INSTANCE);
  }

  DetailBuilder(int i) {
    this();
  }

}
