/*
 * Shows a text passed as a navigation argument in a dialog that closes only through its positive
 * button.
 */
package com.cyridex.feature_take_photo.presentation.fragments

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import takepicture.MultiCountMaxLimitDialogArgs
import com.countthis.count.things.counting.template.counter.R
import com.cyridex.feature_take_picture.databinding.FeatureTakePictureDialogMultiCountMaxLimitBinding
import com.cyridex.lib_base.BaseDialogFragment
import `by`.kirich1409.viewbindingdelegate.viewBinding

class MultiCountMaxLimitDialog : BaseDialogFragment(
    layoutId = R.layout.feature_take_picture_dialog_multi_count_max_limit,
) {

    private val binding by viewBinding(FeatureTakePictureDialogMultiCountMaxLimitBinding::bind)
    private val navArgs: MultiCountMaxLimitDialogArgs by navArgs()

    init {
        // The style is applied at construction, before the dialog window is created.
        applyDialogStyle()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Back presses and taps outside do not close it, so the dialog ends only when the button
        // calls dismiss.
        isCancelable = false

        // The title shows the navigation argument text instead of a fixed string resource.
        binding.titleTextView.text = navArgs.text
        binding.positiveButton.setOnClickListener {
            dismiss()
        }
    }
}
