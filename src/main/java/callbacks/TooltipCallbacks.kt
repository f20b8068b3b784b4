/*
 * Six single-method functional interfaces, one setter and one Boolean getter for each of three
 * tooltips. Because they are fun interfaces, each accepts a lambda.
 */
package callbacks

/** Marks the add-or-remove correction tooltip shown. */
fun interface VoidCallback {
    fun invoke()
}

/** Marks the add tooltip shown. */
fun interface VoidAction {
    fun invoke()
}

/** Marks the remove tooltip shown. */
fun interface VoidListener {
    fun invoke()
}

/** Whether the add-or-remove correction tooltip was shown. */
fun interface BooleanProvider {
    fun invoke(): Boolean
}

/** Whether the add tooltip was shown. */
fun interface BooleanAction {
    fun invoke(): Boolean
}

/** Whether the remove tooltip was shown. */
fun interface BooleanCondition {
    fun invoke(): Boolean
}
