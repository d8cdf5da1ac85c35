// Stand-in for the colour picker's listener: the host activity is told the chosen colour and that the dialog closed.
package com.jaredrummler.android.colorpicker;

public interface ColorPickerDialogListener {
    void onColorSelected(int color);

    void onDialogDismissed();
}
