// Stand-in for the ad SDK's view owner, held weakly by DispatchRunnable.
package com.google.android.gms.internal.ads;

public interface d2_2 extends f2_2 {
}
