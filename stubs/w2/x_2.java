// Stand-in for the ad SDK's signal helper (shrunk w2.x): Context, class loader, key and advertising id client.
package w2;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public final class x_2 {
	public static int r;
	public Context a;
	public ClassLoader c;
	public byte[] e;
	public AdvertisingIdClient f;
	public boolean i;
}
