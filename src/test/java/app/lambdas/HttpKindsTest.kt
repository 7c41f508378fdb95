/*
 * Checks the HTTP-client kinds of CaseDispatchFunction: plugin set-up and installation, byte-wise
 * URL encoding, retry configuration and header appending. The plugin steps must run in order: kind
 * 3 first stores the plugin's configuration block in the client's config, then kind 1 finds it by
 * plugin key, prepares the plugin with it, installs it and records the instance in the client's
 * attributes. Without the first step kind 1 throws.
 */
package app.lambdas

import attributes.AttributeMap
import com.moloco.sdk.internal.http.a_2
import http.HeaderMapBuilder
import httpclient.ClientScope
import httpplugins.FeatureProvider
import httpplugins.PluginInstallScope
import httpplugins.PluginKeys
import httpplugins.RetryConfigBuilder
import coroutines.RetryHandlerFactory
import requesthandlers.RequestHandler
import retry.RequestModifier
import org.junit.Assert.*
import org.junit.Test

class HttpKindsTest {
    /**
     * Prepares a StringBuilder, runs the configuration block on it, and can be made to fail on
     * install.
     */
    private class Plugin(private val failInstall: Boolean = false) : FeatureProvider<Any> {
        override val key = "timeout"
        val installed = ArrayList<Any>()

        override fun prepare(block: (Any?) -> Any?): Any = StringBuilder("prepared").also { block(it) }

        override fun install(plugin: Any, scope: ClientScope) {
            check(!failInstall)
            installed += plugin
        }
    }

    /** A client whose configuration the SDK's set-up (kind 3) built with [plugin]'s configuration. */
    private fun configuredClient(plugin: Plugin): ClientScope {
        val client = ClientScope(PluginInstallScope())
        CaseDispatchFunction(a_2(plugin) { (it as StringBuilder).append(" with config") }, 3)(client.config)
        return client
    }

    private fun ClientScope.installed() = attributes[PluginKeys.installedPlugins] as AttributeMap?

    @Test
    fun installsConfiguredPluginAndRecordsIt() {
        val plugin = Plugin()
        val client = configuredClient(plugin)
        CaseDispatchFunction(plugin, 1)(client)
        val instance = plugin.installed.single()
        assertEquals("prepared with config", instance.toString())
        // The same instance is both installed and recorded under the plugin key.
        assertSame(instance, client.installed()!![plugin.key])
    }

    @Test
    fun unconfiguredPluginIsNotInstalled() {
        val plugin = Plugin()
        assertThrows(NullPointerException::class.java) { CaseDispatchFunction(plugin, 1)(ClientScope(PluginInstallScope())) }
        assertTrue(plugin.installed.isEmpty())
    }

    @Test
    fun failedInstallIsNotRecorded() {
        val plugin = Plugin(failInstall = true)
        val client = configuredClient(plugin)
        assertThrows(IllegalStateException::class.java) { CaseDispatchFunction(plugin, 1)(client) }
        // The installed-plugins map exists after the failure, but the entry is added only once
        // install succeeds.
        assertFalse(client.installed()!!.containsKey(plugin.key))
    }

    @Test
    fun encodesEachByte() {
        val encoded = StringBuilder()
        "a 1~/é".toByteArray().forEach { CaseDispatchFunction(encoded, 9)(it) }
        // Letters, digits and -._~ pass through; the space, the slash and the two UTF-8 bytes of é
        // are percent-encoded in upper-case hex.
        assertEquals("a%201~%2F%C3%A9", encoded.toString())
    }

    @Test
    fun retryPolicies() {
        val modifier = object : RequestModifier {}
        val handler = object : RequestHandler {}
        val first = RetryConfigBuilder().also { CaseDispatchFunction(modifier, 16)(it) }
        val again = RetryConfigBuilder().also { CaseDispatchFunction(modifier, 16)(it) }
        val byHandler = RetryConfigBuilder().also { CaseDispatchFunction(handler, 17)(it) }
        // Both paths set ten retries and enabled conditions; the retry check's factory kind is 15
        // on the modifier path and 16 on the handler path.
        for ((retry, factory, target) in listOf(Triple(first, 15, modifier), Triple(byHandler, 16, handler))) {
            assertEquals(10, retry.maxRetries)
            assertTrue(retry.conditions!!.enabled)
            assertEquals(factory, (retry.retryCheck!!.target as RetryHandlerFactory).kind)
            assertSame(target, retry.requestModifier!!.target)
        }
        // Each build gets its own retry state.
        assertNotSame(first.state!!, again.state)
    }

    @Test
    fun appendsContentEncodingEachTime() {
        val headers = HeaderMapBuilder()
        CaseDispatchFunction("gzip", 22)(headers)
        CaseDispatchFunction("br", 22)(headers)
        // A second call appends, in order, rather than replacing the header.
        assertEquals(listOf("gzip", "br"), headers.values["Content-Encoding"])
    }
}
