// Stand-in for a Play services Task returned by Crashlytics' worker. Compile-only.
package tasks;

public abstract class TaskImpl {
}
