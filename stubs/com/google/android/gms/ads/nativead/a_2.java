// Stand-in for the ads SDK's native ad: a plain placeholder with a headline, body and call to action, and no image, media or rating.
package com.google.android.gms.ads.nativead;

public class a_2 {
    public String e() { return "Ad"; }
    public String c() { return "Placeholder ad"; }
    public String d() { return "Open"; }
    public String h() { return null; }
    public String k() { return null; }
    public String b() { return null; }
    public Double j() { return null; }
    public NativeAdImage f() { return null; }
    public MediaContent g() { return null; }
}
