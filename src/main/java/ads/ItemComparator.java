/*
 * Sorts EventItem objects by ascending priority and breaks ties by the natural order of their sort
 * key strings.
 */
package ads;

import java.util.Comparator;

public final class ItemComparator implements Comparator {
   public final int compare(Object first, Object second) {
      EventItem firstItem = (EventItem)first;
      EventItem secondItem = (EventItem)second;
      int priorityDiff = firstItem.getPriority() - secondItem.getPriority();
      int result = firstItem.getSortKey().compareTo(secondItem.getSortKey());
      if(priorityDiff != 0) {
         result = priorityDiff;
      }

      return result;
   }
}
