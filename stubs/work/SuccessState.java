// Stand-in for WorkManager's Operation.State.SUCCESS.
package work;

import states.OperationState;

public class SuccessState extends OperationState {
}
