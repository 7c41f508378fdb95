/*
 * Checks the serialization kinds of CaseDispatchFunction, mostly by running them inside
 * buildClassSerialDescriptor and reading the descriptor back. The text kinds instead turn an
 * element index or a type projection into a string.
 */
package app.lambdas

import descriptors.SerialDescriptorBuilder
import kotlin.jvm.internal.P_2
import kotlin.reflect.KTypeProjection
import kotlin.reflect.typeOf
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.elementNames
import org.junit.Assert.*
import org.junit.Test
import serialsupport.PayloadSource
import serialsupport.TripleHolder

class SerialKindsTest {
    interface Shape

    private fun describe(captured: Any?, kind: Int): SerialDescriptor =
        buildClassSerialDescriptor("Described") { CaseDispatchFunction(captured, kind)(SerialDescriptorBuilder(this)) }

    @Test
    fun polymorphicDescriptor() {
        // Kind 10 adds a string "type" element and a "value" element named after the base class's
        // simple name.
        val descriptor = describe(PolymorphicSerializer(Shape::class), 10)
        assertEquals(listOf("type", "value"), descriptor.elementNames.toList())
        assertEquals("kotlin.String", descriptor.getElementDescriptor(0).serialName)
        assertEquals("kotlinx.serialization.Polymorphic<Shape>", descriptor.getElementDescriptor(1).serialName)
    }

    @Test
    fun tripleDescriptorAndElementText() {
        val descriptor = describe(TripleHolder(Int.serializer(), String.serializer(), Boolean.serializer()), 25)
        // Kind 25 adds the three serializers' descriptors as first, second and third; kind 24 then
        // writes each index as name: serial name.
        assertEquals(
            listOf("first: kotlin.Int", "second: kotlin.String", "third: kotlin.Boolean"),
            (0..2).map { CaseDispatchFunction(descriptor, 24)(it) },
        )
    }

    @Test
    fun typeCheckAddsNothingAndRejectsOtherTypes() {
        assertEquals(0, describe(object : PayloadSource {}, 23).elementsCount)
        // Kind 23 adds no elements but casts its captured object to PayloadSource, so a string
        // throws.
        assertThrows(ClassCastException::class.java) { describe("not a payload source", 23) }
    }

    @Test
    fun typeProjectionText() {
        val text = CaseDispatchFunction(null, 26)
        // P_2 types are written with primitives boxed, so Int gives java.lang.Integer rather than
        // int; other KTypes use their own text.
        val int = P_2(Int::class)
        assertEquals(
            listOf("*", "java.lang.Integer", "in java.lang.Integer", "out java.lang.Integer", typeOf<String>().toString()),
            listOf(
                KTypeProjection.STAR,
                KTypeProjection.invariant(int),
                KTypeProjection.contravariant(int),
                KTypeProjection.covariant(int),
                KTypeProjection.invariant(typeOf<String>()),
            ).map(text),
        )
    }
}
