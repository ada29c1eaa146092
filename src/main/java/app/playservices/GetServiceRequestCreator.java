/*
 * Converts a service request to and from the SafeParcel layout. write wraps its fields in an
 * object header, writes ints and booleans inline as a header word plus a value, and hands strings,
 * binders, arrays, the bundle and the parcelable to ParcelWriter. createFromParcel reads field
 * headers back until the recorded end and builds a GetServiceRequest from them. The two sides
 * agree only through the field ids, 1 to 8 and 10 to 15.
 */
package app.playservices;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;

import app.parcel.ParcelWriter;

public final class GetServiceRequestCreator implements Parcelable.Creator {
    /**
     * The flags argument i is passed on to every nested array and parcelable write.
     */
    public static void write(GetServiceRequest getServiceRequest, Parcel parcel, int i) {
        // finishHeader needs start to complete the header, so every field must be written between
        // the two calls.
        int start = ParcelWriter.beginHeader(parcel, 20293);
        int i2 = getServiceRequest.r;
        // The inline header words keep their field id in the low 16 bits, the part the reader's
        // char cast keeps: 262145 gives id 1, and 262146 and 262147 give 2 and 3.
        parcel.writeInt(262145);
        parcel.writeInt(i2);
        int i3 = getServiceRequest.s;
        parcel.writeInt(262146);
        parcel.writeInt(i3);
        int i4 = getServiceRequest.t;
        parcel.writeInt(262147);
        parcel.writeInt(i4);
        // Id 9 is never written, and ids 4 to 8 and 10 and 11 go through ParcelWriter.
        ParcelWriter.writeString(parcel, 4, getServiceRequest.u, false);
        ParcelWriter.writeBinder(parcel, 5, getServiceRequest.v, false);
        ParcelWriter.writeTypedArray(parcel, 6, getServiceRequest.w, i, false);
        ParcelWriter.writeBundle(parcel, 7, getServiceRequest.x, false);
        ParcelWriter.writeParcelable(parcel, 8, getServiceRequest.y, i, false);
        ParcelWriter.writeTypedArray(parcel, 10, getServiceRequest.z, i, false);
        ParcelWriter.writeTypedArray(parcel, 11, getServiceRequest.A, i, false);
        boolean flag = getServiceRequest.B;
        // 262156 carries id 12, and the boolean goes out as 1 or 0.
        parcel.writeInt(262156);
        parcel.writeInt(flag ? 1 : 0);
        int i5 = getServiceRequest.C;
        // 262157 and 262158 carry ids 13 and 14.
        parcel.writeInt(262157);
        parcel.writeInt(i5);
        boolean secondFlag = getServiceRequest.D;
        parcel.writeInt(262158);
        parcel.writeInt(secondFlag ? 1 : 0);
        ParcelWriter.writeString(parcel, 15, getServiceRequest.E, false);
        ParcelWriter.finishHeader(parcel, start);
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Every local starts at null, 0 or false, which is what the request receives for any id
        // absent from the parcel.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String callingPackage = null;
        IBinder binder = null;
        Scope[] scopes = null;
        Bundle bundle = null;
        Account account = null;
        Feature[] defaultFeatures = null;
        Feature[] apiFeatures = null;
        String attributionTag = null;
        int version = 0;
        int serviceId = 0;
        int clientVersion = 0;
        boolean requestingTelemetry = false;
        int connectionAttempt = 0;
        boolean attributionEnabled = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id, and a repeated id
            // overwrites the earlier value.
            switch ((char) header) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    serviceId = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    clientVersion = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    callingPackage = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    binder = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 6:
                    scopes = SafeParcelReader.createTypedArray(parcel, header, Scope.CREATOR);
                    break;
                case 7:
                    bundle = SafeParcelReader.createBundle(parcel, header);
                    break;
                // The char literals are plain ids: '\b' is 8, '\n' is 10, '\f' is 12 and '\r' is
                // 13.
                case '\b':
                    account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                    break;
                case '\n':
                    defaultFeatures = SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
                    break;
                case 11:
                    apiFeatures = SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
                    break;
                case '\f':
                    requestingTelemetry = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case '\r':
                    connectionAttempt = SafeParcelReader.readInt(parcel, header);
                    break;
                case 14:
                    attributionEnabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 15:
                    attributionTag = SafeParcelReader.createString(parcel, header);
                    break;
                // Unknown ids, including 9, go to skipUnknownField.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Fails if reading did not end exactly at the recorded end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The arguments follow id order, 1 to 15 without 9.
        return new GetServiceRequest(version, serviceId, clientVersion, callingPackage, binder, scopes, bundle, account, defaultFeatures, apiFeatures, requestingTelemetry, connectionAttempt, attributionEnabled, attributionTag);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new GetServiceRequest[i];
    }
}
