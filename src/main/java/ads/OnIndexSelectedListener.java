/*
 * Receives the position a TextCell recorded when its drawn area is tapped.
 */
package ads;

public interface OnIndexSelectedListener {
   void onIndexSelected(int index);
}
