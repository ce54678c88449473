package random.base

/** A kotlin Random backed by a java.util.Random (kotlin.random.AbstractPlatformRandom is internal to the stdlib). */
abstract class RandomSource : kotlin.random.Random() {
    abstract fun getRandom(): java.util.Random

    override fun nextBits(bitCount: Int): Int = getRandom().nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)
}
