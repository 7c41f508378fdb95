// Stand-in for the ad SDK's renderer (an ad service's class): keeps the clicks it receives.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui

import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2

class s_2 {
    val clicks = ArrayList<d_2>()

    fun a(click: d_2) {
        clicks.add(click)
    }
}
