// Back from the all-files-access settings screen: a granted access is posted as MessageEvent(1), as a
// granted runtime permission is.
package observers

import android.os.Build
import android.os.Environment
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.melbeto.file.recovery.data.MessageEvent
import org.greenrobot.eventbus.EventBus

object ResultCallback {
    /**
     * A single shared instance, so every launcher registered with it behaves the same way.
     */
    val instance = ActivityResultCallback<ActivityResult> {
        // The result code is ignored; only the live storage-manager check counts. Below API 30,
        // nothing is posted, because all-files access does not exist there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager()) {
            EventBus.getDefault().post(MessageEvent(MessageEvent.PERMISSION_GRANTED))
        }
    }
}
