/*
 * A factory that creates a ViewModel by running the initializers registered for the requested
 * class with the given extras. It fails with IllegalArgumentException, naming the class, when no
 * initializer yields a ViewModel.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.k0_2;

import runtime.Intrinsics;

public final class ViewModelFactory implements k0_2.b_2 {

  public final ViewModelInitializer<?>[] initializers;

  public ViewModelFactory(ViewModelInitializer<?>... initializers) {
    Intrinsics.checkNotNullParameter(initializers, "initializers");
    this.initializers = initializers;
  }

  @Override
  public ViewModel b(Class cls, MutableCreationExtras mutableCreationExtras) {
    ViewModel viewModel = null;

    // the last initializer registered for the class wins
    for (ViewModelInitializer<?> initializer : this.initializers) {
      // Classes are matched by equality, so an initializer for a superclass does not match a
      // subclass request.
      if (Intrinsics.areEqual(initializer.viewModelClass, cls)) {
        ViewModel initViewModel = initializer.initializer.invoke(mutableCreationExtras);
        // A later match that returns null resets the result, so with initializers [A→vm, A→null]
        // the request for A fails.
        if (initViewModel instanceof ViewModel) {
          viewModel = (ViewModel) initViewModel;
        } else {
          viewModel = null;
        }
      }
    }

    if (viewModel == null) {
      StringBuilder sb = android.support.v4.media.a_2.i("No initializer set for given class ");
      sb.append(cls.getName());
      throw new IllegalArgumentException(sb.toString());
    }

    return viewModel;
  }
}
