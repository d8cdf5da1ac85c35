package app.proto;

import d2.a1_2;
import d2.g1_2;

import java.io.IOException;

/**
 * Fields are numbered in the order of ConfigBuilder's setters, and their presence bits follow:
 * duration 1, detail 2, label 4, count 8, total 16, title 32, limit 64, host 128. A field is
 * written only when its bit is set.
 */
public final class Config
    extends d2.t0_2
    implements g1_2 {
  static final Config DEFAULT_INSTANCE;
  private static volatile d2.k0_2 PARSER;

  private Config() {}
  int flags;
  long duration;
  Detail detail;
  String label = "";
  int count;
  long total;
  String title = "";
  long limit;
  String host = "";

  public static ConfigBuilder newBuilder() {
    return (ConfigBuilder) DEFAULT_INSTANCE.y();
  }

  static void setDuration(Config message, long value) {
    message.flags |= 1;
    message.duration = value;
  }

  static void setDetail(Config message, Detail value) {
    message.detail = value;
    message.flags |= 2;
  }

  static void clearDetail(Config message) {
    message.detail = null;
    message.flags &= ~2;
  }

  static void setLabel(Config message, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    message.flags |= 4;
    message.label = value;
  }

  static void setCount(Config message, int value) {
    message.flags |= 8;
    message.count = value;
  }

  static void setTotal(Config message, long value) {
    message.flags |= 16;
    message.total = value;
  }

  static void setTitle(Config message, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    message.flags |= 32;
    message.title = value;
  }

  static void setLimit(Config message, long value) {
    message.flags |= 64;
    message.limit = value;
  }

  static void setHost(Config message, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    message.flags |= 128;
    message.host = value;
  }

  @Override
  public final int a() {
    int i = u;
    if (i != -1) {
      return i;
    }
    int j = 0;
    // Field order and numbers here must match d().
    if ((flags & 1) == 1) {
      j += d2.c0_2.x(1, duration);
    }
    if ((flags & 2) == 2) {
      j += d2.c0_2.o(2, (detail == null) ? Detail.getDefaultInstance() : detail);
    }
    if ((flags & 4) == 4) {
      j += d2.c0_2.p(3, label);
    }
    if ((flags & 8) == 8) {
      j += d2.c0_2.x(4, count);
    }
    if ((flags & 16) == 16) {
      j += d2.c0_2.x(5, total);
    }
    if ((flags & 32) == 32) {
      j += d2.c0_2.p(6, title);
    }
    if ((flags & 64) == 64) {
      j += d2.c0_2.x(7, limit);
    }
    if ((flags & 128) == 128) {
      j += d2.c0_2.p(8, host);
    }
    j += t_3.j();

    u = j;
    return j;
  }

  @Override
  public final void d(d2.c0_2 output) throws IOException {
    if ((flags & 1) == 1) {
      output.t(1, duration);
    }
    if ((flags & 2) == 2) {
      output.h(2, (detail == null) ? Detail.getDefaultInstance() : detail);
    }
    if ((flags & 4) == 4) {
      output.m(3, label);
    }
    if ((flags & 8) == 8) {
      output.t(4, count);
    }
    if ((flags & 16) == 16) {
      output.t(5, total);
    }
    if ((flags & 32) == 32) {
      output.m(6, title);
    }
    if ((flags & 64) == 64) {
      output.t(7, limit);
    }
    if ((flags & 128) == 128) {
      output.m(8, host);
    }
    t_3.f(output);
  }

  @Override
  protected final Object q(d2.r0_2 method, Object a1, Object a2) {
    switch (MethodSwitchMap.$SwitchMap$d2$r0_2[method.ordinal()]) {
      case 1:
        return new Config();
      case 3:
        return null;
      case 4:
        return new ConfigBuilder(0);
      case 5: {
        d2.s0_2 visitor = (d2.s0_2) a1;
        Config other = (Config) a2;
        duration = visitor.d(duration, other.duration, (flags & 1) == 1, (other.flags & 1) == 1);
        detail = (Detail) visitor.i(detail, other.detail);
        label = visitor.n((flags & 4) == 4, label, (other.flags & 4) == 4, other.label);
        count = visitor.d(count, other.count, (flags & 8) == 8, (other.flags & 8) == 8);
        total = visitor.d(total, other.total, (flags & 16) == 16, (other.flags & 16) == 16);
        title = visitor.n((flags & 32) == 32, title, (other.flags & 32) == 32, other.title);
        limit = visitor.d(limit, other.limit, (flags & 64) == 64, (other.flags & 64) == 64);
        host = visitor.n((flags & 128) == 128, host, (other.flags & 128) == 128, other.host);
        if (visitor == d2.q0_2.a) {
          this.flags |= other.flags;
        }
        return this;
      }
      case 6: {
        d2.y input = (d2.y) a1;
        d2.e0_2 extensionRegistry = (d2.e0_2) a2;
        boolean done = false;
        while (!done) {
          try {
            int tag = input.a();
            switch (tag) {
              case 0:
                done = true;
                break;
              default:
                if (!u(tag, input)) {
                  done = true;
                }
                break;
              case 8:
                flags |= 1;
                duration = input.v();
                break;
              case 18:
                // As in Request, a second Detail merges into a present one
                DetailBuilder subBuilder = null;
                if ((flags & 2) == 2) {
                  subBuilder = (DetailBuilder) detail.y();
                }
                detail = (Detail) input.d(Detail.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.j(detail);
                  detail = (Detail) subBuilder.l();
                }
                flags |= 2;
                break;
              case 26:
                label = input.s();
                flags |= 4;
                break;
              case 32:
                flags |= 8;
                count = input.u();
                break;
              case 40:
                flags |= 16;
                total = input.v();
                break;
              case 50:
                title = input.s();
                flags |= 32;
                break;
              case 56:
                flags |= 64;
                limit = input.v();
                break;
              case 66:
                host = input.s();
                flags |= 128;
                break;
            }
          } catch (a1_2 e) {
            e.b(this);
            throw new RuntimeException(e);
          } catch (IOException e) {
            a1_2 invalidProtocolBufferException = new a1_2(e.getMessage());
            invalidProtocolBufferException.b(this);
            throw new RuntimeException(invalidProtocolBufferException);
          }
        }
        break;
      }
      case 8: {
        if (PARSER == null) {
          synchronized (Config.class) {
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
    DEFAULT_INSTANCE = new Config();
    DEFAULT_INSTANCE.x();
  }
}
