// Stand-in for Material's bottom-sheet insets callback: the behavior it updates and whether gesture
// insets are used.
package sheet;

public final class InsetsCallback {
    public Object behavior;
    public boolean useGestureInsets;
}
