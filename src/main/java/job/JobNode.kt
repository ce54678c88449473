/*
 * An abstract node that serves both as an active job state and as a disposable handle registered
 * on a JobImpl. dispose detaches the node in one of two ways: it unlinks itself from the job's
 * node list, or it swaps the job's state from this node to EMPTY_ACTIVE with a compare-and-set. It
 * retries until the state shows that the node is no longer installed.
 */
package job

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.LockFreeLinkedListNode

@OptIn(InternalCoroutinesApi::class)
public abstract class JobNode : LockFreeLinkedListNode(), DisposableHandle, IncompleteState {
    /**
     * A node held as a job's state always reports that job as active.
     */
    override val isActive: Boolean get() = true
    /**
     * A node used directly as the state has no list of its own.
     */
    override val list: NodeList? get() = null

    /**
     * This must be assigned before dispose or toString runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var job: JobImpl

    override fun dispose() {
        val currentJob = job
        while (true) {
            val state = currentJob.currentState()
            if (state !is JobNode) {
                // A non-node state that still has a list means this node lives in that list, so it
                // unlinks itself; any other state leaves nothing to remove.
                if (state is IncompleteState && state.list != null) {
                    remove()
                }
                return
            }
            // Another node is installed as the state, so this one is not the job's state and there
            // is nothing to swap.
            if (state !== this) {
                return
            }
            // Swap this node for the empty state; retry only while the state is still this node
            var swapped: Boolean
            while (true) {
                if (JobImpl.stateUpdater.compareAndSet(currentJob, state, JobImpl.EMPTY_ACTIVE)) {
                    swapped = true
                    break
                }
                // If the state has changed, the inner loop stops and the outer loop reads the new
                // state again.
                if (JobImpl.stateUpdater.get(currentJob) !== state) {
                    swapped = false
                    break
                }
            }
            if (swapped) {
                return
            }
        }
    }

    // Debug toString
    override fun toString() = "${this::class.java.simpleName}@${DebugFormat.hexAddress(this)}[job@${DebugFormat.hexAddress(job)}]"
}
