// Stand-in for WorkManager's Operation.State.FAILURE: the failure's cause.
package work;

import states.OperationState;

public class FailureState extends OperationState {
    public final Throwable throwable;

    public FailureState(Throwable throwable) {
        this.throwable = throwable;
    }
}
