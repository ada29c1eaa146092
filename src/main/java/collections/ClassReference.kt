/*
 * Wraps a Java class as a JvmClassProvider; equality and hash follow the wrapped class only, and
 * moduleName is not stored.
 */
package collections

class ClassReference(val jClass: Class<*>, moduleName: String) : JvmClassProvider {
    override fun getJavaClass(): Class<*> {
        return jClass
    }

    override fun equals(other: Any?): Boolean =
        other is ClassReference && jClass == other.jClass

    override fun hashCode(): Int =
        jClass.hashCode()

    override fun toString(): String {
       return jClass.toString() + " (Kotlin reflection is not available)"
    }
}
