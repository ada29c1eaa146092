/*
 * Tells the user that a restore has finished. It shows the given link inside a formatted message,
 * with a single button that only dismisses the dialog.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import androidx.core.graphics.drawable.toDrawable
import app.databinding.RestoreSuccessBinding
import app.utils.setSize
import com.melbeto.file.recovery.R

class RestoreSuccessDialog(activity: Activity, val link: String) : Dialog(activity) {
    private lateinit var mBinding: RestoreSuccessBinding

    init {
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        mBinding = RestoreSuccessBinding.inflate(layoutInflater)

        setContentView(mBinding.root)

        mBinding.run {
            linkText.text = context.getString(R.string.restore_link, link)
            imageView.setSize(608, 392)
            confirmButton.setSize(348, 112)

            confirmButton.setOnClickListener {
                dismiss()
            }
        }
    }
}
