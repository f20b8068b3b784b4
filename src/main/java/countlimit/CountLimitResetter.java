/*
 * Resets the stored count limit through the repository when invoked and returns Unit, fitting the
 * UnitSupplier interface; the repository is fixed at construction and null-checked there.
 */
package countlimit;

import countrepository.CountLimitRepository;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.callbacks2.UnitSupplier;

public final class CountLimitResetter implements UnitSupplier {

    public final CountLimitRepository countLimitRepository;

    public CountLimitResetter(CountLimitRepository countLimitRepository) {
        Intrinsics.checkNotNullParameter(countLimitRepository, "countLimitRepository");
        this.countLimitRepository = countLimitRepository;
    }

    @Override
    public final Unit invoke() {
        countLimitRepository.resetCountLimit();
        return Unit.INSTANCE;
    }
}
