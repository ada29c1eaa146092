/*
 * Supplies RandomBase with the java.util.Random returned by its ImplStorage's get.
 */
package random

class ThreadLocalJavaRandom : RandomBase() {
    private val implStorage = ImplStorage()
    override fun getRandom(): java.util.Random {
        return implStorage.get()
    }
}
