// Sort header (item_title_sort): first = sort, second = back, third = delete, fourth = edit.
package model

/**
 * The method names give the icons' order, not their jobs; the comment above ties each one to its
 * action.
 */
interface TrashItemModel {
    fun onFirstIconClick()
    fun onSecondIconClick()
    fun onThirdIconClick()
    fun onFourthIconClick()
}
