// Stand-in for the feature-delivery SplitInstallManager, with the five calls SwitchingSplitInstallManager forwards.
package splitinstall;

import java.util.Set;

import q4.ActivityLauncher;
import y4.PackTask;

public interface SplitInstallManager {
	Set<String> getInstalledModules ();

	PackTask startInstall (StateListener listener);

	void registerListener (SplitStateListener listener);

	void unregisterListener (SplitStateListener listener);

	boolean startConfirmationDialogForResult (SplitRequest request, ActivityLauncher launcher, int requestCode);
}
