/*
 * Handles a tap on an icon in the asset grid by loading that icon's image from the app's assets
 * into the preview, recording it as the activity's selected icon, and switching the screen from
 * the grid to the preview page. The icon name comes from activity.shownIconNames at the tapped
 * position. All the views it shows or hides are passed in through the constructor, so the listener
 * keeps no state of its own.
 */
package com.lanbenia.calendar.kor.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.InputStream;

final class AssetImageClickListener implements AdapterView.OnItemClickListener {
    final CalendarDialogCallbacks host;
    final ImageView previewImage;
    final ImageView hintImage;
    final RelativeLayout gridLayout;
    final RelativeLayout pageLayout;
    final RelativeLayout topLayout;
    final RelativeLayout bottomLayout;

    AssetImageClickListener(CalendarDialogCallbacks host, ImageView previewImage, ImageView hintImage, RelativeLayout gridLayout, RelativeLayout pageLayout, RelativeLayout topLayout, RelativeLayout bottomLayout) {
        this.host = host;
        this.previewImage = previewImage;
        this.hintImage = hintImage;
        this.gridLayout = gridLayout;
        this.pageLayout = pageLayout;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        CalendarDialogCallbacks calendarDialogCallbacks = this.host;
        CalendarActivity activity = calendarDialogCallbacks.activity;
        // The position indexes activity.shownIconNames, which SearchQueryListener replaces with the
        // filtered list, so the grid and this array must come from the same filter.
        String iconName = activity.shownIconNames[position];
        // Stays null when opening or decoding fails or memory runs out, and setImageBitmap(null)
        // below then clears the preview instead of leaving the previous icon there.
        Bitmap bitmap = null;
        try {
            try (InputStream stream = activity.getAssets().open(iconName)) {
                bitmap = BitmapFactory.decodeStream(stream);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (OutOfMemoryError unused) {
        }
        ImageView imageView = this.previewImage;
        imageView.setImageBitmap(bitmap);
        // The tag holds the position in the filtered list, not in iconNames.
        imageView.setTag(Integer.valueOf(position));
        imageView.invalidate();
        this.hintImage.setVisibility(View.VISIBLE);
        activity.selectedIcon = activity.shownIconNames[position];
        // The grid and the top and bottom bars are hidden, the share, clipboard and delete buttons
        // are taken out of the layout with GONE, and the preview page is made visible.
        this.gridLayout.setVisibility(View.INVISIBLE);
        activity.shareButton.setVisibility(View.GONE);
        activity.clipboardButton.setVisibility(View.GONE);
        activity.deleteButton.setVisibility(View.GONE);
        this.pageLayout.setVisibility(View.VISIBLE);
        this.topLayout.setVisibility(View.INVISIBLE);
        this.bottomLayout.setVisibility(View.INVISIBLE);
    }
}
