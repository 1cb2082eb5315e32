package info;

/**
 * A detail result of a live connection: the speed ("primary" down, "secondary" up, with a label)
 * or the measured ping text.
 */
public final class ConnectionInfo {
    public final String primary;
    public final String secondary;
    public final String label;
    public final String pingText;

    /**
     * StateListener hands an event carrying one of these to onEvent with the connection's state.
     */
    public ConnectionInfo(String primary, String secondary, String label, String pingText) {
        this.primary = primary;
        this.secondary = secondary;
        this.label = label;
        this.pingText = pingText;
    }
}
