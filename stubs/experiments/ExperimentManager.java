// Stand-in for Firebase In-App Messaging's experiment helper: its A/B testing connector. Compile-only.
package experiments;

import abt.ExperimentException;
import abt.ExperimentInfo;

public final class ExperimentManager {
    public AbtConnector abtConnector;

    public abstract static class AbtConnector {
        public abstract void setExperimentActive(ExperimentInfo info) throws ExperimentException;
    }
}
