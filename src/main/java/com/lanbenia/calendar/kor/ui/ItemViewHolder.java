/*
 * Caches the views of one RecyclerView row, looking each one up once by resource id in the
 * constructor, so binding code can reuse them instead of searching the view tree on every bind.
 */
package com.lanbenia.calendar.kor.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import net.colindodd.toggleimagebutton.ToggleImageButton;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    TextView titleText;
    TextView subtitleText;
    SimpleDraweeView thumbnail;
    TextView dateText;
    TextView countText;
    ToggleImageButton favoriteToggle;
    ImageView iconOne;
    ImageView iconTwo;
    ImageView iconThree;
    ImageView iconFour;
    RelativeLayout itemLayout;

    public ItemViewHolder(View view) {
        super(view);
        // The ids are raw resource integers. findViewById returns null when the row layout has no
        // view with that id, and each cast assumes the view in the layout has the field's type.
        this.titleText = (TextView) view.findViewById(2131296980);
        this.subtitleText = (TextView) view.findViewById(2131296982);
        this.thumbnail = (SimpleDraweeView) view.findViewById(2131296577);
        this.dateText = (TextView) view.findViewById(2131296986);
        this.countText = (TextView) view.findViewById(2131297006);
        this.favoriteToggle = (ToggleImageButton) view.findViewById(2131296933);
        this.iconOne = (ImageView) view.findViewById(2131296579);
        this.iconTwo = (ImageView) view.findViewById(2131296572);
        this.iconThree = (ImageView) view.findViewById(2131296570);
        this.iconFour = (ImageView) view.findViewById(2131296585);
        this.itemLayout = (RelativeLayout) view.findViewById(2131296775);
    }
}
