/*
 * A CreationExtras whose entries are copied from another instance when it is built. The int
 * constructor ignores its argument and starts from the Empty instance.
 */
package app.viewmodel;

import runtime.Intrinsics;

public final class MutableCreationExtras extends CreationExtras {

  public MutableCreationExtras(CreationExtras creationExtras) {
    Intrinsics.checkNotNullParameter(creationExtras, "initialExtras");

    this.map.putAll(creationExtras.map);
  }

  public MutableCreationExtras(int i) {
    this(CreationExtras.Empty.INSTANCE);
  }
}
