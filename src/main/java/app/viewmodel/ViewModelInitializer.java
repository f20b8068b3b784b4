/*
 * Pairs a ViewModel class with the function that builds it from CreationExtras; ViewModelFactory
 * matches on viewModelClass and then calls initializer. The constructor narrows the wildcard
 * function type by an unchecked cast, which has no run-time effect because generics are erased.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import functions.Function1;

public final class ViewModelInitializer<T extends ViewModel> {

  public final Function1<CreationExtras, T> initializer;
  public final Class<T> viewModelClass;

  public ViewModelInitializer(Class<T> modelClass, Function1<? super CreationExtras, ? extends T> initializer) {
    this.viewModelClass = modelClass;
    this.initializer = (Function1<CreationExtras, T>) initializer;
  }
}
