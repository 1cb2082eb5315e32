// Stand-in for Google Mobile Ads' internal settable future.
package adutil;

import java.util.concurrent.CompletableFuture;

public final class ResultFuture extends CompletableFuture {
}
