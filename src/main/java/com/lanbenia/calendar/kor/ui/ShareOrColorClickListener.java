/*
 * Handles two unrelated clicks chosen by kind. Kind 0 casts the owner to CalendarDialogCallbacks
 * and the value to a Date, formats that date as yyyyMMdd in General.timeZone, and shares events
 * for the day through the callbacks' activity; any exception there is ignored. Every other kind
 * treats the owner as a MainCategory and the value as an ImageView. It records that view with key
 * "ivCalLineColor" and the current line color, then opens the picker titled with the line-color
 * string.
 */
package com.lanbenia.calendar.kor.ui;

import android.view.View;
import android.widget.ImageView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

final class ShareOrColorClickListener implements View.OnClickListener {
    public final int kind;
    final Object owner;
    final Object value;

    public ShareOrColorClickListener(Object owner, int kind, Object value){
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void onClick(View v){
        switch(this.kind){
            case 0:{
                try{
                    // Locale.US keeps the formatted digits in Western form whatever the device
                    // locale.
                    DateFormat fmt = new SimpleDateFormat("yyyyMMdd",Locale.US);
                    fmt.setTimeZone(General.timeZone);
                    CalendarActivity.shareEvents(((CalendarDialogCallbacks)(owner)).activity,fmt.format((Date)(value)));
                }catch(Exception e){

                }
            }break;
            default:{
                // These casts run outside any try, so an owner or value of the wrong type throws
                // ClassCastException.
                MainCategory category = (MainCategory)(owner);
                ImageView colorView = (ImageView)(value);
                category.selectedViewId = colorView.getId();
                category.selectedView = colorView;
                category.selectedKey = "ivCalLineColor";
                category.selectedColor = category.calLineColor;
                MainCategory.showColorPicker(category, category.selectedViewId ,category.selectedColor, R.string.line_color);
            }break;

        };
    }
}
