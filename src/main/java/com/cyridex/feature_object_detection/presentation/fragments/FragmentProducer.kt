/*
 * Adapts a fixed fragment into a function that returns that same instance on every call.
 */
package com.cyridex.feature_object_detection.presentation.fragments

import androidx.fragment.app.Fragment

class FragmentProducer(private val producer: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return producer
    }

}
