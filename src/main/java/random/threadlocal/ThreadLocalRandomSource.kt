/*
 * Supplies the calling thread's ThreadLocalRandom, so threads never share one generator.
 */
package random.threadlocal

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import random.base.RandomSource

/**
 * Random source that uses [ThreadLocalRandom.current].
 */
class ThreadLocalRandomSource: RandomSource() {
    override fun getRandom(): Random {
        return ThreadLocalRandom.current()
    }
}
