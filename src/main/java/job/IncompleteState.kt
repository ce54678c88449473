package job

/** A job state that is not final yet (kotlinx.coroutines.Incomplete is internal to kotlinx-coroutines). */
interface IncompleteState {
    val isActive: Boolean
    val list: NodeList?
}
