/*
 * Supplies the calling thread's own ThreadLocalRandom as the random source for RandomBase.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : random.RandomBase() {
    override fun getRandom(): Random {
        return ThreadLocalRandom.current()
    }
}
