// Stand-in for a layout library's measure-spec pair: a width and a height MeasureSpec that a caller can rewrite.
package layout;

public final class MeasureSpecs {

    public int widthSpec;
    public int heightSpec;
}
