/*
 * Checks the ad-related kinds of CaseDispatchFunction: each test builds a function from a captured
 * object and a kind number, invokes it, and checks either the result or a side effect left on the
 * captured object, such as recorded clicks, a timer's start value or collected error text.
 */
package app.lambdas

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import com.ironsource.nh
import com.ironsource.sdk.controller.v_2
import com.moloco.sdk.acm.db.j
import com.moloco.sdk.common_adapter_internal.a_2
import com.moloco.sdk.internal.publisher.P_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.C0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d_2 as ErrorEvent
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.s_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.C_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.CountdownTimer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.i
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2 as ClickEvent
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.*
import org.junit.Test

class AdKindsTest {
    @Test
    fun helpersReturnTheirResults() {
        // Kind 11 joins the controller id and the message name with a slash through v_2.k.
        assertEquals("banner/show", CaseDispatchFunction(v_2("banner"), 11)(nh("show")))
        // The continuation does nothing, so the row count of 2 must come back as the direct return
        // value.
        assertEquals(2, CaseDispatchFunction(j(listOf("a", "b")), 12)(Continuation<Any?>(EmptyCoroutineContext) {}))
        val registry = a_2(mapOf("mp4" to "video/mp4"))
        // The unknown "flv" is dropped, not mapped to null.
        assertEquals(listOf("video/mp4"), CaseDispatchFunction(registry, 18)(listOf("mp4", "flv")))
        assertEquals(listOf("video/mp4"), CaseDispatchFunction(C_2(), registry)(listOf("mp4")))
    }

    @Test
    fun clicksReachTheRenderer() {
        val renderer = s_2()
        val click = ClickEvent()
        CaseDispatchFunction(P_2(renderer), 13)(click)
        CaseDispatchFunction(renderer, 14)(click)
        // Kind 13 reaches the renderer through P_2.s and kind 14 reaches it directly, so the same
        // click is recorded twice, in call order.
        assertEquals(listOf(click, click), renderer.clicks)
    }

    private fun ImageBitmap.paint(block: DrawScope.() -> Unit) =
        CanvasDrawScope().draw(Density(1f), LayoutDirection.Ltr, Canvas(this), Size(width.toFloat(), height.toFloat()), block)

    @Test
    fun tilesBitmapOverWholeCanvas() {
        val tile = ImageBitmap(100, 60).apply { paint { drawRect(Color.Red) } }
        // At 250 by 150 the canvas holds two and a half tiles each way, so the partial tiles along
        // the right and bottom edges must be painted too.
        val canvas = ImageBitmap(250, 150).apply { paint { CaseDispatchFunction(tile, 15)(this) } }
        val pixels = canvas.toPixelMap()
        for (x in 0 until 250) for (y in 0 until 150) assertEquals("pixel $x,$y", Color.Red, pixels[x, y])
    }

    @Test
    fun timerStartsUnsignedOrCancels() {
        val timer = CountdownTimer(-1)
        CaseDispatchFunction(i(timer), 19)(true)
        // A countdown of -1 read as an unsigned 32-bit value gives 2^32 - 1 = 4294967295.
        assertEquals(4294967295L, timer.startedFrom)
        CaseDispatchFunction(i(timer), 19)(false)
        assertTrue(timer.timerJob!!.isCancelled)
        val idle = CountdownTimer(0)
        CaseDispatchFunction(i(idle), 19)(true)
        // A zero countdown starts nothing, so the cancel call that follows must cope with a null
        // job.
        assertNull(idle.startedFrom)
        CaseDispatchFunction(i(idle), 19)(false)
    }

    @Test
    fun errorReachesListenerOnly() {
        val errors = ArrayList<String>()
        CaseDispatchFunction(C0_2 { errors += it }, 21)(ErrorEvent(3, "timeout"))
        // A null listener drops the event without throwing.
        CaseDispatchFunction(C0_2(null), 21)(ErrorEvent(4, "dropped"))
        assertEquals(listOf("3: timeout"), errors)
    }
}
