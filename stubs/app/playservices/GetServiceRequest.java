// Stand-in for play-services-basement's GetServiceRequest with the shrunk field names and public constructor its creator uses.
package app.playservices;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;

public final class GetServiceRequest {
	public final int r;
	public final int s;
	public final int t;
	public final String u;
	public final IBinder v;
	public final Scope[] w;
	public final Bundle x;
	public final Account y;
	public final Feature[] z;
	public final Feature[] A;
	public final boolean B;
	public final int C;
	public final boolean D;
	public final String E;

	/**
	 * The library replaces null scopes, extras and feature arrays with empty ones; these fields
	 * keep null as given.
	 */
	public GetServiceRequest (int version, int serviceId, int clientVersion, String callingPackage, IBinder accountAccessor, Scope[] scopes, Bundle extraArgs, Account account, Feature[] defaultFeatures, Feature[] apiFeatures, boolean requestingTelemetry, int connectionAttempt, boolean attributionEnabled, String attributionTag) {
		r = version;
		s = serviceId;
		t = clientVersion;
		u = callingPackage;
		v = accountAccessor;
		w = scopes;
		x = extraArgs;
		y = account;
		z = defaultFeatures;
		A = apiFeatures;
		B = requestingTelemetry;
		C = connectionAttempt;
		D = attributionEnabled;
		E = attributionTag;
	}
}
