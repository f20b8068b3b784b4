/*
 * Pairs a Category with a mutable selection flag, and gives the pair value-style equality, hashing
 * and a readable string form.
 */
package category;

import com.cyridex.lib_detection_core.domain.models.Category;

/**
 * UI-состояние элемента категории.
 *
 * @property category  сущность [Category].
 * @property isSelected признак выбора категории.
 */
public final class CategoryItem {
	public final Category category;
	public boolean selected;

	public CategoryItem(Category category, boolean selected) {
		super();
		this.category = category;
		this.selected = selected;
	}

	public boolean isSelected() {
		return selected;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof CategoryItem)) return false;

		CategoryItem otherCategory = (CategoryItem)other;
		// Categories are compared by reference, not by equals, so two items match only when they
		// share the same Category instance.
		if (this.category != otherCategory.category) {
			return false;
		}

		if (selected != otherCategory.selected) {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		// Throws NullPointerException if category is null. For example, a category hashing to 7
		// with selected true gives 7*31+1 = 218.
		int result = category.hashCode();

		result = result * 31 + (selected? 1 : 0);

		return result;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();

		// The printed label and field name differ from the class and field names, giving output
		// such as CategoryItemState(category=..., isSelected=true).
		builder.append("CategoryItemState").append("(");
		builder.append("category").append("=").append(category);

		builder.append(", ").append("isSelected").append("=").append(selected);

		builder.append(")");
		return builder.toString();
	}
}
