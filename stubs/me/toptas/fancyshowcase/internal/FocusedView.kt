// Stand-in for FancyShowCaseView's focused-view holder (the library is not served).
package me.toptas.fancyshowcase.internal

import android.view.View

class FocusedView(override val view: View) : IFocusedView
