/*
 * getRandom always returns whatever implStorage.get() supplies.
 */
package random.base

import java.util.Random

class StoredRandomSource : RandomSource() {
    @JvmField
    val implStorage = RandomStorage()
    override fun getRandom(): Random {
        return implStorage.get()
    }
}
