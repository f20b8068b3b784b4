/*
 * Navigation argument holder rebuilt from a Bundle, naming the screen that opened the sheet.
 */
package com.cyridex.feature_count_with_us.presentation.fragments

import android.os.Bundle
import androidx.navigation.NavArgs
import com.cyridex.feature_count_with_us.presentation.models.Source

/**
 * The count-with-us sheet's argument: where it was opened from (bundle key "source").
 */
data class CountWithUsArgs(val source: Source) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CountWithUsArgs {
            // Set so the bundle can deserialize the enum with this module's classes.
            bundle.classLoader = CountWithUsArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            val source = requireNotNull(bundle.getSerializable("source") as? Source) { "Required argument \"source\" is missing" }
            return CountWithUsArgs(source)
        }
    }
}
