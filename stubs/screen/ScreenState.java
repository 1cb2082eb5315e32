// Stand-in for a library's screen state: whether the user is present.
package screen;

public final class ScreenState {
    public boolean userPresent;
}
