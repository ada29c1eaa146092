// Stand-in for FancyShowCaseView's FancyImageView (the library is not served); a property type only.
package me.toptas.fancyshowcase.internal

class FancyImageView
