/*
 * Captures the List<VideoItem> generic type so Gson can deserialize JSON arrays.
 */
package com.cyridex.feature_onboarding_video.config

import com.cyridex.feature_onboarding_video.domain.models.VideoItem
import com.google.gson.reflect.TypeToken

class ItemOrderTypeToken : TypeToken<List<VideoItem>>()
