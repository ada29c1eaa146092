// Stand-in for FancyShowCaseView's wrapper of the view a showcase focuses on.
package me.toptas.fancyshowcase.internal

import android.view.View
import lanvenix.state.i_2

class FocusedView(val view: View) : i_2
