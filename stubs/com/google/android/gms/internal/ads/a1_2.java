// Stand-in for the ad SDK's scion task executor holder (shrunk a1), which names its worker threads.
package com.google.android.gms.internal.ads;

public final class a1_2 {
}
