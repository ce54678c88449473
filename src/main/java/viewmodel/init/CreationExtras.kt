package viewmodel.init

/** Extra values handed to a ViewModel factory (androidx.lifecycle.viewmodel.CreationExtras is not in lifecycle 2.3.1). */
abstract class CreationExtras {
    val map: MutableMap<Key<*>, Any?> = mutableMapOf()

    interface Key<T>

    object Empty : CreationExtras()
}
