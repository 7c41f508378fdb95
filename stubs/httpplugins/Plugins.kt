// Stand-in for the HTTP client's plugin and retry types.
package httpplugins

import adapters.CallbackAdapter
import httpclient.ClientScope
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/** A plugin, handed in by the caller. */
interface FeatureProvider<T : Any> {
    val key: Any
    fun prepare(block: (Any?) -> Any?): T
    fun install(plugin: T, scope: ClientScope)
}

/** Where a client's configuration is built: plugin configurations by plugin key. */
class PluginInstallScope {
    val pluginConfigurations = HashMap<Any, (Any?) -> Any?>()
}

object PluginKeys {
    val installedPlugins = Any()
}

object HttpLoggers {
    val logger: Logger = LoggerFactory.getLogger("HttpClient")
}

class RetryConditions(val enabled: Boolean)

class RetryState

class RetryConfigBuilder {
    var retryCheck: CallbackAdapter? = null
    var conditions: RetryConditions? = null
    var maxRetries = 0
    var state: RetryState? = null
    var requestModifier: CallbackAdapter? = null
}
