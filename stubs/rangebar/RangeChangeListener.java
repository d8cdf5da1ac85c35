// Stand-in for the range view library's range listener: told the new first and last position.
package rangebar;

public interface RangeChangeListener {
    void onRangeChanged(int start, int end);
}
