// Stand-in for a shrunk ad-SDK runnable (billing.l) of an executor task; the ad SDK work it runs is not rebuilt here.
package billing;

import com.google.android.gms.internal.ads.q3_2;

public final class l_2 implements Runnable {
	public final q3_2 task;

	public l_2 (q3_2 task) {
		this.task = task;
	}

	@Override
	public void run () {
	}
}
