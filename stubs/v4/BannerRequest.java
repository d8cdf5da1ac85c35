// Stand-in for the ads SDK's ad request: carries nothing, since the stand-in asks no server.
package v4;

public final class BannerRequest {
}
