/*
 * Dispatches a main-screen click by mode: 0 turns selection mode on, and any other value asks the
 * view model to select all items.
 */
package app.screen.args;

import android.view.View;

import com.cyridex.feature_main_screen.presentation.fragments.MainScreenFragment;

/**
 * The mode is used to distinct different anonymous objects.
 * 0 - MainScreenFragment
 * 1 - MainScreenFragment
 */
public final class MainScreenSelectClickListener implements View.OnClickListener{

    public final MainScreenFragment fragment;

    public final int mode;

    public MainScreenSelectClickListener(MainScreenFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                // Only enables selection; this listener never turns it off.
                fragment.getMainViewModel().setSelectionMode(true);
                break;
            default:
                fragment.getMainViewModel().onSelectAllClick();
        }
    }
}
