package viewmodel.init

import androidx.lifecycle.ViewModel

/** A ViewModel class and the block that creates it from creation extras. */
class ViewModelInitializer<T : ViewModel>(
    @JvmField val clazz: Class<T>,
    @JvmField val block: (CreationExtras) -> T
)
