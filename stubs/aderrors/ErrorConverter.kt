// Stand-in for the ad service's error converter: writes an error event as "code: message".
package aderrors

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d_2

object ErrorConverter {
    fun convert(event: d_2): String = "${event.code}: ${event.message}"
}
