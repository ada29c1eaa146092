// Stand-in for the ad SDK's futures helper (shrunk c0.b): a result that is already complete.
package com.google.android.gms.internal.ads;

import app.ads.PendingResult;

public final class c0_2 {
	public static <V> PendingResult<V> b (V value) {
		PendingResult<V> result = new PendingResult<> ();
		result.complete (value);
		return result;
	}

	public static Combiner s (java.util.List<ads.PendingResult> results) {
		return new Combiner (results);
	}

	/** Runs a combiner on an executor once all the results are complete. */
	public static final class Combiner {
		private final java.util.List<ads.PendingResult> results;

		Combiner (java.util.List<ads.PendingResult> results) {
			this.results = results;
		}

		public ads.PendingResult c (java.util.concurrent.Callable<?> combiner, java.util.concurrent.Executor executor) {
			ads.PendingResult combined = new ads.PendingResult ();
			java.util.concurrent.CompletableFuture.allOf (results.toArray (new java.util.concurrent.CompletableFuture[0])).whenCompleteAsync ((done, error) -> {
				try {
					combined.complete (combiner.call ());
				} catch (Exception e) {
					combined.completeExceptionally (e);
				}
			}, executor);
			return combined;
		}
	}
}
