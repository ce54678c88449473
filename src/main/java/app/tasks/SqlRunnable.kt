package app.tasks

/**
 * Runs one of several small tasks, selected by [kind].
 */
class SqlRunnable(
    val owner: Any,
    val sql: Any,
    val arguments: Any,
    val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            // The statement and its arguments go to the query callback.
            0 -> {
                val database = owner as QueryInterceptorDatabase
                val statement = sql as String
                val inputArguments = arguments as List<*>
                database.queryCallback.onQuery(statement, inputArguments)
            }
            else -> com.applovin.exoplayer2.m.n_2.a_2.c(owner as com.applovin.exoplayer2.m.n_2.a_2, sql as com.applovin.exoplayer2.v_2, arguments as com.applovin.exoplayer2.c.h_2)
        }
    }
}
