// Stand-in for a shrunk billing-library listener of purchase updates (result, purchases).
package androidx.navigation.dynamicfeatures.fragment.ui;

import java.util.List;

public interface a_2 {
	void b (Object billingResult, List purchases);
}
