// Stand-in for the ad SDK's listenable future of a signal result.
package app.ads;

import java.util.concurrent.CompletableFuture;

public class PendingResult<V> extends CompletableFuture<V> {
}
