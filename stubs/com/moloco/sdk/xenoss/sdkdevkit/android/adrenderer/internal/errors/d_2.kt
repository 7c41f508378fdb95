// Stand-in for the ad SDK's error event (an ad service's class): a code and a message.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors

class d_2(val code: Int, val message: String)
