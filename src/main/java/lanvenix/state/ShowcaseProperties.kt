/*
 * Holds all the state for one showcase in a single mutable object. It keeps appearance and
 * behaviour settings with defaults: size factors of 1.0, round-rect radius 20, close on touch,
 * circle focus shape and a 400 animation duration. It also keeps geometry filled in at runtime,
 * such as the center, focus position and focus circle and rectangle sizes, which all start at 0.
 * The rest is listeners and the focused and clickable targets. titleGravity, titleSize and
 * titleSizeUnit default to -1 rather than 0. As a data class, equals, hashCode and copy cover
 * every constructor property. Every property is a var except animationDuration, which is fixed
 * once constructed. Being internal, it is visible only inside its own module.
 */
package lanvenix.state

import me.toptas.fancyshowcase.FocusShape
import me.toptas.fancyshowcase.internal.DashInfo
import me.toptas.fancyshowcase.internal.FancyImageView
import me.toptas.fancyshowcase.internal.IFocusedView
import me.toptas.fancyshowcase.listener.AnimationListener
import me.toptas.fancyshowcase.listener.DismissListener
import me.toptas.fancyshowcase.listener.OnQueueListener
import me.toptas.fancyshowcase.listener.OnViewInflateListener

/**
 * Holds state of a showcase
 */
internal data class ShowcaseProperties(
    var title: String? = null,
    var fancyId: String? = null,

    // Properties
    var focusCircleRadiusFactor: Double = 1.0,
    var focusRectSizeFactor: Double = 1.0,
    var backgroundColor: Int = 0,
    var focusBorderColor: Int = 0,
    var titleGravity: Int = -1,
    var titleStyle: Int = 0,
    var titleSize: Int = -1,
    var titleSizeUnit: Int = -1,
    var customViewRes: Int = 0,
    var focusBorderSize: Int = 0,
    var dashedLineInfo: DashInfo? = null,
    var roundRectRadius: Int = 20,
    var closeOnTouch: Boolean = true,
    var enableTouchOnFocusedView: Boolean = false,
    var fitSystemWindows: Boolean = false,
    var focusShape: FocusShape = FocusShape.CIRCLE,
    var delay: Long = 0L,
    var autoPosText: Boolean = false,
    val animationDuration: Int = 400,
    var focusAnimationMaxValue: Double = 20.0,
    var focusAnimationStep: Double = 1.0,

    // Variables
    var centerX: Int = 0,
    var centerY: Int = 0,
    var focusPositionX: Int = 0,
    var focusPositionY: Int = 0,
    var focusCircleRadius: Int = 0,
    var focusRectangleWidth: Int = 0,
    var focusRectangleHeight: Int = 0,
    var focusAnimationEnabled: Boolean = true,

    // Listeners
    var viewInflateListener: OnViewInflateListener? = null,
    var animationListener: AnimationListener? = null,
    var fancyImageView: FancyImageView? = null,
    var dismissListener: DismissListener? = null,
    var queueListener: OnQueueListener? = null,

    // Targets
    var focusedView: IFocusedView? = null,
    var clickableView: IFocusedView? = null
) {
    // Replaces the generated toString and labels the output "Properties" instead of the class
    // name. It lists every constructor property by hand, so a newly added property appears in log
    // output only if it is also added to this string.
    override fun toString(): String =
        "Properties(title=$title, fancyId=$fancyId, focusCircleRadiusFactor=$focusCircleRadiusFactor, " +
            "focusRectSizeFactor=$focusRectSizeFactor, backgroundColor=$backgroundColor, " +
            "focusBorderColor=$focusBorderColor, titleGravity=$titleGravity, titleStyle=$titleStyle, " +
            "titleSize=$titleSize, titleSizeUnit=$titleSizeUnit, customViewRes=$customViewRes, " +
            "focusBorderSize=$focusBorderSize, dashedLineInfo=$dashedLineInfo, roundRectRadius=$roundRectRadius, " +
            "closeOnTouch=$closeOnTouch, enableTouchOnFocusedView=$enableTouchOnFocusedView, " +
            "fitSystemWindows=$fitSystemWindows, focusShape=$focusShape, delay=$delay, autoPosText=$autoPosText, " +
            "animationDuration=$animationDuration, focusAnimationMaxValue=$focusAnimationMaxValue, " +
            "focusAnimationStep=$focusAnimationStep, centerX=$centerX, centerY=$centerY, " +
            "focusPositionX=$focusPositionX, focusPositionY=$focusPositionY, focusCircleRadius=$focusCircleRadius, " +
            "focusRectangleWidth=$focusRectangleWidth, focusRectangleHeight=$focusRectangleHeight, " +
            "focusAnimationEnabled=$focusAnimationEnabled, viewInflateListener=$viewInflateListener, " +
            "animationListener=$animationListener, fancyImageView=$fancyImageView, " +
            "dismissListener=$dismissListener, queueListener=$queueListener, focusedView=$focusedView, " +
            "clickableView=$clickableView)"
}
