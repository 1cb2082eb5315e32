package fragment;

/**
 * What a ProgressCountdownTimer moves forward: the splash screen or the connect loading dialog.
 */
public interface ProgressTarget {
}
