package app.proto;

import d2.a1_2;
import d2.g1_2;

import java.io.IOException;

/**
 * Presence bits in flags follow the field numbers: count 1, title 2, url 4, host 8, token 16, mode
 * 32, size 64, active 128, priority 256, verified 512. Fields are written only when their bit is
 * set.
 */
public final class Endpoint
    extends d2.t0_2
    implements g1_2 {
  private static volatile d2.k0_2 PARSER;
  static final Endpoint DEFAULT_INSTANCE;

  public static Endpoint parseFrom(byte[] data)
          {
    return (Endpoint)  l(DEFAULT_INSTANCE, data);
  }
  private int flags;
  private int count;
  private String title = "";
  private String url = "";
  private String host = "";
  private String token = "";
  private int mode;
  private int size;
  private boolean active;
  private int priority;
  private boolean verified;

  private Endpoint() {}
  public final int getCount() {
    return count;
  }

  /**
   * Only title, token and priority expose their presence bit. The other getters return "", 0 or
   * false for a field that was never set, and callers cannot tell that apart from an explicit
   * default.
   */
  public final boolean hasTitle() {
    return ((flags & 0x00000002) == 0x00000002);
  }

  public final String getTitle() {
    return title;
  }

  public final String getUrl() {
    return url;
  }

  public final String getHost() {
    return host;
  }

  public final boolean hasToken() {
    return ((flags & 0x00000010) == 0x00000010);
  }

  public final String getToken() {
    return token;
  }

  // Maps the stored mode to 1..4; unknown values map to 1
  public final int getMode() {
    int result;
    switch (mode) {
      default: result = 0; break;
      case 0: result = 1; break;
      case 1: result = 2; break;
      case 3: result = 3; break;
      case 4: result = 4; break;
    }
    // Result 0 marks a stored value outside the list. For example, a stored 2 gives 1, the same as
    // a stored 0.
    return (result == 0 ? 1 : result);
  }

  public final int getSize() {
    return size;
  }

  public final boolean getActive() {
    return active;
  }

  public final boolean hasPriority() {
    return ((flags & 0x00000100) == 0x00000100);
  }

  public final int getPriority() {
    return priority;
  }

  public final boolean getVerified() {
    return verified;
  }

  @Override
  public final int a() {
    // The size is cached in u, which holds -1 until the first computation.
    int i = u;
    if (i != -1) {
      return i;
    }
    int j = 0;
    // Order and field numbers must match d(): fields 1 through 10 in ascending order.
    if ((flags & 1) == 1) {
      j += d2.c0_2.x(1, count);
    }
    if ((flags & 2) == 2) {
      j += d2.c0_2.p(2, title);
    }
    if ((flags & 4) == 4) {
      j += d2.c0_2.p(3, url);
    }
    if ((flags & 8) == 8) {
      j += d2.c0_2.p(4, host);
    }
    if ((flags & 16) == 16) {
      j += d2.c0_2.p(5, token);
    }
    if ((flags & 32) == 32) {
      j += d2.c0_2.A(6, mode);
    }
    if ((flags & 64) == 64) {
      j += d2.c0_2.x(7, size);
    }
    if ((flags & 128) == 128) {
      // Fields 8 and 10 are booleans, so they are sized by field number alone.
      j += d2.c0_2.C(8);
    }
    if ((flags & 256) == 256) {
      j += d2.c0_2.x(9, priority);
    }
    if ((flags & 512) == 512) {
      j += d2.c0_2.C(10);
    }
    j += t_3.j();

    u = j;
    return j;
  }

  @Override
  public final void d(d2.c0_2 output) throws IOException {
    if ((flags & 1) == 1) {
      output.t(1, count);
    }
    if ((flags & 2) == 2) {
      output.m(2, title);
    }
    if ((flags & 4) == 4) {
      output.m(3, url);
    }
    if ((flags & 8) == 8) {
      output.m(4, host);
    }
    if ((flags & 16) == 16) {
      output.m(5, token);
    }
    if ((flags & 32) == 32) {
      output.t(6, mode);
    }
    if ((flags & 64) == 64) {
      output.t(7, size);
    }
    if ((flags & 128) == 128) {
      output.i(8, active);
    }
    if ((flags & 256) == 256) {
      output.t(9, priority);
    }
    if ((flags & 512) == 512) {
      output.i(10, verified);
    }
    t_3.f(output);
  }

  @Override
  protected final Object q(d2.r0_2 method, Object a1, Object a2) {
    // Case numbers come from the switch map over d2.r0_2
    switch (MethodSwitchMap.$SwitchMap$d2$r0_2[method.ordinal()]) {
      case 1:
        return new Endpoint();
      case 2:
        return DEFAULT_INSTANCE;
      case 3:
        return null;
      case 4:
        return new EndpointBuilder(0);
      case 5: {
        // Merge the fields of another message into this one
        d2.s0_2 visitor = (d2.s0_2) a1;
        Endpoint other = (Endpoint) a2;
        count = visitor.d(
                count,
                other.count,
                ((flags & 1) == 1),
                ((other.flags & 1) == 1));
        title = visitor.n(
                hasTitle(),
                title,
                other.hasTitle(),
                other.title);
        url = visitor.n(
                ((flags & 4) == 4),
                url,
                ((other.flags & 4) == 4),
                other.url);
        host = visitor.n(
                ((flags & 8) == 8),
                host,
                ((other.flags & 8) == 8),
                other.host);
        token = visitor.n(
                hasToken(),
                token,
                other.hasToken(),
                other.token);
        mode = visitor.d(
                mode,
                other.mode,
                ((flags & 32) == 32),
                ((other.flags & 32) == 32));
        size = visitor.d(
                size,
                other.size,
                ((flags & 64) == 64),
                ((other.flags & 64) == 64));
        active = visitor.g(
                ((flags & 128) == 128),
                active,
                ((other.flags & 128) == 128),
                other.active);
        priority = visitor.d(
                priority,
                other.priority,
                hasPriority(),
                other.hasPriority());
        verified = visitor.g(
                ((flags & 512) == 512),
                verified,
                ((other.flags & 512) == 512),
                other.verified);
        // The other message's presence bits are added only for this visitor.
        if (visitor == d2.q0_2.a) {
          this.flags |= other.flags;
        }
        return this;
      }
      case 6: {
        // Read fields from the input stream until its end or an unparsable tag
        d2.y input = (d2.y) a1;
        // Unlike Request, the second argument is not read while parsing.
        boolean done = false;
        while (!done) {
          try {
            int tag = input.a();
            switch (tag) {
              // Tags are field << 3 | wire type: 8 is field 1 varint, 18 is field 2
              // length-delimited, and 80 is field 10 varint.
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
                count = input.u();
                break;
              case 18:
                String s = input.s();
                flags |= 2;
                title = s;
                break;
              case 26:
                String s2 = input.s();
                flags |= 4;
                url = s2;
                break;
              case 34:
                String s3 = input.s();
                flags |= 8;
                host = s3;
                break;
              case 42:
                String s4 = input.s();
                flags |= 16;
                token = s4;
                break;
              case 48:
                int rawValue = input.u();
                // Only modes 0, 1, 3 and 4 are known
                boolean known = rawValue == 0 || rawValue == 1 || rawValue == 3 || rawValue == 4;
                if (known) {
                  flags |= 32;
                  mode = rawValue;
                } else {
                  // An unknown mode keeps bit 32 clear and leaves the previous mode in place; the
                  // raw number goes to s with field 6.
                  s(6, rawValue);
                }
                break;
              case 56:
                flags |= 64;
                size = input.u();
                break;
              case 64:
                flags |= 128;
                active = input.r();
                break;
              case 72:
                flags |= 256;
                priority = input.u();
                break;
              case 80:
                flags |= 512;
                verified = input.r();
                break;
            }
          } catch (a1_2 e) {
            e.b(this);
            // Both failure paths attach this partly filled message before rethrowing it unchecked.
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
        // Double-checked creation on a volatile field, so the parser is built at most once and is
        // seen fully by every thread.
        if (PARSER == null) {
          synchronized (Endpoint.class) {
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
    // Built once at class load; parseFrom and PARSER both depend on it existing first.
    DEFAULT_INSTANCE = new Endpoint();
    DEFAULT_INSTANCE.x();
  }
}
