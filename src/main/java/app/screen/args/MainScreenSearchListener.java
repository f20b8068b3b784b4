/*
 * Forwards search text to the main screen's view model both while typing and on submit, so
 * submitting adds no separate behaviour.
 */
package app.screen.args;

import androidx.appcompat.widget.SearchView;

import com.cyridex.feature_main_screen.presentation.fragments.MainScreenFragment;

public final class MainScreenSearchListener implements SearchView.OnQueryTextListener {

    public final MainScreenFragment fragment;

    public MainScreenSearchListener(MainScreenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // A null query is sent as the empty string, and returning true marks the event as handled.
        fragment.getMainViewModel().onSearchQueryChanged(query == null ? "" : query);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        fragment.getMainViewModel().onSearchQueryChanged(query == null ? "" : query);
        return true;
    }
}
