/*
 * Holds a title, empty by default, and a list that addItems appends to. getItems returns that same
 * list, not a copy.
 */
package ads;

import java.util.ArrayList;

public final class EventGroup {
   private ArrayList items = new ArrayList();
   private String title = "";

   public final String getTitle() {
      return this.title;
   }

   public final ArrayList getItems() {
      return this.items;
   }

   public final void setTitle(String title) {
      this.title = title;
   }

   public final void addItems(ArrayList newItems) {
      this.items.addAll(newItems);
   }
}
