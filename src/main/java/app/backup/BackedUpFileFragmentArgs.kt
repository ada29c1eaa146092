/*
 * Rebuilds the required typeBackup argument from a navigation Bundle and throws when the key is
 * absent, when it holds null, or when the type cannot be stored in a Bundle.
 */
package app.backup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.melbeto.file.recovery.data.TypeBackup
import java.io.Serializable

data class BackedUpFileFragmentArgs(
  val typeBackup: TypeBackup
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): BackedUpFileFragmentArgs {
      // The class loader is set before any read so the Bundle can unpack TypeBackup, a class
      // belonging to this app.
      bundle.classLoader = BackedUpFileFragmentArgs::class.java.classLoader
      val __typeBackup : TypeBackup?
      if (bundle.containsKey("typeBackup")) {
        if (Parcelable::class.java.isAssignableFrom(TypeBackup::class.java) ||
            Serializable::class.java.isAssignableFrom(TypeBackup::class.java)) {
          __typeBackup = bundle.get("typeBackup") as TypeBackup?
        } else {
          throw UnsupportedOperationException(TypeBackup::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null still fails, because the typeBackup field is
        // non-null.
        if (__typeBackup == null) {
          throw IllegalArgumentException("Argument \"typeBackup\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"typeBackup\" is missing and does not have an android:defaultValue")
      }
      return BackedUpFileFragmentArgs(__typeBackup)
    }
  }
}
