// Stand-in for appcompat's MenuPopupHelper: tryShow lists the menu's visible items in a framework PopupMenu at the anchor and hands the picked one to the menu's callback.
package androidx.appcompat.view.menu;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

public class MenuPopupHelper {
    private final Context context;
    private final MenuBuilder menu;
    private final View anchor;
    private boolean forceShowIcon;

    public MenuPopupHelper(Context context, MenuBuilder menu, View anchor) {
        this.context = context;
        this.menu = menu;
        this.anchor = anchor;
    }

    public void setForceShowIcon(boolean forceShowIcon) {
        this.forceShowIcon = forceShowIcon;
    }

    // False, as in the library, when there is no anchor to show at.
    public boolean tryShow() {
        if (anchor == null) return false;
        PopupMenu popup = new PopupMenu(context, anchor);
        popup.setForceShowIcon(forceShowIcon);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (!item.isVisible()) continue;
            popup.getMenu().add(item.getGroupId(), item.getItemId(), item.getOrder(), item.getTitle())
                    .setIcon(item.getIcon()).setEnabled(item.isEnabled());
        }
        popup.setOnMenuItemClickListener(picked -> menu.callback != null
                && menu.callback.onMenuItemSelected(menu, menu.findItem(picked.getItemId())));
        popup.show();
        return true;
    }
}
