package observers

import android.os.Build
import android.os.Environment
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.melbeto.file.recovery.data.MessageEvent
import org.greenrobot.eventbus.EventBus

/** Back from the all-files-access settings screen: a granted access posts MessageEvent(1). */
class ResultCallback private constructor() : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager()) {
            EventBus.getDefault().post(MessageEvent(1))
        }
    }

    companion object {
        @JvmField
        val instance = ResultCallback()
    }
}
