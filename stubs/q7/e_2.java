// Stand-in for the consent SDK's request parameters builder: builds plain parameters.
package q7;

public final class e_2 {
    // A setting of the request; the stand-in asks no server, so it changes nothing.
    public e_2 b() {
        return this;
    }

    public f_2 a() {
        return new f_2();
    }
}
