/*
 * An exception type with no cause whose message is always null.
 */
package com.cyridex.lib_data_core.data.network.exception

class HttpException : Throwable() {
    override val message: String?
        get() {
            return null
        }
}
