// Stand-in for the ad SDK's linear go-next action (an ad service's class) and its timer.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear

import kotlinx.coroutines.Job

class i(val x: CountdownTimer)

/** A timer with a countdown; start records where it starts from and gives it a running job. */
class CountdownTimer(var countdown: Int) {
    var timerJob: Job? = null
    var startedFrom: Long? = null

    fun start(from: Long) {
        startedFrom = from
        timerJob = Job()
    }
}
