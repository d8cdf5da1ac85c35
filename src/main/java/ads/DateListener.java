/*
 * Callback told either that a date changed or that it was reset.
 */
package ads;

import java.util.Date;

public interface DateListener {
   void onReset();

   void onDateChanged(Date date);
}
