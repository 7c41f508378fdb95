// Stand-in for the serialization runtime's descriptor helpers, over kotlinx-serialization.
package descriptors

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

object PrimitiveKinds {
    val valueKind: SerialKind = SerialKind.CONTEXTUAL
}

/** A caller's class-descriptor builder. */
class SerialDescriptorBuilder(val builder: ClassSerialDescriptorBuilder) {
    companion object {
        @JvmStatic
        fun element(builder: SerialDescriptorBuilder, name: String, descriptor: SerialDescriptor) =
            builder.builder.element(name, descriptor)
    }
}
