// Stand-in for a Play services Task handed to a continuation. Compile-only.
package tasks;

public abstract class PendingTask {
}
