// Stand-in for FancyShowCaseView's focus shapes (the library is not served).
package me.toptas.fancyshowcase

enum class FocusShape { CIRCLE, ROUNDED_RECTANGLE }
