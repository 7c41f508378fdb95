// Stand-in for the ad SDK's controller message (an ad service's class): its name.
package com.ironsource

class nh(val name: String)
