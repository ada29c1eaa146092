// Stand-in for FancyShowCaseView's dashed-border settings, DashInfo (the library is not served); a property type only.
package me.toptas.fancyshowcase.internal

class DashInfo
