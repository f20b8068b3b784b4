package app.focus;

import androidx.compose.ui.focus.FocusStateImpl;

import modifier.BaseElement;
import state.FocusStateOwner;

/**
 * focusState is never assigned here, because no instance can be constructed.
 */
public final class FocusHolder extends BaseElement implements FocusStateOwner {
  public FocusStateImpl focusState;

  // Stubbed out: constructing this class always throws.
  public FocusHolder() {
    super();
    throw null;
  }
}
