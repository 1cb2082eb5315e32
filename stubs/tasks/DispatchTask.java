// Stand-in for a measurement SDK runnable (a merged class; not app.monitor.DispatchTask). Compile-only.
package tasks;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
