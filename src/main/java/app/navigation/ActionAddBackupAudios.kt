// Home's add-backup chooser to the add audio or documents screen, with its title.
package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melbeto.file.recovery.R

data class ActionAddBackupAudios(val titleId: Int) : NavDirections {
    /**
     * Navigation looks this id up on the current destination, so the action only resolves while
     * the home screen is showing.
     */
    override fun getActionId(): Int = R.id.action_homeFragment_to_addFileBackupFragment

    /**
     * The receiving screen reads its title's string resource under "titleId", so the key must be
     * spelled the same on both sides.
     */
    override fun getArguments(): Bundle = Bundle().apply { putInt("titleId", titleId) }
}
