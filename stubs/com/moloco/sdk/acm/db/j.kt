// Stand-in for the ad SDK's metrics database (an ad service's class): its rows.
package com.moloco.sdk.acm.db

class j(val rows: List<Any?>)
