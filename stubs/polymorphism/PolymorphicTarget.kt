// Stand-in for the serialization runtime's polymorphic serializer: kotlinx's PolymorphicSerializer.
package polymorphism

typealias PolymorphicTarget = kotlinx.serialization.PolymorphicSerializer<*>
