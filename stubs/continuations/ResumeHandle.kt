// Stand-in for the app's continuation type: Kotlin's Continuation.
package continuations

typealias ResumeHandle = kotlin.coroutines.Continuation<Any?>
