/*
 * Builds view models by matching the requested class against a fixed list of initializers and
 * running the matching block with the given extras. The single-argument create always throws, so
 * callers must use the overload that takes extras. An unmatched class raises
 * IllegalArgumentException naming it.
 */
package viewmodel.init

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelInitializerFactory(
    @JvmField
    vararg val initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        throw UnsupportedOperationException(
            "Factory.create(String) is unsupported.  This Factory requires " +
                "`CreationExtras` to be passed into `create` method."
        )
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewModel> create(modelClass: Class<T>, extras: MutableCreationExtras): T {
        var viewModel: ViewModel? = null
        // Every initializer is checked and each matching block runs. When several share a class,
        // the last match wins.
        for (initializer in initializers) {
            if (initializer.clazz == modelClass) {
                viewModel = initializer.block(extras)
            }
        }
        // A null value here means no initializer's clazz equalled modelClass.
        return if (viewModel == null) {
            throw IllegalArgumentException(
                "No initializer set for given class ${modelClass.name}"
            )
        } else {
            viewModel as T
        }
    }
}
