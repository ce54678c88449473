/*
 * Supplies the main coroutine dispatcher as one backed by a Handler on the main looper.
 */
package dispatchers

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.internal.MainDispatcherFactory

/** Dispatcher factory for the main thread (kotlinx.coroutines.android.AndroidDispatcherFactory is internal). */
@OptIn(InternalCoroutinesApi::class)
class DefaultDispatcherFactory : MainDispatcherFactory {
    /**
     * kotlinx.coroutines uses the loaded factory with the highest loadPriority, so this value
     * decides whether this factory wins over others on the classpath.
     */
    override val loadPriority: Int get() = Int.MAX_VALUE / 2

    override fun createDispatcher(allFactories: List<MainDispatcherFactory>): MainCoroutineDispatcher =
        Handler(Looper.getMainLooper()).asCoroutineDispatcher()

    override fun hintOnError(): String = "For tests Dispatchers.setMain from kotlinx-coroutines-test module can be used"
}
