package app.proto;

import d2.a1_2;
import d2.g1_2;

import java.io.IOException;

/**
 * The sub-message in field 1 of Request and field 2 of Config. The code reads none of its fields,
 * so all of them are kept as unknown fields and written back as they were read.
 */
public final class Detail
    extends d2.t0_2
    implements g1_2 {
  static final Detail DEFAULT_INSTANCE;
  private static volatile d2.k0_2 PARSER;

  private Detail() {}

  public static Detail getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static d2.k0_2 parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  @Override
  public final int a() {
    if (u == -1) {
      u = t_3.j();
    }
    return u;
  }

  @Override
  public final void d(d2.c0_2 output) throws IOException {
    t_3.f(output);
  }

  @Override
  protected final Object q(d2.r0_2 method, Object a1, Object a2) {
    switch (MethodSwitchMap.$SwitchMap$d2$r0_2[method.ordinal()]) {
      case 1:
        return new Detail();
      case 3:
        return null;
      case 4:
        return new DetailBuilder(0);
      case 5:
        // No known fields; the runtime merges the unknown ones
        return this;
      case 6: {
        d2.y input = (d2.y) a1;
        try {
          int tag;
          while ((tag = input.a()) != 0 && u(tag, input)) {
          }
        } catch (a1_2 e) {
          e.b(this);
          throw new RuntimeException(e);
        } catch (IOException e) {
          a1_2 invalidProtocolBufferException = new a1_2(e.getMessage());
          invalidProtocolBufferException.b(this);
          throw new RuntimeException(invalidProtocolBufferException);
        }
        break;
      }
      case 8: {
        if (PARSER == null) {
          synchronized (Detail.class) {
            if (PARSER == null) {
              PARSER = new d2.k0_2(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
      default:
        throw new UnsupportedOperationException();
    }
    return DEFAULT_INSTANCE;
  }

  static {
    DEFAULT_INSTANCE = new Detail();
    DEFAULT_INSTANCE.x();
  }
}
