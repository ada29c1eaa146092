// Stand-in for the ad SDK's ad request metadata parcel.
package com.google.android.gms.internal.ads;

public final class zzcbj {
}
