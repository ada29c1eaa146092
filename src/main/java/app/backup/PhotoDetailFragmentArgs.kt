/*
 * Rebuilds the required itemPhoto argument from a navigation Bundle and throws when the key is
 * missing, when it holds null, or when BackupModel cannot be stored in a Bundle.
 */
package app.backup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.melbeto.file.recovery.data.BackupModel
import java.io.Serializable

data class PhotoDetailFragmentArgs(
  val itemPhoto: BackupModel
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PhotoDetailFragmentArgs {
      // The class loader is set before any read so the Bundle can unpack BackupModel, a class
      // belonging to this app.
      bundle.classLoader = PhotoDetailFragmentArgs::class.java.classLoader
      val __itemPhoto : BackupModel?
      if (bundle.containsKey("itemPhoto")) {
        if (Parcelable::class.java.isAssignableFrom(BackupModel::class.java) ||
            Serializable::class.java.isAssignableFrom(BackupModel::class.java)) {
          __itemPhoto = bundle.get("itemPhoto") as BackupModel?
        } else {
          throw UnsupportedOperationException(BackupModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null still fails, because itemPhoto is non-null.
        if (__itemPhoto == null) {
          throw IllegalArgumentException("Argument \"itemPhoto\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"itemPhoto\" is missing and does not have an android:defaultValue")
      }
      return PhotoDetailFragmentArgs(__itemPhoto)
    }
  }
}
