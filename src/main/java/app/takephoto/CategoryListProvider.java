/*
 * Builds the take-photo category list from JSON stored under COUNTING_CATEGORIES, parsing it with
 * the adapter's Gson. Each result item pairs a Category with a flag marking whether it is the
 * stored selection. Null or malformed JSON falls back to DefaultCategories.list.
 */
package app.takephoto;

import com.cyridex.feature_take_photo.presentation.config.CategoryListTypeToken;
import com.cyridex.lib_config.ConfigKey;
import com.cyridex.lib_data_core.data.storage.StorageKey;
import com.cyridex.lib_detection_core.domain.models.Category;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import storage.KeyValueStorage;

import usecases.GetCategoriesUseCase;

import kotlin.jvm.internal.Intrinsics;

import config.CategoryConfigAdapter;
import config.DefaultCategories;

import category.CategoryItem;


public final class CategoryListProvider implements GetCategoriesUseCase {

    public final CategoryConfigAdapter configAdapter;

    public final KeyValueStorage keyValueStorage;

    public CategoryListProvider(CategoryConfigAdapter configAdapter, KeyValueStorage keyValueStorage) {
        Intrinsics.checkNotNullParameter(configAdapter, "configAdapter");
        Intrinsics.checkNotNullParameter(keyValueStorage, "keyValueStorage");
        this.configAdapter = configAdapter;
        this.keyValueStorage = keyValueStorage;
    }

    @Override
    public final List<CategoryItem> invoke() {
        CategoryConfigAdapter adapter = this.configAdapter;
        // The JSON is read again on every invoke, so config changes show up on the next call.
        String json = adapter.configProvider.getString(ConfigKey.COUNTING_CATEGORIES);
        Type type = new CategoryListTypeToken().getType();
        List categories;
        try {
            // Gson returns null for null or empty input, and that case takes the default list
            // below.
            Iterable parsed = (List) adapter.gson.fromJson(json, type);
            if (parsed != null) {
                ArrayList nonNullCategories = new ArrayList<>();
                categories = nonNullCategories;
                // Null entries are dropped, so [a, null, b] yields [a, b]; an empty array gives an
                // empty list, not the defaults.
                for (Category category : (Iterable<Category>) parsed) {
                    if (category != null) {
                        nonNullCategories.add(category);
                    }
                }
            } else {
                categories = DefaultCategories.list;
            }
        } catch (JsonSyntaxException e) {
            // Malformed config falls back to the built-in categories.
            categories = DefaultCategories.list;
        }
        // If no selection is stored, or the name matches no category, every item is unselected; if
        // several categories share the name, each of them is marked.
        String selectedCategory = this.keyValueStorage.getString(StorageKey.TAKE_PICTURE_SELECTED_CATEGORY);
        // Sized to the category count, since each category gives exactly one item in the same
        // order.
        ArrayList items = new ArrayList(categories.size());
        for (Category category : (List<Category>) categories) {
            items.add(new CategoryItem(category, Intrinsics.areEqual(selectedCategory, category.getDetectionClassName())));
        }
        return items;
    }
}
