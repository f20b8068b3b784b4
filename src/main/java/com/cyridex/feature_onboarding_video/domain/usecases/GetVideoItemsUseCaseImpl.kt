/*
 * Fixed implementation that does no loading despite its suspend signature.
 */
package com.cyridex.feature_onboarding_video.domain.usecases

import com.cyridex.feature_onboarding_video.domain.models.VideoItem

/**
 * All pages in their declared order; the end offers the subscription screen, which the view model
 * still shows only to a user without a subscription.
 */
class GetVideoItemsUseCaseImpl : GetVideoItemsUseCase {
    /**
     * values() keeps declaration order, and the flag is always true.
     */
    override suspend fun invoke(): Pair<List<VideoItem>, Boolean> = VideoItem.values().toList() to true
}
