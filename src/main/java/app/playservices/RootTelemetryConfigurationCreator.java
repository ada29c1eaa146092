/*
 * Reads a ConnectionTelemetryConfiguration from a parcel in the SafeParcel layout. After the
 * object header it loops over field headers up to the recorded end, taking a nested
 * RootTelemetryConfiguration, two flags, two int arrays and a count. It then builds the result
 * from them.
 */
package app.playservices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;

public final class RootTelemetryConfigurationCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // end is where this object's data stops, and both the loop and the final check depend on
        // it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Any field the parcel lacks stays null, false or 0 in the result.
        RootTelemetryConfiguration rootTelemetryConfiguration = null;
        int[] methodInvocationMethodKeyAllowlist = null;
        int[] methodInvocationMethodKeyDisallowlist = null;
        boolean methodInvocationTelemetryEnabled = false;
        boolean methodTimingTelemetryEnabled = false;
        int maxMethodInvocationsLogged = 0;
        // Fields may arrive in any order. Repeated ids keep the last value, and unknown ids go to
        // skipUnknownField.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header, which are the field id.
            switch ((char) header) {
                case 1:
                    rootTelemetryConfiguration = SafeParcelReader.createParcelable(parcel, header, RootTelemetryConfiguration.CREATOR);
                    break;
                case 2:
                    // Ids 2 and 3 both read booleans, so swapping them would silently exchange
                    // methodInvocationTelemetryEnabled and methodTimingTelemetryEnabled.
                    methodInvocationTelemetryEnabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    methodTimingTelemetryEnabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    // Ids 4 and 6 both read int arrays: 4 is the allowlist and 6 the disallowlist,
                    // with the count at 5 between them.
                    methodInvocationMethodKeyAllowlist = SafeParcelReader.createIntArray(parcel, header);
                    break;
                case 5:
                    maxMethodInvocationsLogged = SafeParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    methodInvocationMethodKeyDisallowlist = SafeParcelReader.createIntArray(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Fails if reading did not stop exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The arguments follow id order, 1 to 6.
        return new ConnectionTelemetryConfiguration(rootTelemetryConfiguration, methodInvocationTelemetryEnabled, methodTimingTelemetryEnabled, methodInvocationMethodKeyAllowlist, maxMethodInvocationsLogged, methodInvocationMethodKeyDisallowlist);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ConnectionTelemetryConfiguration[i];
    }
}
