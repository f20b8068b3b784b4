package com.cyridex.lib_data_core.data.network.exception

/** A failure that is neither an HTTP error nor a lost connection. */
class UnknownError(cause: Throwable? = null) : Throwable(cause)
