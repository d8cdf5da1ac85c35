package app.proto;

/**
 * Maps d2.r0_2 ordinals to the case numbers of the messages' q(). Cases 2 and 7 answer requests
 * that this runtime never makes.
 */
final class MethodSwitchMap {
  static final int[] $SwitchMap$d2$r0_2 = new int[d2.r0_2.values().length];

  static {
    $SwitchMap$d2$r0_2[d2.r0_2.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
    $SwitchMap$d2$r0_2[d2.r0_2.MAKE_IMMUTABLE.ordinal()] = 3;
    $SwitchMap$d2$r0_2[d2.r0_2.NEW_BUILDER.ordinal()] = 4;
    $SwitchMap$d2$r0_2[d2.r0_2.VISIT.ordinal()] = 5;
    $SwitchMap$d2$r0_2[d2.r0_2.MERGE_FROM_STREAM.ordinal()] = 6;
    $SwitchMap$d2$r0_2[d2.r0_2.GET_PARSER.ordinal()] = 8;
  }

  private MethodSwitchMap() {}
}
