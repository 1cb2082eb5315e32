// Stand-in for Google Mobile Ads' FullScreenContentCallback (as the app names it): run = dismissed,
// cancel = failed to show, resume = shown; reset is not called by the stand-ins.
package callbacks;

public abstract class ShowCallback {
    public void run() {
    }

    public void cancel() {
    }

    public void reset() {
    }

    public void resume() {
    }
}
