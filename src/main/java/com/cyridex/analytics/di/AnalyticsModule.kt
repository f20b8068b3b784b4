/*
 * Defines a Koin module that builds one shared analytics handler: it resolves the Application,
 * runs the initializer's three setup steps in order, then hands three trackers to a manager, which
 * is returned as the handler.
 */
package com.cyridex.analytics.di

import app.analytics2.AnalyticsHandler
import app.analytics2.AnalyticsManager
import analyticsinit.AnalyticsInitializer
import analyticsnoop.NoOpAnalyticsInitializer
import android.app.Application
import org.koin.android.error.MissingAndroidContextException
import org.koin.dsl.module
import app.analytics3.AmplitudeAnalyticsTracker
import app.analytics3.AnalyticsTracker
import app.analytics3.AppsflyerAnalyticsTracker as AppsFlyerAnalyticsTracker
import app.analytics3.FirebaseAnalyticsTracker

val libAnalyticsModule = module {

    // Registered as a factory, so each get() runs this lambda again, though it returns the same
    // no-op object every time; the singleton below resolves it first.
    factory<AnalyticsInitializer> { NoOpAnalyticsInitializer }

    single<AnalyticsHandler> {

        val analyticsInitializer = get<AnalyticsInitializer>()

        // Any resolution failure is rethrown as Koin's missing-context error, so setup stops
        // before the initializer runs.
        val app = try {
            get<Application>()
        } catch (e: Exception) {
            throw MissingAndroidContextException("Can't resolve Application instance: startKoin needs androidContext()")
        }

        with(analyticsInitializer) {
            prepare()
            configure()
            activate()
        }

        val trackers: List<AnalyticsTracker> = listOf(
            AmplitudeAnalyticsTracker(
                app,
                "YOUR_AMPLITUDE_API_KEY",
            ),
            FirebaseAnalyticsTracker(
                app.applicationContext,
            ),
            AppsFlyerAnalyticsTracker(
                application = app,
                devKey = "YOUR_APPSFLYER_DEV_KEY",
                appId = "YOUR_APPSFLYER_APP_ID",
            ),
        )

        AnalyticsManager(trackers)
    }
}
