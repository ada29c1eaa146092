/*
 * Navigation directions that carry one BackupModel as the "itemPhoto" argument with a fixed action
 * id; PhotoDetailFragmentArgs.fromBundle reads that same key back on the receiving side.
 */
package app.backup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melbeto.file.recovery.R
import com.melbeto.file.recovery.data.BackupModel
import java.io.Serializable

data class ActionBackedUpPhotoToPhotoDetail(
  val itemPhoto: BackupModel
) : NavDirections {
  override fun getActionId(): Int = R.id.action_backedUpPhotoVideoFragment_to_photoDetailFragment

  override fun getArguments(): Bundle {
      val result = Bundle()
      // Parcelable is checked first, so a type implementing both interfaces is stored as a
      // Parcelable; if it implements neither, building the arguments throws instead of producing a
      // Bundle.
      if (Parcelable::class.java.isAssignableFrom(BackupModel::class.java)) {
        result.putParcelable("itemPhoto", this.itemPhoto as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(BackupModel::class.java)) {
        result.putSerializable("itemPhoto", this.itemPhoto as Serializable)
      } else {
        throw UnsupportedOperationException(BackupModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  // Reports the navigation action's full name
  override fun toString(): String =
    "ActionBackedUpPhotoVideoFragmentToPhotoDetailFragment(itemPhoto=$itemPhoto)"
}
