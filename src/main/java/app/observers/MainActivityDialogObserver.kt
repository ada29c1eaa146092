/*
 * Shows a success dialog on each String emission, picking it from the Int in the shared
 * Ref.IntRef: 1 opens the backup dialog, 2 the restore dialog with the emitted string, and any
 * other value does nothing.
 */
package app.observers

import androidx.lifecycle.Observer
import app.dialog.BackupSuccessDialog
import app.dialog.RestoreSuccessDialog
import com.melbeto.file.recovery.ui.activities.MainActivity
import kotlin.jvm.internal.Ref

class MainActivityDialogObserver(
    private val valueToShowDialog: Ref.IntRef,
    private val activity: MainActivity
) : Observer<String?> {
    override fun onChanged(stringValue: String?) {
        when (valueToShowDialog.element) {
            1 -> BackupSuccessDialog(activity).show()
            // A null string with selector 2 throws NullPointerException.
            2 -> RestoreSuccessDialog(activity, stringValue!!).show()
        }
    }
}
