// Stand-in for the ad SDK's adapter registry (an ad service's class): entries by key.
package com.moloco.sdk.common_adapter_internal

class a_2(val entries: Map<Any?, Any?>)
