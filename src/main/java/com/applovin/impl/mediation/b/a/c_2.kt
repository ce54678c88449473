/*
 * Static helpers: build a one-entry map, supply the main-dispatcher factories for coroutines, and
 * log an exception under a tag.
 */
package com.applovin.impl.mediation.b.a

import com.chartboost.sdk.impl.f4_2
import dispatchers.DefaultDispatcherFactory
import java.util.Arrays
import java.util.ServiceConfigurationError
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.MainDispatcherFactory

object c_2 {
    @JvmStatic
    fun singleEntryMap(key: String?, value: String?): HashMap<String?, String?> {
        val hashMap = HashMap<String?, String?>()
        hashMap[key] = value
        return hashMap
    }

    @OptIn(InternalCoroutinesApi::class)
    @JvmStatic
    fun mainDispatcherFactories(): Iterator<MainDispatcherFactory> {
        // The iterator always yields exactly one factory; any failure is rethrown as
        // ServiceConfigurationError with the original as its cause.
        return try {
            Arrays.asList<MainDispatcherFactory>(DefaultDispatcherFactory()).iterator()
        } catch (e: Throwable) {
            throw ServiceConfigurationError(e.message, e)
        }
    }

    @JvmStatic
    fun logException(value: String?, expression: String?, prefix: String, e: Exception, tag: String?) {
        // The message is prefix followed by the exception's toString().
        f4_2.b(tag, "$prefix$e")
    }
}
