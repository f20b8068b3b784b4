/*
 * Writes app messages to the Android log under the tag Count or a caller's tag. It also keeps in
 * memory the lines passed to log.
 */
package logging

import android.util.Log

/**
 * The app's log: lines go to android.util.Log; [log] also keeps them until [clear].
 */
object Logger {
    private const val TAG = "Count"

    /**
     * tree and instance both return the object itself, one as a field and one as a getter, for
     * Java callers.
     */
    @JvmField
    val tree: Logger = this

    val instance: Logger
        get() = this

    /**
     * Guarded by synchronized in log and clear, so threads may log concurrently.
     */
    private val lines = mutableListOf<String>()

    fun clear() = synchronized(lines) { lines.clear() }

    fun log(message: String) {
        synchronized(lines) { lines.add(message) }
        Log.i(TAG, message)
    }

    fun d(message: String) = d(TAG, message)

    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun info(message: String) = info(TAG, message)

    fun info(tag: String, message: String) {
        Log.i(tag, message)
    }

    fun error(message: String) {
        Log.e(TAG, message)
    }

    fun logFailure(throwable: Throwable?) {
        if (throwable != null) logException(throwable)
    }

    fun logException(throwable: Throwable) {
        Log.e(TAG, throwable.message, throwable)
    }
}
