// Stand-in for the HTTP client: its configuration and its attributes.
package httpclient

import attributes.AttributeMap
import httpplugins.PluginInstallScope
import java.util.function.Function

class ClientScope(val config: PluginInstallScope) {
    val attributes = AttributeMap()
}

/** Makes a new attribute map for the key it is asked for. */
class StageOptions(@Suppress("UNUSED_PARAMETER") kind: Int) : Function<Any, Any> {
    override fun apply(key: Any): Any = AttributeMap()
}
