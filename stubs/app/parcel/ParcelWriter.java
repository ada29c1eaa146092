// Stand-in for play-services-basement's SafeParcelWriter under the names GetServiceRequestCreator uses; the served writer does the work.
package app.parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ParcelWriter {
	/** Writes the object header for id with a size to be filled in by finishHeader; returns where the body starts. */
	public static int beginHeader (Parcel parcel, int id) {
		parcel.writeInt (0xFFFF0000 | id);
		parcel.writeInt (0);
		return parcel.dataPosition ();
	}

	public static void finishHeader (Parcel parcel, int start) {
		int end = parcel.dataPosition ();
		parcel.setDataPosition (start - 4);
		parcel.writeInt (end - start);
		parcel.setDataPosition (end);
	}

	public static void writeString (Parcel parcel, int id, String value, boolean writeNull) {
		SafeParcelWriter.writeString (parcel, id, value, writeNull);
	}

	public static void writeBinder (Parcel parcel, int id, IBinder value, boolean writeNull) {
		SafeParcelWriter.writeIBinder (parcel, id, value, writeNull);
	}

	public static <T extends Parcelable> void writeTypedArray (Parcel parcel, int id, T[] value, int flags, boolean writeNull) {
		SafeParcelWriter.writeTypedArray (parcel, id, value, flags, writeNull);
	}

	public static void writeBundle (Parcel parcel, int id, Bundle value, boolean writeNull) {
		SafeParcelWriter.writeBundle (parcel, id, value, writeNull);
	}

	public static void writeParcelable (Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
		SafeParcelWriter.writeParcelable (parcel, id, value, flags, writeNull);
	}
}
