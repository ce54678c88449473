package job

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/** Job state holder (kotlinx.coroutines.JobSupport keeps its state private): the state and its atomic updater. */
open class JobImpl {
    @Volatile
    @JvmField
    var state: Any? = EMPTY_ACTIVE

    fun currentState(): Any? = state

    companion object {
        @JvmField
        val EMPTY_ACTIVE = EmptyState(true)

        @JvmField
        val stateUpdater: AtomicReferenceFieldUpdater<JobImpl, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(JobImpl::class.java, Any::class.java, "state")
    }
}
