package app.tasks

import androidx.concurrent.futures.CallbackToFutureAdapter
import app.concurrent.TaskExecutor
import androidx.sqlite.db.SupportSQLiteQuery as SupportQuery

/**
 * Runs one of several small tasks, selected by [kind].
 */
class QueryExecRunnable(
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
                val supportQuery = query as SupportQuery
                val interceptorProgram = program as QueryInterceptorProgram
                database.queryCallback.onQuery(supportQuery.getSql(), interceptorProgram.bindArgs)
            }
            else -> {
                val taskExecutor = owner as TaskExecutor
                val command = query as Runnable
                val handle = program as CallbackToFutureAdapter.Completer<*>
                // The command and completer are handed to the executor, not run on this thread.
                taskExecutor.executor.execute(com.applovin.exoplayer2.m.s_2(command, 1, handle))
            }
        }
    }
}
