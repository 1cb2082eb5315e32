// Stand-in for WorkManager's Operation (as the app names it): its in-progress state.
package work;

import states.OperationState;

public interface OperationStatus {
    OperationState IN_PROGRESS = new OperationState();
}
