// Stand-in for the colour picker's listener: the host activity is told the chosen colour and that the dialog closed.
package picker;

public interface ColorPickerListener {
    void onColorSelected(int color);

    void onColorDialogDismissed();
}
