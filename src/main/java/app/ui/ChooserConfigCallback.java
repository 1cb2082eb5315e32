package app.ui;

import app.monitor.DispatchTask;
import app.ui.MainFragment;
import model.ParsedConfig;
import providers.ConfigCallback;
import scheduling.Scheduler;

/**
 * Config callback of the server chooser (kind 18): once the fetch ends, the fetch dialog closes on
 * the main thread and DispatchTask 16 opens the chooser, sharing its run-once flag (payload) with
 * the timeout that posts the same task.
 */
public final class ChooserConfigCallback implements ConfigCallback, Runnable {
    public final Object target;
    public final int kind;
    public final Object payload;

    public ChooserConfigCallback(final Object target, final int kind, final Object payload) {
        this.target = target;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void deliver(final ParsedConfig config) {
        // The fetch may end on any thread, so the UI work is posted. The config itself is not
        // read.
        Scheduler.post(this);
    }

    @Override
    public final void run() {
        final MainFragment fragment = (MainFragment) target;
        // The dialog is dismissed only while it is still added.
        if (fragment.fetchNewDataTask.isAdded()) {
            fragment.fetchNewDataTask.dismiss();
        }
        // This runs inline. The shared flag in payload lets the chooser open once, whether the
        // fetch or the timeout gets here first.
        new DispatchTask(fragment, 16, payload).run();
    }
}
