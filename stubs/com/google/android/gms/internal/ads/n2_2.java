// Stand-in for the ad SDK's ad container view and its spacer view.
package com.google.android.gms.internal.ads;

import android.view.View;
import android.widget.FrameLayout;

public final class n2_2 {
	public FrameLayout t;
	public View w;
}
