// Stand-in for the ad SDK's VAST helper (an ad service's class): looks a list up in a registry.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

import com.moloco.sdk.common_adapter_internal.a_2

class C_2 {
    companion object {
        /** The registry's entries for the list's items, in order, skipping unknown ones. */
        @JvmStatic
        fun a(list: List<*>, registry: a_2): List<Any?> = list.filter { it in registry.entries }.map { registry.entries[it] }
    }
}
