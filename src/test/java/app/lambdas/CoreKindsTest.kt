/*
 * Checks the general-purpose kinds of CaseDispatchFunction on plain JDK and coroutine objects:
 * suppliers, closeables, jobs, completion handles and collections. Most tests check the state left
 * on the captured object; only the supplier and collection-text kinds are checked by their return
 * value.
 */
package app.lambdas

import calls.JobHolder
import coroutines.JobController
import java.io.Closeable
import java.io.IOException
import java.util.AbstractMap.SimpleEntry
import kotlinx.coroutines.Job
import org.junit.Assert.*
import org.junit.Test

class CoreKindsTest {
    @Test
    fun supplierValue() = assertEquals(42, CaseDispatchFunction({ 42 }, 0)(null))

    @Test
    fun closesResource() {
        var closed = false
        // The argument is ignored; only closing the captured resource matters.
        CaseDispatchFunction(Closeable { closed = true }, 2)("ignored")
        assertTrue(closed)
    }

    @Test
    fun completesAndCancelsJobs() {
        val completed = Job()
        CaseDispatchFunction(completed, 4)(null)
        assertTrue(completed.isCompleted && !completed.isCancelled)
        val cancelled = Job()
        CaseDispatchFunction(cancelled, 8)(null)
        assertTrue(cancelled.isCancelled)
    }

    @Test
    fun engineEndCancelsWithCauseOrCompletes() {
        val failed = JobController()
        var seen: Throwable? = null
        failed.invokeOnCompletion { seen = it }
        val cause = IOException("engine down")
        // Kind 5 cancels with a wrapping exception whose message is "Engine failed" and whose
        // cause is the given one; a null argument completes the job normally instead.
        CaseDispatchFunction(failed, 5)(cause)
        assertTrue(failed.isCancelled)
        assertEquals("Engine failed", seen!!.message)
        assertSame(cause, seen!!.cause)
        val ended = JobController()
        CaseDispatchFunction(ended, 5)(null)
        assertTrue(ended.isCompleted && !ended.isCancelled)
    }

    @Test
    fun disposedHandlerIsNotCalled() {
        val job = Job()
        var called = false
        // Kind 6 disposes the registered handler, so completing the job afterwards must not run
        // it.
        CaseDispatchFunction(job.invokeOnCompletion { called = true }, 6)(null)
        job.complete()
        assertFalse(called)
    }

    @Test
    fun holderJobCompletesOrFailsWithCause() {
        val ok = JobController()
        CaseDispatchFunction(JobHolder(ok), 7)(null)
        assertTrue(ok.isCompleted && !ok.isCancelled)
        val failed = JobController()
        var seen: Throwable? = null
        failed.invokeOnCompletion { seen = it }
        val cause = IllegalStateException("call failed")
        // With a cause, the held job fails with that same throwable, unwrapped, unlike kind 5.
        CaseDispatchFunction(JobHolder(failed), 7)(cause)
        assertSame(cause, seen)
    }

    @Test
    fun containersMarkThemselves() {
        val list = object : AbstractList<Any?>() {
            override val size = 0
            override fun get(index: Int) = null
        }
        // Passing the list as its own element must print the self-marker rather than recurse, as
        // AbstractCollection.toString does.
        assertEquals("(this Collection)", CaseDispatchFunction(list, 27)(list))
        assertEquals("null", CaseDispatchFunction(list, 27)(null))
        val map = object : AbstractMap<Any?, Any?>() {
            override val entries = emptySet<Map.Entry<Any?, Any?>>()
        }
        // The self-marker applies to the key and the value separately; other entries print as
        // key=value.
        assertEquals("(this Map)=null", CaseDispatchFunction(map, 28)(SimpleEntry<Any?, Any?>(map, null)))
        assertEquals("a=(this Map)", CaseDispatchFunction(map, 28)(SimpleEntry<Any?, Any?>("a", map)))
        assertEquals("a=1", CaseDispatchFunction(map, 28)(SimpleEntry("a", 1)))
    }

    @Test
    fun otherKindsCollectStrings() {
        val names = ArrayList<String>()
        CaseDispatchFunction(names, 29)("first")
        assertEquals(listOf("first"), names)
    }
}
