// Stand-in for FancyShowCaseView's shrunk focused-view type (lanvenix.state.i_2): the view to point at.
package lanvenix.state

import android.view.View

open class i_2(val view: View)
