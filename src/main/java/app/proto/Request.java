package app.proto;

import d2.a1_2;
import d2.g1_2;

import java.io.IOException;

/**
 * Presence of each field is tracked in flags: detail 1, kind 2, count 4, enabled 8, label 16,
 * level 32, limit 64. A field is written only when its bit is set, so a value equal to its default
 * is still sent once a setter has run.
 */
public final class Request
    extends d2.t0_2
    implements g1_2 {
  static final Request DEFAULT_INSTANCE;
  private static volatile d2.k0_2 PARSER;

  private Request() {}
  int flags;
  Detail detail;
  /**
   * kind starts at -1 and is written only after setKind or the parser sets bit 2.
   */
  int kind = -1;
  int count;
  boolean enabled;
  String label = "";
  int level;
  int limit;

  public static RequestBuilder newBuilder() {
    return (RequestBuilder) DEFAULT_INSTANCE.y();
  }

  public static Request getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  static void setCount(Request message, int value) {
    message.flags |= 4;
    message.count = value;
  }

  static void setDetail(Request message, Detail value) {
    message.detail = value;
    message.flags |= 1;
  }

  /**
   * Stores the number from h(), not the Kind object. Null is rejected before flags change, so a
   * failed call leaves the message as it was.
   */
  static void setKind(Request message, Kind value) {
    if (value == null) {
      throw new NullPointerException();
    }
    message.flags |= 2;
    message.kind = value.h();
  }

  static void setLabel(Request message, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    message.flags |= 16;
    message.label = value;
  }

  static void setEnabled(Request message, boolean value) {
    message.flags |= 8;
    message.enabled = value;
  }

  static void setLevel(Request message, int value) {
    message.flags |= 32;
    message.level = value;
  }

  static void setLimit(Request message, int value) {
    message.flags |= 64;
    message.limit = value;
  }

  @Override
  public final int a() {
    // The size is cached in u, where -1 means not yet computed; later calls return the stored sum.
    int i = u;
    if (i != -1) {
      return i;
    }
    int j = 0;
    // Field order and numbers here must match d(), since one counts the bytes the other writes.
    if ((flags & 1) == 1) {
      // A set bit with a null detail counts and writes the default Detail; the field is never
      // skipped.
      Detail detailValue = (detail == null) ? Detail.getDefaultInstance() : detail;
      j += d2.c0_2.o(1, detailValue);
    }
    if ((flags & 2) == 2) {
      j += d2.c0_2.A(6, kind);
    }
    if ((flags & 4) == 4) {
      j += d2.c0_2.x(7, count);
    }
    if ((flags & 8) == 8) {
      // Only the field number is passed, because the size of an encoded boolean does not depend on
      // its value.
      j += d2.c0_2.C(8);
    }
    if ((flags & 16) == 16) {
      j += d2.c0_2.p(9, label);
    }
    if ((flags & 32) == 32) {
      j += d2.c0_2.x(10, level);
    }
    if ((flags & 64) == 64) {
      j += d2.c0_2.x(11, limit);
    }
    j += t_3.j();

    u = j;
    return j;
  }

  @Override
  public final void d(d2.c0_2 output) throws IOException {
    if ((flags & 1) == 1) {
      Detail detailValue = (detail == null) ? Detail.getDefaultInstance() : detail;
      output.h(1, detailValue);
    }
    if ((flags & 2) == 2) {
      output.t(6, kind);
    }
    if ((flags & 4) == 4) {
      output.t(7, count);
    }
    if ((flags & 8) == 8) {
      output.i(8, enabled);
    }
    if ((flags & 16) == 16) {
      output.m(9, label);
    }
    if ((flags & 32) == 32) {
      output.t(10, level);
    }
    if ((flags & 64) == 64) {
      output.t(11, limit);
    }
    t_3.f(output);
  }

  @Override
  protected final Object q(d2.r0_2 method, Object a1, Object a2) {
    // Case numbers come from the switch map over d2.r0_2
    switch (MethodSwitchMap.$SwitchMap$d2$r0_2[method.ordinal()]) {
      case 1:
        return new Request();
      case 2:
        return DEFAULT_INSTANCE;
      case 3:
        return null;
      case 4:
        return new RequestBuilder(0);
      case 5: {
        // Merge the fields of another message into this one
        d2.s0_2 visitor = (d2.s0_2) a1;
        Request other = (Request) a2;
        detail = (Detail) visitor.i(detail, other.detail);
        kind = visitor.d(
                kind,
                other.kind,
                ((flags & 2) == 2),
                ((other.flags & 2) == 2));
        count = visitor.d(
                count,
                other.count,
                ((flags & 4) == 4),
                ((other.flags & 4) == 4));
        enabled = visitor.g(
                ((flags & 8) == 8),
                enabled,
                ((other.flags & 8) == 8),
                other.enabled);
        label = visitor.n(
                ((flags & 16) == 16),
                label,
                ((other.flags & 16) == 16),
                other.label);
        level = visitor.d(
                level,
                other.level,
                ((flags & 32) == 32),
                ((other.flags & 32) == 32));
        limit = visitor.d(
                limit,
                other.limit,
                ((flags & 64) == 64),
                ((other.flags & 64) == 64));
        // Presence bits are combined only for this visitor. With any other visitor, flags stay as
        // they were.
        if (visitor == d2.q0_2.a) {
          this.flags |= other.flags;
        }
        return this;
      }
      case 6: {
        // Read fields from the input stream until its end or an unparsable tag
        d2.y input = (d2.y) a1;
        d2.e0_2 extensionRegistry = (d2.e0_2) a2;
        boolean done = false;
        while (!done) {
          try {
            int tag = input.a();
            switch (tag) {
              // Tag 0 ends the input. Other tags are field << 3 | wire type, so 10 is field 1
              // length-delimited and 48 is field 6 varint.
              case 0:
                done = true;
                break;
              default:
                if (!u(tag, input)) {
                  done = true;
                }
                break;
              case 10:
                // When detail is already present, the newly read Detail is merged into a builder
                // of the existing one rather than replacing it.
                DetailBuilder subBuilder = null;
                if ((flags & 1) == 1) {
                  subBuilder = (DetailBuilder) detail.y();
                }
                detail = (Detail) input.d(Detail.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.j(detail);
                  detail = (Detail) subBuilder.l();
                }
                flags |= 1;
                break;
              case 48:
                int rawValue = input.u();
                Kind value = Kind.forNumber(rawValue);
                if (value != null) {
                  flags |= 2;
                  kind = rawValue;
                } else {
                  // An unrecognised kind number leaves bit 2 clear and kind unchanged; the raw
                  // number goes to s with field 6.
                  s(6, rawValue);
                }
                break;
              case 56:
                flags |= 4;
                count = input.u();
                break;
              case 64:
                flags |= 8;
                enabled = input.r();
                break;
              case 74:
                String s = input.s();
                flags |= 16;
                label = s;
                break;
              case 80:
                flags |= 32;
                level = input.u();
                break;
              case 88:
                flags |= 64;
                limit = input.u();
                break;
            }
          } catch (a1_2 e) {
            // Parse failures leave as unchecked exceptions that carry this partly filled message.
            e.b(this);
            throw new RuntimeException(e);
          } catch (IOException e) {
            a1_2 invalidProtocolBufferException = new a1_2(e.getMessage());
            invalidProtocolBufferException.b(this);
            throw new RuntimeException(invalidProtocolBufferException);
          } finally {}
        }
        break;
      }
      case 7:
        break;
      case 8: {
        // Double-checked creation. PARSER is volatile so that other threads see the instance built
        // inside the lock fully.
        if (PARSER == null) {
          synchronized (Request.class) {
            if (PARSER == null) {
              PARSER =  new d2.k0_2(DEFAULT_INSTANCE);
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
    // The default instance is built once at class load, before any parser can be created from it.
    DEFAULT_INSTANCE = new Request();
    DEFAULT_INSTANCE.x();
  }
}
