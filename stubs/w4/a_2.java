// Stand-in for the ads SDK's ad manager request builder: builds a plain request.
package w4;

import v4.BannerRequest;

public final class a_2 {
    public BannerRequest f() {
        return new BannerRequest();
    }
}
