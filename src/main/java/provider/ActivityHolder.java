/*
 * Contract for getting, setting and releasing a held Activity.
 */
package provider;

import android.app.Activity;

public interface ActivityHolder {
	Activity getActivity();

	void setActivity(Activity activity);

	void release();
}
