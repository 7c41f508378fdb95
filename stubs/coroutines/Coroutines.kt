// Stand-in for the coroutine runtime's job that completes with a state, over kotlinx-coroutines.
package coroutines

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.InternalForInheritanceCoroutinesApi
import kotlinx.coroutines.Job

/** How a job ends: with [cause]; the handled flag is not read. */
class CompletionState(@Suppress("UNUSED_PARAMETER") handled: Boolean, val cause: Throwable)

/** A completable job that can also be finished with a [CompletionState]. */
@OptIn(InternalForInheritanceCoroutinesApi::class)
class JobController : CompletableJob by Job() {
    fun makeCompleting(state: CompletionState): Boolean = completeExceptionally(state.cause)
}

/** The retry check of the given kind. */
class RetryHandlerFactory(val kind: Int)
