/*
 * Keeps the List<Category> type at runtime so Gson can deserialize category lists.
 */
package com.cyridex.feature_take_photo.presentation.config

import com.cyridex.lib_detection_core.domain.models.Category
import com.google.gson.reflect.TypeToken

class CategoryListTypeToken : TypeToken<List<Category>>()
