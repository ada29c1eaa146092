// Stand-in for FancyShowCaseView's shrunk dismiss listener (u8.b_2); a property type only.
package u8

interface b_2
