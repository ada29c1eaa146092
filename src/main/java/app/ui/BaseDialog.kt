/*
 * Base class for full-window dialogs built with data binding. The constructor removes the title
 * bar, makes the window background transparent, inflates the subclass's layoutId and sets it as
 * content. On first show, onCreate calls initViews, initData and observeData in that order, so
 * views exist before data is loaded and observed.
 */
package app.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.melbeto.file.recovery.R

abstract class BaseDialog<VB : ViewDataBinding>(
    context: Context,
    themeResId: Int = R.style.ThemeDialog
) : Dialog(context, themeResId) {

    /**
     * Assigned in init, so it is ready before any of the hooks run.
     */
    lateinit var mBinding: VB

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A transparent window background lets the layout's own shape and corners show instead of
        // the default dialog frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        mBinding =
            DataBindingUtil.inflate(LayoutInflater.from(getContext()), layoutId, null, false)
        setContentView(mBinding.root)
    }

    // The hooks run on first show, once the subclass's own properties are set.
    override fun onCreate(savedInstanceState: Bundle?) {
        initViews()
        initData()
        observeData()
    }

    abstract val layoutId: Int
    abstract fun initViews()
    abstract fun initData()
    abstract fun observeData()
}
