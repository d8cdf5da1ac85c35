// Stand-in for appcompat's AlertDialog: the framework dialog that j_2 built.
package androidx.appcompat.app;

import android.app.Dialog;

public class k_2 {
    private final Dialog dialog;

    k_2(Dialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }
}
