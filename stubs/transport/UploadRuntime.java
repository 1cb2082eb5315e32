// Stand-in for Firebase datatransport's TransportRuntime: its uploader. Compile-only.
package transport;

public abstract class UploadRuntime {
    public Uploader uploader;

    public static UploadRuntime getInstance() {
        // Always throws here, unlike TransportRuntime.getInstance, which returns the initialized
        // runtime.
        throw new UnsupportedOperationException();
    }

    public abstract static class Uploader {
        public abstract void upload(EventPayload context, int attempt);
    }
}
