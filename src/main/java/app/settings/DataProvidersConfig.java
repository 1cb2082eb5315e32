package app.settings;

import annotations.ConfigKey;

/**
 * Per-provider delays read from two-letter keys. Unset ones stay null.
 */
public class DataProvidersConfig {
    @ConfigKey("db")
    public DelayConfig DropboxDataProvider;

    @ConfigKey("gh")
    public DelayConfig GithubDataProvider;

    @ConfigKey("ws")
    public DelayConfig WebserviceDataProvider;

    @ConfigKey("dy")
    public DelayConfig DynamicDataProvider;
}
