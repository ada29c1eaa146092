// Stand-in for the ad SDK's ad response info parcel.
package com.google.android.gms.internal.ads;

public final class zzbdn {
}
