// Stand-in for a Play services API client as the availability cache in app.util.DispatchHolder reads
// it: the Play services version it requires.
package app.util;

public interface ApiClient {
    int getRequiredVersion();
}
