package generated;

/**
 * Owner of a generated component: the application, the activities and the injected fragments hand
 * out the component their fields are injected from.
 */
public interface GeneratedComponentOwner {
    /**
     * Implementations here build the component once and return that instance afterwards.
     */
    Object generatedComponent();
}
