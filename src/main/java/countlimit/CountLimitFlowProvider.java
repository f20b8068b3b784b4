package countlimit;

import countrepository.CountLimitRepository;
import app.callbacks2.ModelSupplier;
import kotlin.jvm.internal.Intrinsics;
import qk.m_2;

/**
 * Hands out the repository's count-limit flow unchanged, one call per invoke.
 */
public final class CountLimitFlowProvider implements ModelSupplier {

    public final CountLimitRepository countLimitRepository;

    public CountLimitFlowProvider(CountLimitRepository countLimitRepository) {
        Intrinsics.f(countLimitRepository, "countLimitRepository");
        this.countLimitRepository = countLimitRepository;
    }

    @Override
    public final m_2 invoke() {
        return countLimitRepository.getCountLimitFlow();
    }
}
