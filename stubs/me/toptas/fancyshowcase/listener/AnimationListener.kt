// Stand-in for FancyShowCaseView's AnimationListener (the library is not served); a property type only.
package me.toptas.fancyshowcase.listener

interface AnimationListener
