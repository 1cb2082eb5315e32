package entrypoints;

/** An entry point into the singleton component, which implements it. */
public interface ProviderComponent {
}
