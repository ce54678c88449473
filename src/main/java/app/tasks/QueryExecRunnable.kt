package app.tasks

import app.concurrent.ResultFuture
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
            // The casts and getSql run before the throw, so an argument of the wrong type fails
            // with ClassCastException instead.
            0 -> {
                val database = owner as QueryInterceptorDatabase
                val supportQuery = query as SupportQuery
                val interceptorProgram = program as QueryInterceptorProgram
                supportQuery.getSql()
                // This path always ends in a NullPointerException.
                throw NullPointerException()
            }
            else -> {
                val taskExecutor = owner as TaskExecutor
                val command = query as Runnable
                val handle = program as ResultFuture.Completer
                // The command and completer are handed to the executor, not run on this thread.
                taskExecutor.executor.execute(com.applovin.exoplayer2.m.s_2(command, 1, handle))
            }
        }
    }
}
