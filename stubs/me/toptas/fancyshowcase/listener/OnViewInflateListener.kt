// Stand-in for FancyShowCaseView's OnViewInflateListener (the library is not served); a property type only.
package me.toptas.fancyshowcase.listener

interface OnViewInflateListener
