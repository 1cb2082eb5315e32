package actions;

import app.ui.DetailFragment;

/**
 * Posted action; kind 22 brings back the detail screen's close button once the after-connect
 * delay is over.
 */
public final class IndexedAction implements Runnable {
    public final int kind;
    public final Object target;

    public IndexedAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Only kind 22 acts; its target must be a DetailFragment, or the cast throws
        // ClassCastException.
        switch (kind) {
            case 22:
                ((DetailFragment) target).setConnectingVisible(true);
                return;
            default:
        }
    }
}
