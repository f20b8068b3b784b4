/*
 * Fixed set of video onboarding pages. GetVideoItemsUseCaseImpl returns them in declaration order,
 * so reordering the constants reorders the pages.
 */
package com.cyridex.feature_onboarding_video.domain.models

import androidx.annotation.StringRes
import com.countthis.count.things.counting.template.counter.R

/**
 * One page of the video onboarding: its texts, its analytics name and the clip played with it.
 */
enum class VideoItem(
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int,
    val analyticName: String,
    val videoUri: String,
) {
    /**
     * Each clip is addressed by an android.resource URI to a raw resource. The package name inside
     * it must be the one that holds that resource, or the clip cannot be resolved.
     */
    TAKE_PHOTO(
        R.string.onboarding_video_take_photo_title,
        R.string.onboarding_video_take_photo_description,
        "video_take_photo",
        "android.resource://com.countthis.count.things.counting.template.counter/raw/onboarding_video_take_photo",
    ),
    CHECK_COUNT(
        R.string.onboarding_video_check_count_title,
        R.string.onboarding_video_check_count_description,
        "video_check_count",
        "android.resource://com.countthis.count.things.counting.template.counter/raw/onboarding_video_check_count",
    ),
    SAVE_RESULTS(
        R.string.onboarding_video_save_results_title,
        R.string.onboarding_video_save_results_description,
        "video_save_results",
        "android.resource://com.countthis.count.things.counting.template.counter/raw/onboarding_video_save_results",
    ),
}
