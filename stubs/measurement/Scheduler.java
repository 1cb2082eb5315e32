// Stand-in for the measurement SDK's worker scheduler. Compile-only.
package measurement;

public abstract class Scheduler {
    public abstract void post(Runnable work);
}
