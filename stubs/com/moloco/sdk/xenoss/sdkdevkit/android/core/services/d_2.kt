// Stand-in for the ad SDK's click event (an ad service's class).
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services

class d_2
