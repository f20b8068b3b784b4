/*
 * Maps a main-screen click to one of three view-model calls picked by mode: 0 records an event and
 * sends CreateFolder, 1 opens the menu, and any other value starts batch creation.
 */
package app.screen.args;

import android.view.View;

import com.cyridex.feature_main_screen.presentation.fragments.MainScreenFragment;
import com.cyridex.feature_main_screen.presentation.viewmodels.MainScreenViewModel;

/**
 * The mode is used to distinct different anonymous objects.
 * 0 - MainScreenFragment
 * 1 - MainScreenFragment
 * 2 - MainScreenFragment
 */
public final class MainScreenCreateClickListener implements View.OnClickListener{

    public final MainScreenFragment fragment;

    public final int mode;

    public MainScreenCreateClickListener(MainScreenFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                MainScreenViewModel model = fragment.getMainViewModel();
                model.analytics.trackEvent("fm_create_folder_tap");
                model.sendAction(MainScreenViewModel.Action.CreateFolder.INSTANCE);
                break;
            }
            case 1:
                // Only opens the menu; this listener never passes false.
                fragment.getMainViewModel().setMenuOpened(true);
                break;
            // Every mode other than 0 and 1 reaches onCreateBatchClick, not just 2.
            default:
                fragment.getMainViewModel().onCreateBatchClick();
        }
    }
}
