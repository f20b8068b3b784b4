/*
 * Supplies a fragment's arguments bundle on demand, throwing IllegalStateException when the
 * fragment has no arguments set.
 */
package com.cyridex.feature_object_detection.presentation.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment

class NavArgsLambda(private val index: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        return index.arguments
            ?: throw IllegalStateException("Fragment $index has null arguments")
    }

}
