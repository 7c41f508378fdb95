// Stand-in for the ad SDK's drawing helper (an ad service's class): draws an image on a DrawScope.
package com.mbridge.msdk.activity

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

object a_2 {
    /** Draws [image] at [topLeft] in [style], or filled; [mask] marks defaulted arguments and is not read. */
    @JvmStatic
    fun f(scope: DrawScope, image: ImageBitmap, topLeft: Offset, style: DrawStyle?, @Suppress("UNUSED_PARAMETER") mask: Int) =
        scope.drawImage(image, topLeft, style = style ?: Fill)
}
