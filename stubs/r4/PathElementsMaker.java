// Stand-in for the split-compat internals' class-loader path-element maker.
package r4;

import java.io.File;
import java.util.List;

public interface PathElementsMaker {
	Object[] makePathElements (Object classLoader, List files, File optimizedDirectory, List suppressedExceptions);
}
