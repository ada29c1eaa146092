/*
 * Object-style wrappers around the view extensions, plus a reflective call that can reach a
 * private method declared anywhere up the class chain.
 */
package util

import android.view.View
import app.utils.setSize
import extensions.hide

/** The sizing and hiding helpers for callers that use an object, and a reflective call. */
object ViewSizer {
    fun setSize(view: View, width: Int, height: Int) = view.setSize(width, height)

    /**
     * Identical to setSize; both names exist for different callers.
     */
    fun resize(view: View, width: Int, height: Int) = view.setSize(width, height)

    fun hide(view: View) = view.hide()

    /** Calls the named one-argument method on target, looking through its class and superclasses. */
    @JvmStatic
    fun invokeMethod(target: Any, name: String, returnType: Class<*>, parameterType: Class<*>, argument: Any?): Any? {
        var type: Class<*>? = target.javaClass
        while (type != null) {
            val method = type.declaredMethods.firstOrNull {
                // The parameter list must match exactly, so a method declared with a supertype of
                // parameterType is not found.
                it.name == name && it.parameterTypes.contentEquals(arrayOf(parameterType))
            }
            if (method != null) {
                // Needed so private and protected methods can be called.
                method.isAccessible = true
                // cast throws ClassCastException when the result is not a returnType, and lets
                // null through, as a void method returns. invoke wraps any exception the method
                // throws in an InvocationTargetException.
                return returnType.cast(method.invoke(target, argument))
            }
            // The nearest declaration wins, so a subclass's version is found before its
            // superclass's.
            type = type.superclass
        }
        // Reached only after Object itself has been searched.
        throw NoSuchMethodException("$name(${parameterType.name}) in ${target.javaClass.name}")
    }
}
