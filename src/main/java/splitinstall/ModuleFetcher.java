/*
 * Contract for a fetch over a list that reports its outcome through a SplitInstallCallback.
 */
package splitinstall;

import java.util.List;

public interface ModuleFetcher {
    void fetch(List categories, SplitInstallCallback listener);
}
