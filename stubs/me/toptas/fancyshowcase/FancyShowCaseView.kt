// Stand-in for FancyShowCaseView (not served): a dimmed overlay over the activity, focused view
// included, with the title placed as titleGravity says; a touch closes it.
package me.toptas.fancyshowcase

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import lanvenix.state.ShowCaseTextConfig
import lanvenix.state.ShowcaseProperties

class FancyShowCaseView internal constructor(
    private val activity: Activity,
    private val properties: ShowcaseProperties,
    private val textConfig: ShowCaseTextConfig,
    private val tag: Any?,
) {
    /**
     * Draws only a dimmed overlay with the title; the real library also cuts a focus shape around
     * the focused view and animates it.
     */
    fun show() {
        val root = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val overlay = FrameLayout(activity).apply { setBackgroundColor(Color.argb(176, 0, 0, 0)) }
        val title = TextView(activity).apply {
            text = properties.title ?: textConfig.title
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
            if (properties.titleSize > 0) setTextSize(properties.titleSizeUnit, properties.titleSize.toFloat())
        }
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.gravity = if (properties.titleGravity >= 0) properties.titleGravity else Gravity.CENTER
        overlay.addView(title, params)
        if (properties.closeOnTouch) overlay.setOnClickListener { root.removeView(overlay) }
        root.addView(overlay, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }
}
