/*
 * Attaches the tracker's lifecycle observer to a newly attached fragment only when its tag is
 * found in the tracker's pending collection.
 */
package app.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;

import runtime.Intrinsics;
import runtime.TypeIntrinsics;

import java.util.Collection;

public final class FragmentTagRemover implements FragmentOnAttachListener {
  public final FragmentTagTracker owner;

  public FragmentTagRemover(FragmentTagTracker owner) {
    this.owner = owner;
  }

  // Observes the lifecycle of an attached fragment whose tag was still pending.
  @Override
  public void onAttachFragment(FragmentManager fm, Fragment fragment) {
    FragmentTagTracker owner = this.owner;
    Intrinsics.checkNotNullParameter(owner, "this$0");
    Collection pendingTags = owner.pendingTags;
    String tag = fragment.O;
    TypeIntrinsics.asMutableCollection(pendingTags);
    // remove both tests and consumes the tag, so a tag that appears once triggers the observer at
    // most once; an unlisted tag does nothing.
    if (pendingTags.remove(tag)) {
      fragment.e0.a(owner.lifecycleObserver);
    }
  }
}
