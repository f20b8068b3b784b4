/*
 * Gives Java callers a static initialize through @JvmStatic, and that method hands the context to
 * FirebaseApp.
 */
package startup

import android.content.Context
import com.google.firebase.FirebaseApp

/**
 * Starts the SDKs that must be up before dependency injection: Firebase, from the app's options
 * when it has them.
 */
object AppStartup {
    @JvmStatic
    fun initialize(context: Context) {
        FirebaseApp.initializeApp(context)
    }
}
