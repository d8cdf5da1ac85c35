// Stand-in for appcompat's AlertDialog.Builder: the framework builder under the called names.
package androidx.appcompat.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class j_2 {
    private final AlertDialog.Builder builder;

    public j_2(Context context, int theme) {
        builder = new AlertDialog.Builder(context, theme);
    }

    public j_2 d(View title) {
        builder.setCustomTitle(title);
        return this;
    }

    public j_2 o(View view) {
        builder.setView(view);
        return this;
    }

    public j_2 k(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
        return this;
    }

    public j_2 g(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public k_2 a() {
        return new k_2(builder.create());
    }
}
