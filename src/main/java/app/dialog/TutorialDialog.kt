/*
 * Shows the tutorial pages in a pager with a linked indicator, and all of the setup happens in
 * initViews.
 */
package app.dialog

import android.app.Activity
import app.click.TutorialAdapter
import utils.AppLogger
import app.databinding.TutorialBinding
import app.ui.BaseDialog
import com.melbeto.file.recovery.R

class TutorialDialog(activity: Activity) : BaseDialog<TutorialBinding>(activity) {

    override val layoutId: Int
        get() = R.layout.dialog_tutorial

    override fun initData() {
    }

    override fun initViews() {
        val listAdapter = TutorialAdapter()
        mBinding.pager.adapter = listAdapter
        AppLogger.d("TAG1", "initViews() called listAdapter = ${listAdapter.itemCount} -- ${mBinding.pager.adapter}")
        // The indicator is attached after the adapter is assigned, so it is bound to a pager that
        // already has its content.
        mBinding.indicator.setViewPager(mBinding.pager)
    }

    override fun observeData() {

    }
}
