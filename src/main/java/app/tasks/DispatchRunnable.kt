package app.tasks

/**
 * Runs one of several small tasks, selected by [kind].
 */
class DispatchRunnable(
    val target: Any,
    val kind: Int,
    val arg: Any,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val owner = target as MultiInstanceInvalidationClient
                val tables = arg as Array<String>
                val tracker = owner.invalidationTracker
                // Observers get a copy, so changes they make to the array never reach the caller's
                // table names.
                val copy = tables.copyOf()
                // The tracker walks its observers under its lock and notifies only the local ones.
                tracker.notifyObserversByTableNames(*copy)
            }
            else -> com.applovin.exoplayer2.l.w_2.a(
                target as com.applovin.exoplayer2.l.w_2,
                arg as com.applovin.exoplayer2.l.w_2.b_2
            )
        }
    }
}
