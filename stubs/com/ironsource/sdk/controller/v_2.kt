// Stand-in for the ad SDK's controller (an ad service's class): k addresses a message to it.
package com.ironsource.sdk.controller

import com.ironsource.nh

class v_2(val id: String) {
    companion object {
        @JvmStatic
        fun k(controller: v_2, message: nh): String = controller.id + "/" + message.name
    }
}
