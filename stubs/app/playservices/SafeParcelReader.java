// Stand-in for play-services-basement's SafeParcelReader under its shrunk method names; the served reader does the work.
package app.playservices;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class SafeParcelReader {
	public static int r (Parcel parcel) {
		return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader (parcel);
	}

	public static Bundle a (Parcel parcel, int header) {
		return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createBundle (parcel, header);
	}

	public static <T> T[] h (Parcel parcel, int header, Parcelable.Creator<T> creator) {
		return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createTypedArray (parcel, header, creator);
	}

	public static int n (Parcel parcel, int header) {
		return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt (parcel, header);
	}

	public static void q (Parcel parcel, int header) {
		com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField (parcel, header);
	}

	public static <T extends Parcelable> T d (Parcel parcel, int header, Parcelable.Creator<T> creator) {
		return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createParcelable (parcel, header, creator);
	}

	public static void j (Parcel parcel, int end) {
		com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ensureAtEnd (parcel, end);
	}

	public static boolean k (Parcel parcel, int header) {
		return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readBoolean (parcel, header);
	}

	public static int[] c (Parcel parcel, int header) {
		return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createIntArray (parcel, header);
	}

	public static String e (Parcel parcel, int header) {
		return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString (parcel, header);
	}

	public static IBinder m (Parcel parcel, int header) {
		return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readIBinder (parcel, header);
	}
}
