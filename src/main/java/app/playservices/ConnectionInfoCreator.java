/*
 * Rebuilds a zzj object from a parcel written in the SafeParcel layout. After the object header it
 * reads field headers up to the recorded end, filling a bundle, a feature array, a connection
 * attempt count and a telemetry configuration. Any field it never sees stays null or 0.
 */
package app.playservices;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;

public final class ConnectionInfoCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Bundle bundle = null;
        Feature[] features = null;
        ConnectionTelemetryConfiguration connectionTelemetryConfiguration = null;
        int connectionAttempt = 0;
        // Reads fields up to end. Order does not matter, and a repeated id keeps the
        // last value.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header, which are the field id. Ids 1 to
            // 4 are known, and the rest are skipped.
            char c = (char) header;
            if (c == 1) {
                bundle = SafeParcelReader.createBundle(parcel, header);
            } else if (c == 2) {
                features = SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
            } else if (c == 3) {
                connectionAttempt = SafeParcelReader.readInt(parcel, header);
            } else if (c != 4) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                connectionTelemetryConfiguration = SafeParcelReader.createParcelable(parcel, header, ConnectionTelemetryConfiguration.CREATOR);
            }
        }
        // Fails if reading did not stop exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzj(bundle, features, connectionAttempt, connectionTelemetryConfiguration);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new zzj[i];
    }
}
