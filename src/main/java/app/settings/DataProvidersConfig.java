package app.settings;

import com.google.gson.annotations.SerializedName;

/**
 * Per-provider delays read from two-letter keys. Unset ones stay null.
 */
public class DataProvidersConfig {
    @SerializedName("db")
    public DelayConfig DropboxDataProvider;

    @SerializedName("gh")
    public DelayConfig GithubDataProvider;

    @SerializedName("ws")
    public DelayConfig WebserviceDataProvider;

    @SerializedName("dy")
    public DelayConfig DynamicDataProvider;
}
