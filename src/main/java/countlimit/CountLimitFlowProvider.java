/*
 * Exposes the repository's count-limit StateFlow of Long through the ModelSupplier interface; each
 * invoke returns whatever flow the repository supplies, so its current value and updates come from
 * there.
 */
package countlimit;

import countrepository.CountLimitRepository;
import app.callbacks2.ModelSupplier;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.StateFlow;

public final class CountLimitFlowProvider implements ModelSupplier {

    public final CountLimitRepository countLimitRepository;

    public CountLimitFlowProvider(CountLimitRepository countLimitRepository) {
        Intrinsics.checkNotNullParameter(countLimitRepository, "countLimitRepository");
        this.countLimitRepository = countLimitRepository;
    }

    @Override
    public final StateFlow<Long> invoke() {
        return countLimitRepository.getCountLimitFlow();
    }
}
