/*
 * Bundles many unrelated one-argument callbacks into one class: each instance stores a captured
 * object and an integer kind, and invoke picks a branch by kind, casts the captured value and its
 * argument to the types that branch expects, and runs it. Most branches act for their side effects
 * and return UnitHolder.INSTANCE; a few build and return a value such as a string, a layout or the
 * result of a delegated call. Instances share no state beyond the two constructor values. Kind and
 * captured type must agree, or the cast in invoke throws ClassCastException.
 */
package app.lambdas

import adapters.CallbackAdapter

import aderrors.ErrorConverter

import attributes.AttributeMap

import calls.JobHolder

import coroutines.CompletionState
import coroutines.JobController
import coroutines.RetryHandlerFactory

import descriptors.PrimitiveKinds
import descriptors.SerialDescriptorBuilder

import http.HeaderMapBuilder
import http.UrlEncoder

import httpclient.ClientScope
import httpclient.StageOptions

import httpplugins.FeatureProvider
import httpplugins.HttpLoggers
import httpplugins.PluginInstallScope
import httpplugins.PluginKeys
import httpplugins.RetryConditions
import httpplugins.RetryConfigBuilder
import httpplugins.RetryState

import requesthandlers.RequestHandler

import retry.RequestModifier

import serialdescriptors.SerialDescriptors

import serialsupport.PayloadSource
import serialsupport.PrimitiveDescriptors
import serialsupport.TripleHolder

import units.UnitHolder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope

import com.ironsource.nh
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.C0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.C_2

import java.io.Closeable
import java.util.ArrayList

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.P_2
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

