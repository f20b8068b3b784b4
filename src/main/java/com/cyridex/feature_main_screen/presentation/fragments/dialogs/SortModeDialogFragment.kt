/*
 * Lets the user pick between date and name sorting in a bottom sheet. The current mode comes from
 * navigation arguments and is marked by a select icon on its button. A tap on either button posts
 * the matching SortMode to the parent fragment manager and then dismisses the sheet.
 */
package com.cyridex.feature_main_screen.presentation.fragments.dialogs

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyridex.feature_main_screen.databinding.FeatureMainScreenFragmentSortModeDialogBinding
import com.cyridex.feature_main_screen.presentation.models.SortMode
import com.cyridex.lib_base.BaseBottomSheetDialogFragment
import com.countthis.count.things.counting.template.counter.R
import app.click.SortModeDialogFragmentArgs

/**
 * Bottom sheet that reports the chosen sort mode to the parent fragment manager under
 * "SortModeDialogFragment".
 */
class SortModeDialogFragment : BaseBottomSheetDialogFragment() {

    private val binding by viewBinding(FeatureMainScreenFragmentSortModeDialogBinding::bind)
    private val navArgs by navArgs<SortModeDialogFragmentArgs>()
    /**
     * Lazy because requireContext needs an attached fragment; the one drawable is moved between
     * the two buttons rather than loaded for each button.
     */
    private val icon: Drawable? by lazy {
        AppCompatResources.getDrawable(
            requireContext(),
            R.drawable.ic_icons_select_circle,
        )
    }
    /**
     * Inflated without attaching to the container; the viewBinding delegate above binds to this
     * root later.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = FeatureMainScreenFragmentSortModeDialogBinding
        .inflate(inflater, container, false)
        .root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.creationDateButton.setOnClickListener {
            // The listener uses the same "SortModeDialogFragment" request key and reads that key as
            // a SortMode.
            parentFragmentManager.setFragmentResult(
                "SortModeDialogFragment",
                bundleOf("SortModeDialogFragment" to SortMode.DATE),
            )
            dismiss()
        }
        // Same key and bundle entry as the date button, so the listener tells the choices apart
        // only by the SortMode value.
        binding.nameButton.setOnClickListener {
            parentFragmentManager.setFragmentResult(
                "SortModeDialogFragment",
                bundleOf("SortModeDialogFragment" to SortMode.NAME),
            )
            dismiss()
        }
        setSortMode(navArgs.sortMode)
    }

    /**
     * Shows the icon on exactly one button and clears the other; for NAME, creationDateButton gets
     * null and nameButton gets the circle.
     */
    fun setSortMode(sortMode: SortMode) {
        when (sortMode) {
            SortMode.DATE -> {
                binding.creationDateButton.icon = icon
                binding.nameButton.icon = null
            }

            SortMode.NAME -> {
                binding.creationDateButton.icon = null
                binding.nameButton.icon = icon
            }
        }
    }
}
