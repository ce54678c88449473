/*
 * A CancellationException that records the job it belongs to and an optional cause. It skips
 * stack-trace capture, and two instances are equal when their message, job and cause are equal.
 */
package job

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job

public class JobCancellationException public constructor(
    message: String?,
    cause: Throwable?,
    @JvmField
    @Transient
    public val job: Job
) : CancellationException(message) {
    init {
        // initCause is called only for a non-null cause, since it may be set just once.
        if (cause != null) initCause(cause)
    }

    @Suppress("ACCIDENTAL_OVERRIDE")
    override fun fillInStackTrace(): Throwable {
        // Keeping the stack trace empty avoids the cost of capturing frames each time one is
        // created.
        stackTrace = emptyArray()
        return this
    }

    override fun equals(other: Any?): Boolean =
        other === this ||
                other is JobCancellationException &&
                other.message == message &&
                other.job == job &&
                other.cause == cause

    /**
     * The hash matches equals; with a null message and a null cause it is job.hashCode() * 31.
     */
    override fun hashCode(): Int =
        (((message?.hashCode() ?: 0) * 31) + job.hashCode()) * 31 + (cause?.hashCode() ?: 0)

    override fun toString(): String =
        "${super.toString()}; job=$job"

}
