package job

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.LockFreeLinkedListHead

/** The list of handler nodes of an active job (kotlinx.coroutines.NodeList is internal). */
@OptIn(InternalCoroutinesApi::class)
class NodeList : LockFreeLinkedListHead(), IncompleteState {
    override val isActive: Boolean get() = true
    override val list: NodeList get() = this
}
