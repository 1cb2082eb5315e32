// Stand-in for Google Mobile Ads' internal screen state: whether the user is present.
package screen;

public final class ScreenState {
    public boolean userPresent;
}
