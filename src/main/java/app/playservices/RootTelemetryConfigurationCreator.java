package app.playservices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;

public final class RootTelemetryConfigurationCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int r = SafeParcelReader.r(parcel);
        RootTelemetryConfiguration rootTelemetryConfiguration = null;
        int[] ints = null;
        int[] moreInts = null;
        boolean flag = false;
        boolean secondFlag = false;
        int i = 0;
        // Fields may arrive in any order. Repeated ids keep the last value, and unknown ids go to
        // q.
        while (parcel.dataPosition() < r) {
            int readInt = parcel.readInt();
            // (char) keeps the low 16 bits as the field id, so ids 1 to 6 match the cases.
            switch ((char) readInt) {
                case 1:
                    rootTelemetryConfiguration = SafeParcelReader.d(parcel, readInt, RootTelemetryConfiguration.CREATOR);
                    break;
                case 2:
                    // Ids 2 and 3 both read booleans, so swapping them would silently exchange
                    // flag and secondFlag.
                    flag = SafeParcelReader.k(parcel, readInt);
                    break;
                case 3:
                    secondFlag = SafeParcelReader.k(parcel, readInt);
                    break;
                case 4:
                    ints = SafeParcelReader.c(parcel, readInt);
                    break;
                case 5:
                    i = SafeParcelReader.n(parcel, readInt);
                    break;
                case 6:
                    moreInts = SafeParcelReader.c(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.q(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.j(parcel, r);
        // Constructor order differs from id order: the int from id 5 comes before the array from
        // id 6. Absent arrays stay null, flags stay false and the int stays 0.
        return new ConnectionTelemetryConfiguration(rootTelemetryConfiguration, flag, secondFlag, ints, i, moreInts);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ConnectionTelemetryConfiguration[i];
    }
}
