// Stand-in for FancyShowCaseView's shrunk image view (lanvenix.state.h_2); a property type only.
package lanvenix.state

class h_2
