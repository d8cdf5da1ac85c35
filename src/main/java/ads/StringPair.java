/*
 * Holds two strings that are set once in the constructor. There are no setters, and a null value
 * is kept as given.
 */
package ads;

public final class StringPair {
   private String first;
   private String second;

   public StringPair(String first, String second) {
      this.first = first;
      this.second = second;
   }

   public final String getFirst() {
      return this.first;
   }

   public final String getSecond() {
      return this.second;
   }
}
