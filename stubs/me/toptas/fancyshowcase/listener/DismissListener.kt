// Stand-in for FancyShowCaseView's DismissListener (the library is not served); a property type only.
package me.toptas.fancyshowcase.listener

interface DismissListener
