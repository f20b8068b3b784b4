/*
 * Dispatches a main-screen click by mode: 0 sends ShowSortMode carrying the sort mode from the
 * current state, and any other value calls onBackClick.
 */
package app.screen.args;

import android.view.View;

import com.cyridex.feature_main_screen.presentation.fragments.MainScreenFragment;
import com.cyridex.feature_main_screen.presentation.viewmodels.MainScreenViewModel;
import com.cyridex.lib_base.BaseViewModel;

/**
 * The mode is used to distinct different anonymous objects.
 * 0 - MainScreenFragment
 * 1 - MainScreenFragment
 */
public final class MainScreenNavClickListener implements View.OnClickListener{

    public final MainScreenFragment fragment;

    public final int mode;

    public MainScreenNavClickListener(MainScreenFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                BaseViewModel model = fragment.getMainViewModel();
                // The state is read and cast at click time, so the action carries the sort mode in
                // effect when tapped; a null state value would throw here.
                model.sendAction(new MainScreenViewModel.Action.ShowSortMode(((MainScreenViewModel.State) model.getState().getValue()).sortMode));
                break;
            }
            default:
                fragment.getMainViewModel().onBackClick();
        }
    }
}
