// Stand-in for the feature-delivery SplitInstallManager, with the five calls SwitchingSplitInstallManager forwards.
package splitinstall;

import java.util.Set;

import com.google.android.gms.tasks.Task;

import q4.ActivityLauncher;

/**
 * Play's SplitInstallManager also has cancelInstall and getSessionStates, which this stub lacks.
 */
public interface SplitInstallManager {
	Set<String> getInstalledModules ();

	Task startInstall (StateListener listener);

	void registerListener (SplitStateListener listener);

	void unregisterListener (SplitStateListener listener);

	boolean startConfirmationDialogForResult (SplitRequest request, ActivityLauncher launcher, int requestCode);
}
