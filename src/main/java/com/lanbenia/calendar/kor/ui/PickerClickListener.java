package com.lanbenia.calendar.kor.ui;

import android.view.View;
import android.widget.EditText;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.Date;

/**
 * Kind 0, the add-entries dialog's add button (CalendarActivity, name, type spinner, status
 * spinner, date picker): saves one entry on each chosen day and closes the dialog. Kind 1, the
 * month/year picker's year label (YearMonthPickerDialog, year wheel, month wheel, month label,
 * year label): shows the year wheel alone, the twin of MonthPickerClickListener.
 */
final class PickerClickListener implements View.OnClickListener {
    final Object owner;
    final Object first;
    final Object second;
    final Object third;
    final Object fourth;
    public final int kind;

    PickerClickListener(Object owner, Object first, Object second, Object third, Object fourth, int kind) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                CalendarActivity activity = (CalendarActivity) owner;
                EditText name = (EditText) first;
                MaterialSpinner status = (MaterialSpinner) third;
                String title = name.getText().toString().trim();
                // Refused like the day editor refuses an empty title.
                if (title.isEmpty()) {
                    YoYo.with(Techniques.Shake).duration(700L).playOn(name);
                    com.sdsmdg.tastytoast.TastyToast.makeText(2, activity.getApplicationContext(), activity.getString(R.string.please_specify_icon_and_note));
                    return;
                }
                // Entry_Type_Display lists the kinds in the order of their letters. A status is
                // kept only while its spinner shows.
                String type = String.valueOf("ETB".charAt(((MaterialSpinner) second).getSelectedIndex()));
                String note = status.getVisibility() == View.VISIBLE ? General.noteNames[status.getSelectedIndex()] : "";
                for (Object day : ((DatePickerView) fourth).getSelectedDates()) {
                    General.saveEvents((Date) day, (Date) day, 0, 0, false, activity.selectedIcon, title, activity.colorHex, type, note, activity.entryFlags);
                }
                activity.dialog.dismiss();
                break;
            }
            default:
                MonthPickerClickListener.show((View) first, (View) second, (View) fourth, (View) third);
        }
    }
}
