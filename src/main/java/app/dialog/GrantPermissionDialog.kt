/*
 * Presents a grant-or-deny choice in which each button runs one callback. Because the dialog is
 * not cancelable, back presses and outside touches cannot close it without a callback.
 */
package app.dialog

import android.app.Activity
import app.databinding.TwoButtonImageBindingBase
import app.ui.BaseDialog
import app.utils.setSize
import com.melbeto.file.recovery.R

class GrantPermissionDialog(
    activity: Activity,
    val onGrantCallback: () -> Unit,
    val onDenyCallback: () -> Unit,
) :
    BaseDialog<TwoButtonImageBindingBase>(activity) {


    override val layoutId: Int
        get() = R.layout.dialog_grant_permission

    override fun initData() {

        mBinding.btnCancelTwoButton.setOnClickListener {
            // Deny runs its callback before dismissing, while grant dismisses first. Keep this
            // order if a callback depends on whether the dialog is still showing.
            onDenyCallback()
            dismiss()
        }

        mBinding.btnAcceptTwoButton.setOnClickListener {
            dismiss()
            onGrantCallback()
        }
    }

    override fun initViews() {
        setCancelable(false)
    }

    override fun observeData() {
        mBinding.imgTwoButton.setSize(704, 120)
    }
}
