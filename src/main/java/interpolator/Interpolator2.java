/*
 * Holds a static table of easing names and a per-instance name, "identity" by default, which
 * toString returns.
 */
package interpolator;

@SuppressWarnings("unused")
public class Interpolator2 {

	public static String[] easingNames = new String[]{
			"standard",
			"accelerate",
			"decelerate",
			"linear",
	};

	public String name = "identity";

	@Override
	public final String toString() {
		return name;
	}

}
