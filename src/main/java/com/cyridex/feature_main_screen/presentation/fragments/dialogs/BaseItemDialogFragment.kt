/*
 * Shared base for dialogs that ask for an item name: it binds the common layout, sends each edit
 * of the name field to the view model, and renders the view model's state and one-off actions.
 * Subclasses supply the title, icon, hint, view model, per-state handling and what submit does.
 * Text goes from the watcher into onInputTextEntered and comes back through viewState into the
 * field and the positive button's enabled flag, while actionFlow closes the dialog.
 */
package com.cyridex.feature_main_screen.presentation.fragments.dialogs

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyridex.feature_main_screen.databinding.FeatureMainScreenBaseItemDialogBinding
import com.cyridex.feature_main_screen.domain.models.ContentItem
import com.cyridex.feature_main_screen.presentation.viewmodels.ItemDialogViewModel
import com.cyridex.feature_main_screen.presentation.viewmodels.ItemDialogViewModel.ItemDialogAction
import com.cyridex.feature_main_screen.presentation.viewmodels.ItemDialogViewModel.ItemDialogViewState
import com.cyridex.lib_base.BaseDialogFragment
import com.countthis.count.things.counting.template.counter.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

abstract class BaseItemDialogFragment<T : ContentItem> : BaseDialogFragment(R.layout.feature_main_screen_base_item_dialog) {
    val binding by viewBinding(FeatureMainScreenBaseItemDialogBinding::bind)

    abstract val titleRes: Int
    abstract val iconRes: Int
    abstract val hintRes: Int

    abstract val viewModel: ItemDialogViewModel<T>

    abstract fun handleState(state: ItemDialogViewState)
    abstract fun submit()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        binding.apply {
            iconView.setImageResource(iconRes)
            titleTextView.setText(titleRes)

        }
        binding.nameInputLayout.setHint(hintRes)
        // Only afterTextChanged does work; a null Editable is reported as an empty string.
        binding.nameEditText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) = Unit

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) = Unit

                override fun afterTextChanged(editable: Editable?) {
                    viewModel.onInputTextEntered(editable?.toString().orEmpty())
                }
            },
        )

        binding.negativeButton.setOnClickListener { dialog?.cancel() }
        binding.positiveButton.setOnClickListener { submit() }

        // Collection runs only while the view lifecycle is at least STARTED and is cancelled with
        // the view's scope, so state is never applied after the view is gone.
        viewModel
            .viewState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach {
                // setTextKeepState replaces the text with the view model's copy while keeping the
                // cursor position.
                binding.nameEditText.setTextKeepState(it.inputText)
                binding.positiveButton.isEnabled = it.canSubmit
                handleState(it)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel
            .actionFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach {
                // A dismiss action cancels the dialog, the same as the negative button, while a
                // submit action dismisses it; any other action is ignored.
                if (it is ItemDialogAction.ItemDialogActionDismiss) {
                    dialog?.cancel()
                } else if (it is ItemDialogAction.ItemDialogActionSubmit) {
                    dialog?.dismiss()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
