// Detail title bar (item_title_detail): primary = back, secondary = more, tertiary = share.
package app.model

/**
 * One callback per icon of the detail title bar; an implementer supplies all three clicks.
 */
interface PhotoModel {
    fun onPrimaryClick()
    fun onSecondaryClick()
    fun onTertiaryClick()
}
