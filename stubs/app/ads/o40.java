// Stand-in for the ad SDK's registry of listeners (r).
package app.ads;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class o40 {
	public final Set<n40> r = new CopyOnWriteArraySet<> ();
}
