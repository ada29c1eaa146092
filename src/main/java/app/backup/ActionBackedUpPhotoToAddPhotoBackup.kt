/*
 * Navigation directions that pair a fixed action id with a new Bundle on each call, holding
 * titleId, which the destination must read back under the matching "titleId" key.
 */
package app.backup

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melbeto.file.recovery.R

data class ActionBackedUpPhotoToAddPhotoBackup(
  val titleId: Int
) : NavDirections {
  override fun getActionId(): Int = R.id.action_backedUpPhotoVideoFragment_to_addPhotoVideoBackupFragment

  override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("titleId", this.titleId)
      return result
    }

  // Reports the navigation action's full name
  override fun toString(): String =
    "ActionBackedUpPhotoVideoFragmentToAddPhotoVideoBackupFragment(titleId=$titleId)"
}
