// Stand-in for a shrunk ad-SDK runnable (billing.v) of an executor task; the ad SDK work it runs is not rebuilt here.
package billing;

import app.ads.dn0;

public final class v_2 implements Runnable {
	public final dn0 task;

	public v_2 (dn0 task) {
		this.task = task;
	}

	@Override
	public void run () {
	}
}
