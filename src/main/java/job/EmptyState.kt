package job

/** A job state with no handlers yet (kotlinx.coroutines.Empty is internal). */
class EmptyState(override val isActive: Boolean) : IncompleteState {
    override val list: NodeList? get() = null
}
