// Stand-in for FancyShowCaseView's shrunk view-inflate listener (u8.d_2); a property type only.
package u8

interface d_2
