package ads;

/**
 * Every field starts as "". Every setter and the two-argument constructor turn null into "", so
 * getters never return null.
 */
public final class EventInfo {
   private String name = "";
   private String summary = "";
   private String sortKey = "";
   private String displayName = "";
   private String type = "";
   private String location = "";
   private String notes = "";
   private String url = "";
   private String priority = "";

   public EventInfo() {
   }

   /**
    * Only name and summary are taken here, and the other fields keep "".
    */
   public EventInfo(String name, String summary) {
      if(name == null) {
         name = "";
      }

      this.name = name;
      this.sortKey = "";
      if(summary == null) {
         summary = "";
      }

      this.summary = summary;
      this.displayName = "";
   }

   public final String getDisplayName() {
      return this.displayName;
   }

   public final String getLocation() {
      return this.location;
   }

   public final String getSortKey() {
      return this.sortKey;
   }

   public final String getName() {
      return this.name;
   }

   public final String getPriority() {
      return this.priority;
   }

   public final String getNotes() {
      return this.notes;
   }

   public final String getUrl() {
      return this.url;
   }

   public final String getSummary() {
      return this.summary;
   }

   /**
    * A type of "S", in any letter case, gives the item zero movement flags in
    * SwipeActionCallback.c.
    */
   public final String getType() {
      return this.type;
   }

   public final void setDisplayName(String value) {
      if(value == null) {
         value = "";
      }

      this.displayName = value;
   }

   public final void setLocation(String value) {
      if(value == null) {
         value = "";
      }

      this.location = value;
   }

   public final void setSortKey(String value) {
      if(value == null) {
         value = "";
      }

      this.sortKey = value;
   }

   public final void setName(String value) {
      if(value == null) {
         value = "";
      }

      this.name = value;
   }

   public final void setPriority(String value) {
      if(value == null) {
         value = "";
      }

      this.priority = value;
   }

   public final void setNotes(String value) {
      if(value == null) {
         value = "";
      }

      this.notes = value;
   }

   public final void setUrl(String value) {
      if(value == null) {
         value = "";
      }

      this.url = value;
   }

   public final void setSummary(String value) {
      if(value == null) {
         value = "";
      }

      this.summary = value;
   }

   public final void setType(String value) {
      if(value == null) {
         value = "";
      }

      this.type = value;
   }
}
