// Stand-in for the ad SDK's ad (an ad service's class) and its show listener, handed in by the caller.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

class C0_2(private val adShowListener: AdShowListener?) {
    fun getAdShowListener(): AdShowListener? = adShowListener
}

fun interface AdShowListener {
    fun o(error: String)
}
