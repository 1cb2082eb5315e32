// Stand-in for Firebase A/B Testing's AbtException.
package abt;

public class ExperimentException extends Exception {
    public ExperimentException(String message) {
        super(message);
    }
}
