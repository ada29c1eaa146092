/*
 * Navigation arguments holding the add-file backup screen's one required integer, titleId, rebuilt
 * from a Bundle by fromBundle.
 */
package app.backup.observers

import android.os.Bundle
import androidx.navigation.NavArgs

data class AddFileBackupFragmentArgs(
    val titleId: Int,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddFileBackupFragmentArgs {
            bundle.setClassLoader(AddFileBackupFragmentArgs::class.java.classLoader)
            val __titleId : Int
            if (bundle.containsKey("titleId")) {
                __titleId = bundle.getInt("titleId")
            } else {
                // A bundle without the titleId key fails here, while a bundle with titleId=5
                // yields AddFileBackupFragmentArgs(5) through getInt.
                throw IllegalArgumentException("Required argument \"titleId\" is missing and does not have an android:defaultValue")
            }
            return AddFileBackupFragmentArgs(__titleId)
        }
    }
}