/** Single-argument function whose body is chosen by [kind] and applied with the [captured] value. */
class CaseDispatchFunction(
    @JvmField val captured: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    /**
     * Only registry is kept, as the captured value, with kind 18, so invoke later passes it to
     * C_2.a together with the list argument.
     */
    constructor(vast: C_2, registry: com.moloco.sdk.common_adapter_internal.a_2) : this(registry, 18)

    /**
     * The type options must have depends on kind, and a wrong type throws ClassCastException at
     * the cast.
     */
    override fun invoke(options: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 ignores options and returns whatever the captured supplier produces.
                return (captured as () -> Any?).invoke()
            }
            1 -> {
                val it2 = options as ClientScope
                // Fetches the scope's installed-plugin map, created through StageOptions(0) when
                // absent, so every install on the same scope records into one map.
                val attributes = it2.attributes.computeIfAbsent(PluginKeys.installedPlugins, StageOptions(0)) as AttributeMap
                val plugin = captured as FeatureProvider<Any>
                // The !! means a plugin with no configuration registered under its key throws
                // NullPointerException before anything is installed.
                val pluginInstance = plugin.prepare(it2.config.pluginConfigurations[plugin.key]!!)
                plugin.install(pluginInstance, it2)
                // Recording happens after install, so a plugin whose install throws is never
                // listed as installed.
                attributes.put(plugin.key, pluginInstance)
                return UnitHolder.INSTANCE
            }
            // Kind 2 closes the captured resource and never reads the argument.
            2 -> {
                (captured as Closeable).close()
                return UnitHolder.INSTANCE
            }
            3 -> {
                // Kind 3 passes the install scope to the captured object's invoke.
                val options2 = options as PluginInstallScope
                (captured as com.moloco.sdk.internal.http.a_2).invoke(options2)
                return UnitHolder.INSTANCE
            }
            // Kind 4 completes the captured target whatever the argument is.
            4 -> {
                (captured as CompletableJob).complete()
                return UnitHolder.INSTANCE
            }
            5 -> {
                // Kind 5 carries the engine job's end over to the captured job: a non-null cause
                // cancels it with that cause, while null completes it normally.
                val it2 = options as Throwable?
                if (it2 != null) {
                    HttpLoggers.logger.trace("Cancelling request because engine Job failed with error: $it2")
                    (captured as JobController).cancel("Engine failed", it2)
                } else {
                    HttpLoggers.logger.trace("Cancelling request because engine Job completed")
                    (captured as JobController).complete()
                }
                return UnitHolder.INSTANCE
            }
            6 -> {
                (captured as DisposableHandle).dispose()
                return UnitHolder.INSTANCE
            }
            7 -> {
                // Kind 7 finishes the holder's job: a null cause completes it, otherwise
                // makeCompleting receives a CompletionState carrying the cause with false as its
                // first flag.
                val cause = options as Throwable?
                val job = (captured as JobHolder).job as JobController
                if (cause == null) {
                    job.complete()
                } else job.makeCompleting(CompletionState(false, cause))
                return UnitHolder.INSTANCE
            }
            // Kind 8 cancels the captured handle without a cause.
            8 -> {
                (captured as Job).cancel(null)
                return UnitHolder.INSTANCE
            }
            9 -> {
                val b = options as Byte
                val sb = captured as StringBuilder
                // Kind 9 encodes one byte into the captured builder: a space always becomes %20, a
                // byte found in either allowed set is appended as its character, and every other
                // byte goes through percentEncode.
                if (b == 0x20.toByte()) {
                    sb.append("%20")
                } else if (UrlEncoder.alphabet.contains(b) || UrlEncoder.specialSymbols.contains(b)) {
                    // Converting through Int keeps the byte value as the character code, e.g. byte
                    // 0x41 is appended as 'A'.
                    sb.append(b.toInt().toChar())
                } else {
                    sb.append(UrlEncoder.percentEncode(b))
                }
                return UnitHolder.INSTANCE
            }
            10 -> {
                // Kind 10 describes a polymorphic value as two elements, type at index 0 and value
                // at index 1; the value descriptor's name embeds the base class's simple name,
                // e.g. a base class Shape gives kotlinx.serialization.Polymorphic<Shape>.
                val buildClassSerialDescriptor = options as SerialDescriptorBuilder
                SerialDescriptorBuilder.element(buildClassSerialDescriptor, "type", PrimitiveDescriptors.typeDescriptor)
                SerialDescriptorBuilder.element(
                    buildClassSerialDescriptor,
                    "value",
                    SerialDescriptors.build(
                        "kotlinx.serialization.Polymorphic<" + (captured as PolymorphicSerializer<*>).baseClass.simpleName + ">",
                        PrimitiveKinds.valueKind,
                        arrayOf(),
                    ),
                )
                return UnitHolder.INSTANCE
            }
            // Kinds 11 and 12 delegate to static helpers and return their results unchanged.
            11 -> { return com.ironsource.sdk.controller.v_2.k(captured as com.ironsource.sdk.controller.v_2, options as nh) }
            12 -> { return com.moloco.sdk.internal.publisher.F_2.e(captured as com.moloco.sdk.acm.db.j, options as Continuation<Any?>) }
            13 -> {
                // Kinds 13 and 14 forward the click event to the captured object and return Unit.
                val buttonClick = options as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2
                (captured as com.moloco.sdk.internal.publisher.P_2).s.a(buttonClick)
                return UnitHolder.INSTANCE
            }
            14 -> {
                val it2 = options as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2
                (captured as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.s_2).a(it2)
                return UnitHolder.INSTANCE
            }
            15 -> {
                val canvas = options as DrawScope
                val bitmap = captured as ImageBitmap
                // Kind 15 starts at the top-left corner and steps by the bitmap's own size, so the
                // last row and column of copies can overhang the canvas edge.
                val bitmapWidth = bitmap.width.toFloat()
                val bitmapHeight = bitmap.height.toFloat()
                val canvasWidth = canvas.size.width
                val canvasHeight = canvas.size.height
                // Tile the bitmap over the whole canvas.
                var i = 0.0f
                // With a 250-wide canvas and a 100-wide bitmap, columns start at 0, 100 and 200,
                // and the loop stops once i reaches 300.
                while (i < canvasWidth) {
                    var j = 0.0f
                    while (j < canvasHeight) {
                        canvas.drawImage(bitmap, Offset(i, j))
                        j += bitmapHeight
                    }
                    i += bitmapWidth
                }
                return UnitHolder.INSTANCE
            }
            16 -> {
                // Kinds 16 and 17 set the same policy of at most 10 retries and differ only in the
                // RetryHandlerFactory argument and in which captured handler becomes the request
                // modifier.
                val retry = options as RetryConfigBuilder
                retry.retryCheck = CallbackAdapter(RetryHandlerFactory(15), 3)
                retry.conditions = RetryConditions(true)
                retry.maxRetries = 10
                // Each call builds a new RetryState, so two configured builders never share one
                // instance.
                retry.state = RetryState()
                retry.requestModifier = CallbackAdapter(captured as RequestModifier, 8)
                return UnitHolder.INSTANCE
            }
            17 -> {
                val retry = options as RetryConfigBuilder
                retry.retryCheck = CallbackAdapter(RetryHandlerFactory(16), 3)
                retry.conditions = RetryConditions(true)
                retry.maxRetries = 10
                retry.state = RetryState()
                retry.requestModifier = CallbackAdapter(captured as RequestHandler, 9)
                return UnitHolder.INSTANCE
            }
            // Kind 18 returns C_2.a's result for the list argument and the captured registry.
            18 -> { return C_2.a(options as List<*>, captured as com.moloco.sdk.common_adapter_internal.a_2) }
            19 -> {
                val booleanValue = options as Boolean
                // Kind 19 switches the timer: true starts it from its countdown, false cancels its
                // running job.
                val timer = (captured as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.i).x
                if (booleanValue) {
                    // Countdown is read as unsigned: start only when it is non-zero.
                    if (Integer.compareUnsigned(timer.countdown, 0) > 0) {
                        // Masking with 0xffffffffL widens the count without sign extension, e.g. a
                        // countdown of -1 starts the timer with 4294967295.
                        timer.start(timer.countdown.toLong() and 0xffffffffL)
                    }
                } else {
                    // The safe call below skips cancelling when no timer job exists.
                    MolocoLogger.info("LinearGoNextActionImpl", "Canceling timer")
                    timer.timerJob?.cancel(null)
                }
                return UnitHolder.INSTANCE
            }
            20 -> {
                val it2 = options as Context
                // Kind 20 wraps the captured view in a new FrameLayout that it fills in width and
                // height; addView throws IllegalStateException if the view already has a parent.
                val frameLayout = FrameLayout(it2)
                frameLayout.addView(captured as View, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))
                return frameLayout
            }
            21 -> {
                val errorEvent = options as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d_2
                // Kind 21 reports the converted error only when a show listener is set; otherwise
                // the error is dropped.
                val adShowListener = (captured as C0_2).getAdShowListener()
                if (adShowListener != null) adShowListener.o(ErrorConverter.convert(errorEvent))
                return UnitHolder.INSTANCE
            }
            // Kind 22 appends a Content-Encoding header whose value is the captured string.
            22 -> {
                (options as HeaderMapBuilder).append("Content-Encoding", captured as String)
                return UnitHolder.INSTANCE
            }
            23 -> {
                // Kind 23 only checks both values' types, throwing ClassCastException on a
                // mismatch, and adds no elements.
                options as SerialDescriptorBuilder
                captured as PayloadSource
                return UnitHolder.INSTANCE
            }
            24 -> {
                // Kind 24 renders one element as name, colon, serial name, e.g. an element id
                // whose descriptor is named kotlin.Int gives "id: kotlin.Int".
                val idx = options as Int
                return (captured as SerialDescriptor).getElementName(idx) + ": " + captured
                    .getElementDescriptor(idx).serialName
            }
            25 -> {
                val it2 = options as SerialDescriptorBuilder
                val serializers = captured as TripleHolder
                // Kind 25 adds first, second and third in that order, so they take element indexes
                // 0 to 2.
                SerialDescriptorBuilder.element(it2, "first", serializers.firstSerializer.descriptor)
                SerialDescriptorBuilder.element(it2, "second", serializers.secondSerializer.descriptor)
                SerialDescriptorBuilder.element(it2, "third", serializers.thirdSerializer.descriptor)
                return UnitHolder.INSTANCE
            }
            26 -> {
                val kTypeProjection = options as KTypeProjection
                // Kind 26 formats a type projection; a null variance marks the star projection,
                // rendered as *.
                val variance = kTypeProjection.variance ?: return "*"
                // Types that are P_2 instances use their own a(true) text; any other type falls
                // back to toString.
                val str = (kTypeProjection.type as? P_2)?.a(true) ?: kTypeProjection.type.toString()
                // For example, an OUT projection whose type prints as kotlin.String yields "out
                // kotlin.String".
                return when (variance) {
                    KVariance.INVARIANT -> str
                    KVariance.IN -> "in $str"
                    KVariance.OUT -> "out $str"
                }
            }
            27 -> {
                // Kind 27 prints one collection element, writing a marker when the element is the
                // collection itself so a collection that contains itself doesn't recurse endlessly
                // in toString.
                return if (options === captured as AbstractCollection<*>) "(this Collection)" else options.toString()
            }
            28 -> {
                // Kind 28 does the same for map entries, checking key and value separately by
                // identity, e.g. an entry mapping a to the map itself prints a=(this Map), and a
                // null key or value prints as null.
                val entry = options as Map.Entry<*, *>
                val map = captured as AbstractMap<*, *>
                val key: Any? = entry.key
                return StringBuilder()
                    .append(if (key === map) "(this Map)" else key.toString())
                    .append('=')
                    .append(entry.value.let { o -> if (o !== map) o.toString() else "(this Map)" })
                    .toString()
            }
            else -> {
                (captured as ArrayList<String>).add(options as String)
                // Every kind not matched above, not just 29, takes the else branch, which adds the
                // argument string to the captured list.
                return UnitHolder.INSTANCE
            }
        }
    }
}
