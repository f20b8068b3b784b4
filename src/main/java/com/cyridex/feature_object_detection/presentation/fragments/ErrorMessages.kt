package com.cyridex.feature_object_detection.presentation.fragments

import android.content.Context
import com.countthis.count.things.counting.template.counter.R
import com.cyridex.lib_data_core.data.network.exception.HttpException
import com.cyridex.lib_data_core.data.network.exception.NoInternetConnection

/** The message a detection error shows. */
fun Context.getErrorMessage(error: Throwable): String = getString(
    when (error) {
        is NoInternetConnection -> R.string.error_no_internet_connection
        is HttpException -> R.string.error_service
        else -> R.string.error_something_went_wrong
    },
)
