// Stand-in for FancyShowCaseView's OnQueueListener (the library is not served); a property type only.
package me.toptas.fancyshowcase.listener

interface OnQueueListener
