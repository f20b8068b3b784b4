/*
 * Dispatches a main-screen click by mode: 0 asks the view model to start a move, and any other
 * value records the delete tap and then sends the Delete action. The view model is fetched from
 * the fragment on each click instead of being stored.
 */
package app.screen.args;

import android.view.View;

import com.cyridex.feature_main_screen.presentation.fragments.MainScreenFragment;
import com.cyridex.feature_main_screen.presentation.viewmodels.MainScreenViewModel;

/**
 * The mode is used to distinct different anonymous objects.
 * 0 - MainScreenFragment
 * 1 - MainScreenFragment
 */
public final class MainScreenDeleteClickListener implements View.OnClickListener {

    public final MainScreenFragment fragment;

    public final int mode;

    public MainScreenDeleteClickListener(MainScreenFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                fragment.getMainViewModel().onMoveClick();
                break;
            // Every mode other than 0 lands here, so an unexpected mode value leads to a delete
            // rather than an error.
            default: {
                MainScreenViewModel model = fragment.getMainViewModel();
                MainScreenViewModel.State value = (MainScreenViewModel.State) model.getState().getValue();
                model.analytics.trackEvent("fm_delete_tap");
                model.sendAction(MainScreenViewModel.Action.Delete.INSTANCE);
            }
        }
    }
}
