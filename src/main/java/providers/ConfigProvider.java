package providers;

/**
 * A source of the data document, as the component hands it out.
 */
public interface ConfigProvider {
}
