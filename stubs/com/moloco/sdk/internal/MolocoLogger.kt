// Stand-in for the ad SDK's logger (an ad service's class): prints to standard output.
package com.moloco.sdk.internal

object MolocoLogger {
    fun info(tag: String, message: String) = println("$tag: $message")
}
