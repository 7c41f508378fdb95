// Stand-in for the ad SDK's click event (an ad service's class): where the click fell.
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services

class d_2(val x: Float, val y: Float)
