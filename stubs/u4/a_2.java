// Stand-in for the split-compat internals' holder of the split storage (a), which DispatchRunnable cleans up.
package u4;

import java.io.IOException;

public final class a_2 {
	public Storage a;

	public interface Storage {
		void d () throws IOException;
	}
}
