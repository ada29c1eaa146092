// Stand-in for FancyShowCaseView's shrunk animation listener (u8.a_2); a property type only.
package u8

interface a_2
