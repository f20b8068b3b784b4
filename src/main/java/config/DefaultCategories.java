/*
 * Holds every Category in declaration order as a fixed-size list; adding or removing an element
 * throws UnsupportedOperationException.
 */
package config;

import com.cyridex.lib_detection_core.domain.models.Category;

import java.util.Arrays;
import java.util.List;

/**
 * The categories offered while the remote config names none.
 */
public final class DefaultCategories {
    public static final List<Category> list = Arrays.asList(Category.values());

    private DefaultCategories() {
    }
}
