/*
 * Suspending contract that returns the ordered onboarding pages together with a subscription flag.
 */
package com.cyridex.feature_onboarding_video.domain.usecases

import com.cyridex.feature_onboarding_video.domain.models.VideoItem

/**
 * The pages of the video onboarding, and whether its end may offer the subscription screen.
 */
interface GetVideoItemsUseCase {
    suspend operator fun invoke(): Pair<List<VideoItem>, Boolean>
}
