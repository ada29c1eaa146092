// Stand-in for play-services-basement's connection info (zzj), whose constructor is not public there.
package app.playservices;

import android.os.Bundle;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;

public final class zzj {
	public final Bundle bundle;
	public final Feature[] features;
	public final int connectionAttempt;
	public final ConnectionTelemetryConfiguration telemetry;

	public zzj (Bundle bundle, Feature[] features, int connectionAttempt, ConnectionTelemetryConfiguration telemetry) {
		this.bundle = bundle;
		this.features = features;
		this.connectionAttempt = connectionAttempt;
		this.telemetry = telemetry;
	}
}
