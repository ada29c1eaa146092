/*
 * Binding adapters that set a view's background or a TextView's text from a resource id given in a
 * layout attribute. JvmName fixes the Java class name that generated binding code calls.
 */
@file:JvmName("BindingAdaptersKt")

package app.ui

import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import utils.AppLogger

@BindingAdapter("setBackgroundRes")
fun View.setBackgroundRes(res: Int) {
    try {
        setBackgroundResource(res)
    } catch (e: Exception) {
        AppLogger.error( "BindingAdapter setRes Exception", "setRes() called with: view = $this, res = $res")
    }
}

@BindingAdapter("setTextRes")
fun TextView.setTextRes(res: Int) {
    setText(res)
}
