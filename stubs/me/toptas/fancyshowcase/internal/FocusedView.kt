// Stand-in for FancyShowCaseView's focused-view holder (the library is not served).
package me.toptas.fancyshowcase.internal

import android.view.View
import lanvenix.state.i_2

class FocusedView(view: View) : i_2(view)
