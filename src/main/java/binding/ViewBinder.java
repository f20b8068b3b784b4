/*
 * Resolves the public bind(View) method of a ViewBinding class by reflection when constructed, and
 * throws NoSuchMethodException if the class has none.
 */
package binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;

public final class ViewBinder<VB extends ViewBinding> {
	public final Method bindMethod;

	public ViewBinder(Class<VB> bindingClass) throws NoSuchMethodException {
		bindMethod = bindingClass.getMethod("bind", View.class);
	}

}
