// Stand-in for the range view library's label formatter: the label shown for a position.
package picker;

public interface IndexFormatter {
    String format(int index);
}
