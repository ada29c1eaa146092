/*
 * Adapts a subclass-supplied java.util.Random to Kotlin's Random.
 */
package random

import kotlin.random.Random

abstract class RandomBase : Random() {
    abstract fun getRandom(): java.util.Random

    override fun nextInt(): Int =
        getRandom().nextInt()

    /**
     * Keeps the top bitCount bits; the mask makes the result 0 when bitCount is 0, where ushr 32
     * shifts nothing.
     */
    override fun nextBits(bitCount: Int): Int = (getRandom().nextInt() ushr (32 - bitCount)) and (-bitCount shr 31)
}
