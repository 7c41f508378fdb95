// Stand-in for the Kotlin runtime's type reference: a KType that writes its own text.
package kotlin.jvm.internal

import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection

class P_2(
    override val classifier: KClass<*>,
    override val arguments: List<KTypeProjection> = emptyList(),
    override val isMarkedNullable: Boolean = false,
) : KType {
    override val annotations: List<Annotation> get() = emptyList()

    /** The class name, its wrapper's for a primitive when asked, then the arguments and `?`. */
    fun a(convertPrimitiveToWrapper: Boolean): String =
        (if (convertPrimitiveToWrapper) classifier.javaObjectType else classifier.java).name +
            (if (arguments.isEmpty()) "" else arguments.joinToString(", ", "<", ">")) +
            (if (isMarkedNullable) "?" else "")
}
