// Stand-in for FancyShowCaseView's shrunk internals that the showcase properties name (dashed line c_2, image view h_2, focused view i_2) and its text settings.
package lanvenix.state

class c_2

class h_2

interface i_2

class ShowCaseTextConfig {
    var title: CharSequence? = null
}
