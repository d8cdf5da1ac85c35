// Stand-in for the colour picker's dialog builder: keeps the preset colour (d) and title (h) for the dialog that a() makes.
package com.jaredrummler.android.colorpicker;

import android.graphics.Color;

public class p_2 {
    int color = Color.BLACK;
    int title;

    public p_2 d(int color) {
        this.color = color;
        return this;
    }

    public p_2 h(int titleRes) {
        title = titleRes;
        return this;
    }

    public q_2 a() {
        return new q_2(color, title);
    }

    // The dialog id (f) and the full picker's options (custom tab, alpha, shades ...) have no part
    // in the plain swatch dialog: the listener takes the colour alone.
    public p_2 f(int dialogId) { return this; }
    public p_2 b() { return this; }
    public p_2 c() { return this; }
    public p_2 e() { return this; }
    public p_2 g() { return this; }
    public p_2 i() { return this; }
    public p_2 j() { return this; }
    public p_2 k() { return this; }
    public p_2 l() { return this; }
    public p_2 m() { return this; }
    public p_2 n() { return this; }
}
