// Stand-in for the ad SDK's reflective signal lookup: a reads an encoded class or method name, which this host cannot read (no decoder).
package app.ads;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;

import com.google.android.gms.internal.ads.zzaaw;

public final class a1_2 {
	public w2.x_2 a;
	public String b;
	public String c;
	public Method d;
	public Class<?>[] e;
	public final CountDownLatch f = new CountDownLatch (1);

	public String a (byte[] key, String encoded) throws zzaaw, UnsupportedEncodingException {
		throw new zzaaw ("Encoded signal names cannot be read here");
	}
}
