/*
 * Navigation directions that pair a fixed action id with a fresh Bundle holding titleId, which the
 * destination must read back under the same "titleId" key.
 */
package app.backup

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melbeto.file.recovery.R

data class ActionBackedUpFileToAddFileBackup(
  val titleId: Int
) : NavDirections {
  override fun getActionId(): Int = R.id.action_backedUpFileFragment_to_addFileBackupFragment

  override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("titleId", this.titleId)
      return result
    }

  // Reports the navigation action's full name
  override fun toString(): String =
    "ActionBackedUpFileFragmentToAddFileBackupFragment(titleId=$titleId)"
}
