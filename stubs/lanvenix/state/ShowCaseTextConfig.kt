// Stand-in for FancyShowCaseView's text settings (the library is not served).
package lanvenix.state

class ShowCaseTextConfig {
    var title: String? = null
}
