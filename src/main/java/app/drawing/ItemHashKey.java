/*
 * Key object whose equality and hash depend only on type, category and title; the shape-group list
 * and weight ride along but never affect lookups.
 */
package app.drawing;

import com.airbnb.lottie.model.content.ShapeGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Immutable key whose hash code combines type, category and title.
 */
public final class ItemHashKey {

    public final List<ShapeGroup> items;
    public final char type;
    public final double weight;
    public final String title;
    public final String category;

    public ItemHashKey(
            ArrayList items, char type, double weight, String title, String category) {
        this.items = items;
        this.type = type;
        this.weight = weight;
        this.title = title;
        this.category = category;
    }

    /**
     * For type 'a' (97), category "b" (98) and title "c" (99) this gives (97*31+98)*31+99 = 96354.
     * A null category or title throws NullPointerException here, though equals accepts nulls.
     */
    public static int computeHash(char type, String category, String title) {
        int result = ((type + 0) * 31 + category.hashCode()) * 31;
        return title.hashCode() + result;
    }

    @Override
    public int hashCode() {
        return computeHash(type, category, title);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ItemHashKey)) return false;
        ItemHashKey other = (ItemHashKey) o;
        return type == other.type
                && Objects.equals(category, other.category)
                && Objects.equals(title, other.title);
    }
}
