package com.lanbenia.calendar.kor.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.InputStream;

/**
 * Shows the chosen asset image as a full preview and hides the grid, top and bottom bars and the
 * share, clipboard and delete buttons.
 */
final class AssetImageClickListener implements AdapterView.OnItemClickListener {
    final CalendarDialogCallbacks host;
    final ImageView previewImage;
    final ImageView hintImage;
    final RelativeLayout gridLayout;
    final RelativeLayout pageLayout;
    final RelativeLayout topLayout;
    final RelativeLayout bottomLayout;

    AssetImageClickListener(CalendarDialogCallbacks calendarDialogCallbacks, ImageView imageView, ImageView imageView2, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4) {
        this.host = calendarDialogCallbacks;
        this.previewImage = imageView;
        this.hintImage = imageView2;
        this.gridLayout = relativeLayout;
        this.pageLayout = relativeLayout2;
        this.topLayout = relativeLayout3;
        this.bottomLayout = relativeLayout4;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        CalendarDialogCallbacks calendarDialogCallbacks = this.host;
        CalendarActivity activity = calendarDialogCallbacks.activity;
        // Position i indexes activity.shownIconNames, which SearchQueryListener replaces with the
        // filtered list, so the grid and this array must come from the same filter.
        String str = activity.shownIconNames[i];
        // If opening or decoding fails, or memory runs out, bitmap stays null and the preview is
        // cleared rather than keeping the old image.
        Bitmap bitmap = null;
        try {
            try (InputStream open = activity.getAssets().open(str)) {
                bitmap = BitmapFactory.decodeStream(open);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (OutOfMemoryError unused) {
        }
        ImageView imageView = this.previewImage;
        imageView.setImageBitmap(bitmap);
        // The tag records the clicked position within the filtered list.
        imageView.setTag(Integer.valueOf(i));
        imageView.invalidate();
        this.hintImage.setVisibility(View.VISIBLE);
        CalendarActivity activity2 = calendarDialogCallbacks.activity;
        activity2.selectedIcon = activity2.shownIconNames[i];
        this.gridLayout.setVisibility(View.INVISIBLE);
        activity2.shareButton.setVisibility(View.GONE);
        activity2.clipboardButton.setVisibility(View.GONE);
        activity2.deleteButton.setVisibility(View.GONE);
        this.pageLayout.setVisibility(View.VISIBLE);
        this.topLayout.setVisibility(View.INVISIBLE);
        this.bottomLayout.setVisibility(View.INVISIBLE);
    }
}
