/*
 * An IOException whose message is always the fixed text "No internet connection".
 */
package com.cyridex.lib_data_core.data.network.exception

import java.io.IOException

class NoInternetConnection : IOException() {
    override val message: String
        get() = "No internet connection"
}
