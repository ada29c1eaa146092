// Stand-in for FancyShowCaseView's shrunk queue listener (u8.c_2); a property type only.
package u8

interface c_2
