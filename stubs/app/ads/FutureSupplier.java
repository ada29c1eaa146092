// Stand-in for the ad SDK's supplier of a signal result.
package app.ads;

public interface FutureSupplier {
	PendingResult supply ();
}
