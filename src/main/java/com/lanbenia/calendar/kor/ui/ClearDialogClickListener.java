/*
 * Dispatches a click by the integer kind fixed at construction and casts the target to match that
 * kind. Kind 1 treats the target as a MainCategory and builds a confirmation dialog. Its confirm
 * button hands the dialog to a ClearEventsClickListener, and its cancel button only dismisses it.
 * Kind 0 does nothing. Any other kind treats the target as a CalendarFragment and refreshes its
 * events.
 */
package com.lanbenia.calendar.kor.ui;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

final class ClearDialogClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * The runtime type must match kind: a MainCategory for kind 1 and a CalendarFragment for any
     * kind other than 0 or 1. Otherwise onClick throws ClassCastException, because both casts sit
     * outside the try.
     */
    final Object target;
    public ClearDialogClickListener(int kind, Object target){
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v){
        switch(kind){
            // Kind 0 has no action.
            case 0:break;
            case 1:{
                MainCategory category = (MainCategory)target;
                try{
                    // The layout is inflated with the category as context and no parent. The three
                    // views looked up below must exist in it, or a null lookup throws inside the
                    // try and no dialog appears.
                    View confirmView = View.inflate(category, 2131492936, null);
                    Dialog dialog = new Dialog(category);
                    // No title bar. Because the dialog is not cancelable, it
                    // closes only through its buttons.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(false);
                    dialog.setContentView(confirmView);
                    Window window = dialog.getWindow();
                    // The dialog wraps its content, is centered and dims the background to 0.7.
                    window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    window.setGravity(Gravity.CENTER);
                    dialog.getWindow().getAttributes().dimAmount = 0.7F;
                    TextView dialogTitle = dialog.findViewById(2131296963);
                    View confirmButton = dialog.findViewById(2131296388);
                    View cancelButton = dialog.findViewById(2131296370);
                    dialogTitle.setText(R.string.clear_custom_events);
                    // The same dialog goes to both button listeners so either one can close it;
                    // ClearEventsClickListener also gets the category and a kind of 1.
                    confirmButton.setOnClickListener(new ClearEventsClickListener(category, dialog, 1));
                    cancelButton.setOnClickListener(new DismissClickListener(dialog));
                    dialog.show();
                }catch (Exception e) {
                    // Any exception while building or showing the dialog is dropped, so the click
                    // then has no visible effect.
                    ;
                }
            }break;
            default:((CalendarFragment)(target)).refreshEvents();break;
        };
    }
}
