// Stand-in for the ads SDK's ad request builder: builds a plain request.
package v4;

public final class BannerRequestBuilder {
    public BannerRequest build() {
        return new BannerRequest();
    }
}
