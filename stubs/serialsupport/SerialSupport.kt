// Stand-in for the serialization runtime's support types, over kotlinx-serialization.
package serialsupport

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

interface PayloadSource

object PrimitiveDescriptors {
    val typeDescriptor = String.serializer().descriptor
}

class TripleHolder(
    val firstSerializer: KSerializer<*>,
    val secondSerializer: KSerializer<*>,
    val thirdSerializer: KSerializer<*>,
)
