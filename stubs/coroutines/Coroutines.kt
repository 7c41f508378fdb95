// Stand-in for the coroutine runtime's job types: kotlinx-coroutines jobs and handles do the work.
package coroutines

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalForInheritanceCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

typealias CancellableHandle = Job
typealias CompletionTarget = CompletableJob
typealias Disposable = DisposableHandle

/** How a job ends: with [cause]; the handled flag is not read. */
class CompletionState(@Suppress("UNUSED_PARAMETER") handled: Boolean, val cause: Throwable)

/** A completable job that can also be finished with a [CompletionState]. */
@OptIn(InternalForInheritanceCoroutinesApi::class)
class JobController(parent: Job? = null) : CompletableJob by Job(parent) {
    fun makeCompleting(state: CompletionState): Boolean = completeExceptionally(state.cause)
}

object JobFailures {
    fun cancel(job: JobController, message: String, cause: Throwable) = job.cancel(message, cause)
}

/** The retry check of the given kind. */
class RetryHandlerFactory(val kind: Int)
