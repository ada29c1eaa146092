// Stand-in for the ad SDK's task that runs on its own executor (c).
package app.ads;

import java.util.concurrent.Executor;

public final class dn0 {
	public Executor c;
}
