// Stand-in for FancyShowCaseView (not served): a small overlay over the screen that shows the showcase's title, closed by a touch.
package me.toptas.fancyshowcase

import android.app.Activity
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import lanvenix.state.ShowCaseTextConfig
import lanvenix.state.ShowcaseProperties

enum class FocusShape { CIRCLE, ROUNDED_RECTANGLE }

class FancyShowCaseView internal constructor(
    private val activity: Activity,
    private val props: ShowcaseProperties,
    private val config: ShowCaseTextConfig,
    private val dismissListener: u8.b_2?,
) : FrameLayout(activity) {

    fun show() {
        setBackgroundColor(if (props.backgroundColor != 0) props.backgroundColor else Color.argb(180, 0, 0, 0))
        val title = TextView(activity)
        title.text = config.title ?: props.title
        title.setTextColor(Color.WHITE)
        title.gravity = Gravity.CENTER
        if (props.titleSize > 0) {
            val unit = if (props.titleSizeUnit >= 0) props.titleSizeUnit else TypedValue.COMPLEX_UNIT_SP
            title.setTextSize(unit, props.titleSize.toFloat())
        }
        val gravity = if (props.titleGravity >= 0) props.titleGravity else Gravity.CENTER
        addView(title, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity))
        if (props.closeOnTouch) setOnClickListener { hide() }
        (activity.window.decorView as ViewGroup).addView(this, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    fun hide() {
        (parent as? ViewGroup)?.removeView(this)
        dismissListener?.onDismiss(props.fancyId)
    }
}
