// Stand-in for the ad SDK's receiver of ad response info (shrunk method c).
package app.ads;

import com.google.android.gms.internal.ads.zzbdn;

public interface ResponseSink {
	void c (zzbdn responseInfo);
}
