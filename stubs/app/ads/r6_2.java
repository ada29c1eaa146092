// Stand-in for the ad SDK's ad load result factory (h): an error code with no ad.
package app.ads;

public final class r6_2 {
	public final int code;
	public final Object ad;
	public final Object info;

	private r6_2 (int code, Object ad, Object info) {
		this.code = code;
		this.ad = ad;
		this.info = info;
	}

	public static r6_2 h (int code, Object ad, Object info) {
		return new r6_2 (code, ad, info);
	}
}
