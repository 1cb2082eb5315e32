// Stand-in for androidx.core's Insets: four edge sizes.
package graphics;

public final class InsetBox {
    public int left;
    public int top;
    public int right;
    public int bottom;
}
