package ads;

/**
 * A calendar entry as General decodes it: date is "yyyyMMdd" ("MMdd" for a yearly built-in entry),
 * key its preference key ("" for a built-in one), category its built-in filter key, and flags hold
 * "F" for a favourite. Every field starts as "". Every setter and the two-argument constructor
 * turn null into "", so getters never return null.
 */
public final class EventInfo {
   private String title = "";
   private String note = "";
   private String date = "";
   private String key = "";
   private String type = "";
   private String category = "";
   private String color = "";
   private String icon = "";
   private String flags = "";

   public EventInfo() {
   }

   /**
    * Only title and note are taken here, and the other fields keep "".
    */
   public EventInfo(String title, String note) {
      if(title == null) {
         title = "";
      }

      this.title = title;
      this.date = "";
      if(note == null) {
         note = "";
      }

      this.note = note;
      this.key = "";
   }

   public final String getKey() {
      return this.key;
   }

   public final String getCategory() {
      return this.category;
   }

   public final String getDate() {
      return this.date;
   }

   public final String getTitle() {
      return this.title;
   }

   public final String getFlags() {
      return this.flags;
   }

   public final String getColor() {
      return this.color;
   }

   public final String getIcon() {
      return this.icon;
   }

   public final String getNote() {
      return this.note;
   }

   /**
    * A type of "S", in any letter case, gives the item zero movement flags in
    * SwipeActionCallback.getMovementFlags.
    */
   public final String getType() {
      return this.type;
   }

   public final void setKey(String value) {
      if(value == null) {
         value = "";
      }

      this.key = value;
   }

   public final void setCategory(String value) {
      if(value == null) {
         value = "";
      }

      this.category = value;
   }

   public final void setDate(String value) {
      if(value == null) {
         value = "";
      }

      this.date = value;
   }

   public final void setTitle(String value) {
      if(value == null) {
         value = "";
      }

      this.title = value;
   }

   public final void setFlags(String value) {
      if(value == null) {
         value = "";
      }

      this.flags = value;
   }

   public final void setColor(String value) {
      if(value == null) {
         value = "";
      }

      this.color = value;
   }

   public final void setIcon(String value) {
      if(value == null) {
         value = "";
      }

      this.icon = value;
   }

   public final void setNote(String value) {
      if(value == null) {
         value = "";
      }

      this.note = value;
   }

   public final void setType(String value) {
      if(value == null) {
         value = "";
      }

      this.type = value;
   }
}
