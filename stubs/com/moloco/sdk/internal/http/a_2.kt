// Stand-in for the ad SDK's HTTP client set-up (an ad service's class): registers a plugin's
// configuration in the scope a client is configured in.
package com.moloco.sdk.internal.http

import httpplugins.FeatureProvider
import httpplugins.PluginInstallScope

class a_2(private val plugin: FeatureProvider<*>, private val configure: (Any?) -> Any?) {
    fun invoke(scope: PluginInstallScope) {
        scope.pluginConfigurations[plugin.key] = configure
    }
}
