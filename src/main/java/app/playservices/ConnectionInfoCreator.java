package app.playservices;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;

public final class ConnectionInfoCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int r = SafeParcelReader.r(parcel);
        Bundle bundle = null;
        Feature[] features = null;
        ConnectionTelemetryConfiguration connectionTelemetryConfiguration = null;
        int i = 0;
        // Reads fields until end position r. Order does not matter, and a repeated id keeps the
        // last value.
        while (parcel.dataPosition() < r) {
            int readInt = parcel.readInt();
            // The cast keeps the low 16 bits of the header as the field id.
            char c = (char) readInt;
            if (c == 1) {
                bundle = SafeParcelReader.a(parcel, readInt);
            } else if (c == 2) {
                features = SafeParcelReader.h(parcel, readInt, Feature.CREATOR);
            } else if (c == 3) {
                i = SafeParcelReader.n(parcel, readInt);
            } else if (c != 4) {
                SafeParcelReader.q(parcel, readInt);
            } else {
                connectionTelemetryConfiguration = SafeParcelReader.d(parcel, readInt, ConnectionTelemetryConfiguration.CREATOR);
            }
        }
        SafeParcelReader.j(parcel, r);
        // Absent fields stay null, or 0 for the int.
        return new zzj(bundle, features, i, connectionTelemetryConfiguration);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new zzj[i];
    }
}
