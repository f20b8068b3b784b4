/*
 * Reacts to a checked-state change in one of two ways, chosen by the int kind given at
 * construction. For kind 0 the owner must be a SimpleSubscriptionFragment, and the new checked
 * state goes to its view model's onTrialToggled. For any other kind the owner must be a Chip, and
 * the event is passed on to the listener the chip holds, if it has one. The owner is stored as
 * Object, so a wrong pairing of kind and owner fails only when a change arrives.
 */
package app.subscription.ui;

import android.widget.CompoundButton;

import com.cyridex.feature_subscription.presentation.fragments.SimpleSubscriptionFragment;
import com.cyridex.feature_subscription.presentation.viewmodels.SimpleSubscriptionViewModel;
import com.google.android.material.chip.Chip;

import intrinsics.Intrinsics;

import reflect.DelegatedProperty;

public final class SubscriptionCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object owner;

    public SubscriptionCheckListener(int kind, final Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton button, final boolean isChecked) {
        switch (this.kind) {
            case 0:
                // Touches the fragment's static property metadata.
                DelegatedProperty<Object>[] properties = SimpleSubscriptionFragment.bindingProperties;
                SimpleSubscriptionFragment simpleSubscriptionFragment = (SimpleSubscriptionFragment) this.owner;
                // Throws if the owner is null, before the view model is read.
                Intrinsics.checkNotNullParameter(simpleSubscriptionFragment, "this$0");
                ((SimpleSubscriptionViewModel) simpleSubscriptionFragment.viewModel.getValue()).onTrialToggled(isChecked);
                return;
            default:
                // Casting to Chip throws ClassCastException if the owner given with this kind is
                // not a Chip.
                Chip chip = (Chip) this.owner;
                // Dereferences the chip so that a null owner fails here with NullPointerException.
                chip.getClass();
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.y;
                // The button and the checked state are passed on unchanged. If the chip holds no
                // listener, the change is dropped.
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(button, isChecked);
                    return;
                }
                return;
        }
    }
}
