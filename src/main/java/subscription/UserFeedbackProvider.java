/*
 * Supplies user feedback texts by delegating to the feedback repository.
 */
package subscription;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import feedback.UserFeedbackRepository;
import subscriptionfeedback.FeedbackText;
import kotlin.coroutines.Continuation;

public final class UserFeedbackProvider implements GetUsersFeedbackUseCase {

    public final UserFeedbackRepository userFeedbackRepository;

    public UserFeedbackProvider(UserFeedbackRepository userFeedbackRepository) {
        Intrinsics.checkNotNullParameter(userFeedbackRepository, "userFeedbackRepository");
        this.userFeedbackRepository = userFeedbackRepository;
    }

    @Override
    public final Object getUserFeedback(Continuation<? super List<FeedbackText>> continuation) {
        // The continuation goes unused; the repository's getFeedback result is returned as is, as
        // the suspend result.
        return userFeedbackRepository.getFeedback();
    }
}
