/*
 * Callback that receives one DatedEntry through onResult.
 */
package ads;

public interface ResultListener {
   void onResult(DatedEntry entry);
}
