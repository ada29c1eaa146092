// Stand-in for FancyShowCaseView's IFocusedView (the library is not served): the view to point at.
package me.toptas.fancyshowcase.internal

import android.view.View

interface IFocusedView {
    val view: View
}
