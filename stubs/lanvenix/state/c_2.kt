// Stand-in for FancyShowCaseView's shrunk dashed-line settings (lanvenix.state.c_2); a property type only.
package lanvenix.state

class c_2
