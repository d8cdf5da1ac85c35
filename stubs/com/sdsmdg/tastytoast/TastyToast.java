// Stand-in for TastyToast.makeText: shows the text as a plain short Toast; the type (1 success, 2 warning, 3 error) is not shown.
package com.sdsmdg.tastytoast;

import android.content.Context;
import android.widget.Toast;

public final class TastyToast {
    public static void makeText(int type, Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
