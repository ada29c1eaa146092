/*
 * Carries one message code with optional string, int, boolean and object payloads.
 */
package com.melbeto.file.recovery.data

data class MessageEvent(
    val messageCode:Int = 0,
    var stringVal:String = "",
    var intVal:Int = 0,
    val booleanVal:Boolean = false,
    var obj:Any? = null
) {
    companion object{
        const val PERMISSION_GRANTED = 1
        const val REMOVE_ADS = 2
    }
}
