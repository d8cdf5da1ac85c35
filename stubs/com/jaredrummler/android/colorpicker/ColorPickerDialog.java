// Stand-in for the colour picker dialog: show puts up the preset colour and plain swatches; a tapped one goes to the host activity's ColorPickerDialogListener, and so does the dialog's closing.
package com.jaredrummler.android.colorpicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;
import android.widget.GridLayout;

import androidx.fragment.app.FragmentManager;

public class ColorPickerDialog {
    private final int color;
    private final int title;

    ColorPickerDialog(int color, int title) {
        this.color = color;
        this.title = title;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public void show(FragmentManager manager, String tag) {
        Activity host = manager.host;
        ColorPickerDialogListener listener = (ColorPickerDialogListener) host;
        GridLayout swatches = new GridLayout(host);
        swatches.setColumnCount(4);
        AlertDialog.Builder builder = new AlertDialog.Builder(host).setView(swatches);
        if (title != 0) builder.setTitle(title);
        AlertDialog dialog = builder.create();
        int size = (int) (56 * host.getResources().getDisplayMetrics().density);
        int[] colors = {color, Color.BLACK, Color.DKGRAY, Color.GRAY, Color.LTGRAY, Color.WHITE,
                Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA};
        for (int each : colors) {
            View swatch = new View(host);
            swatch.setBackgroundColor(each);
            swatch.setOnClickListener(v -> {
                listener.onColorSelected(each);
                dialog.dismiss();
            });
            swatches.addView(swatch, size, size);
        }
        dialog.setOnDismissListener(d -> listener.onDialogDismissed());
        dialog.show();
    }

    // The dialog's builder: keeps the preset colour and title for the dialog that create() makes.
    public static class Builder {
        int color = Color.BLACK;
        int title;

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setDialogTitle(int titleRes) {
            title = titleRes;
            return this;
        }

        public ColorPickerDialog create() {
            return new ColorPickerDialog(color, title);
        }

        // The dialog id and the full picker's options (custom tab, alpha, shades ...) have no part
        // in the plain swatch dialog: the listener takes the colour alone.
        public Builder setDialogId(int dialogId) { return this; }
        public Builder b() { return this; }
        public Builder c() { return this; }
        public Builder e() { return this; }
        public Builder g() { return this; }
        public Builder i() { return this; }
        public Builder j() { return this; }
        public Builder k() { return this; }
        public Builder l() { return this; }
        public Builder m() { return this; }
        public Builder n() { return this; }
    }
}
