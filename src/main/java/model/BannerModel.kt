// Title bar (item_title): the back icon's click.
package model

interface BannerModel {
    /**
     * The bar's only callback; implementers decide what the icon's click does.
     */
    fun onIconClick()
}
