package app.ads2;

import java.io.Closeable;

/**
 * Singleton. close has no effect beyond touching the shared registry, so calling it more than once
 * is harmless.
 */
public final class SharedResource implements Closeable {
	public static final SharedResource INSTANCE = new SharedResource();

	@Override
	public void close() {
		// Nothing to release; only touches the shared registry.
		SharedRegistry.INSTANCE.getClass();
	}
}
