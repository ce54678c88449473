package app.tasks

import app.concurrent.DeferredRunnable
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.concurrent.TaskExecutor
import androidx.sqlite.db.SupportSQLiteQuery as SupportQuery

/**
 * Runs one of several small tasks, selected by [kind].
 */
class InterceptRunnable(
    val owner: Any,
    val query: Any,
    val program: Any,
    val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            // The query's SQL and the values bound to it go to the query callback.
            0 -> {
                val database = owner as QueryInterceptorDatabase
                val query = query as SupportQuery
                val program = program as QueryInterceptorProgram
                database.queryCallback.onQuery(query.getSql(), program.bindArgs)
            }
            else -> {
                val taskExecutor = owner as TaskExecutor
                val command = query as Runnable
                val handle = program as CallbackToFutureAdapter.Completer<*>
                // The command and completer go to the executor wrapped as DeferredRunnable kind 0
                // instead of running inline.
                taskExecutor.executor.execute(DeferredRunnable(command, 0, handle))
            }
        }
    }
}
