// Stand-in for Material's ViewUtils.RelativePadding: start, end and bottom padding of a view.
package layout;

public final class RelativePadding {
    public int start;
    public int end;
    public int bottom;

    public RelativePadding(RelativePadding other) {
        this.start = other.start;
        this.end = other.end;
        this.bottom = other.bottom;
    }
}
