// Stand-in for the ad SDK's publisher classes (an ad service's): a database helper and an ad
// whose renderer s receives clicks.
package com.moloco.sdk.internal.publisher

import com.moloco.sdk.acm.db.j
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.s_2
import kotlin.coroutines.Continuation

object F_2 {
    /** Counts the database's rows; it finishes at once, so the continuation is not resumed. */
    @JvmStatic
    fun e(db: j, @Suppress("UNUSED_PARAMETER") continuation: Continuation<Any?>): Any? = db.rows.size
}

class P_2(val s: s_2)
