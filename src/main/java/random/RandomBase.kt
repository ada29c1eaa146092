package random

import kotlin.random.Random

abstract class RandomBase : Random() {
    /**
     * Subclasses decide which java.util.Random backs nextInt().
     */
    abstract fun getRandom(): java.util.Random

    override fun nextInt(): Int =
        getRandom().nextInt()
}
