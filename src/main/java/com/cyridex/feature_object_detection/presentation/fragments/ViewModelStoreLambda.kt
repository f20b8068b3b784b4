/*
 * Returns the viewModelStore of the fragment that the FragmentProducer supplies, reading it again
 * on each call.
 */
package com.cyridex.feature_object_detection.presentation.fragments

import androidx.lifecycle.ViewModelStore

class ViewModelStoreLambda(private val producer: FragmentProducer) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return producer.invoke().viewModelStore
    }

}
