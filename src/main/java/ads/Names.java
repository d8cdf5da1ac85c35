/*
 * Maps the integer codes 1 to 4 to fixed names and returns the string "null" for any other value,
 * and it also joins two strings in a new StringBuilder.
 */
package ads;

public final class Names {
   public static StringBuilder concat(String first, String second) {
      return new StringBuilder().append(first).append(second);
   }

   public static String rangeStateName(int value) {
      return value == 1?"NONE":(value == 2?"FIRST":(value == 3?"MIDDLE":(value == 4?"LAST":"null")));
   }

   public static String sizeName(int value) {
      return value == 1?"STANDARD":(value == 2?"LARGE":(value == 3?"RESPONSIVE":(value == 4?"MATCH_PARENT":"null")));
   }
}
