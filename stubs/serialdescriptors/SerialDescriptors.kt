// Stand-in for the serialization runtime's descriptor factory: kotlinx's buildSerialDescriptor.
package serialdescriptors

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

object SerialDescriptors {
    /**
     * No builder block here, so no elements, unlike kotlinx's buildSerialDescriptor.
     */
    @OptIn(InternalSerializationApi::class)
    fun build(name: String, kind: SerialKind, typeParameters: Array<SerialDescriptor>): SerialDescriptor =
        buildSerialDescriptor(name, kind, *typeParameters)
}
