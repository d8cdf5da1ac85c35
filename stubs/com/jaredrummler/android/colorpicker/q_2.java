// Stand-in for the colour picker dialog: E0 shows the preset colour and plain swatches; a tapped one goes to the host activity's ColorPickerListener, and so does the dialog's closing.
package com.jaredrummler.android.colorpicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;
import android.widget.GridLayout;

import androidx.fragment.app.c1_2;

import picker.ColorPickerListener;

public class q_2 {
    private final int color;
    private final int title;

    q_2(int color, int title) {
        this.color = color;
        this.title = title;
    }

    public static p_2 L0() {
        return new p_2();
    }

    public void E0(c1_2 manager, String tag) {
        Activity host = manager.host;
        ColorPickerListener listener = (ColorPickerListener) host;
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
        dialog.setOnDismissListener(d -> listener.onColorDialogDismissed());
        dialog.show();
    }
}
