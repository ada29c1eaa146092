// Home to the backed-up photos or videos screen, with the type to list.
package directions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melbeto.file.recovery.R
import com.melbeto.file.recovery.data.TypeBackup

data class ToVisualBackupAction(val typeBackup: TypeBackup) : NavDirections {
    /**
     * Works only from the home destination, since navigation looks the action up there.
     */
    override fun getActionId(): Int = R.id.action_homeFragment_to_backedUpPhotoVideoFragment

    /**
     * The receiving screen reads the enum back under "typeBackup" and lists only backups of that
     * type.
     */
    override fun getArguments(): Bundle = Bundle().apply { putSerializable("typeBackup", typeBackup) }
}
