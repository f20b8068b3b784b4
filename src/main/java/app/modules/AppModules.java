/*
 * Builds the Koin module list for the whole app once, when the class is initialised. The splash
 * screen module comes first, then every module from the object detection feature's list, then the
 * remaining feature and library modules in a fixed order. Each module getter is called during that
 * static initialisation, and the combined list is stored in the single public field for callers to
 * read.
 */
package app.modules;

import com.cyridex.analytics.di.AnalyticsModuleKt;
import com.cyridex.feature_count_limit.di.FeatureCountLimitModuleKt;
import com.cyridex.feature_count_with_us.di.FeatureCountWithUsModuleKt;
import com.cyridex.feature_dataset_collection.di.FeatureMelsaTroModuleKt;
import com.cyridex.feature_main_screen.di.FeatureMainScreenModuleKt;
import com.cyridex.feature_multi_count.di.FeatureMultiCountModuleKt;
import com.cyridex.feature_object_detection.di.FeatureObjectDetectionModuleKt;
import com.cyridex.feature_onboarding.di.FeatureOnboardingModuleKt;
import com.cyridex.feature_onboarding_video.di.FeatureOnboardingVideoModuleKt;
import com.cyridex.feature_rate_result.di.FeatureRateModuleKt;
import com.cyridex.feature_settings.presentation.di.FeatureSettingsModuleKt;
import com.cyridex.feature_special_offer.di.FeatureSpecialOfferModuleKt;
import com.cyridex.feature_splash_screen.di.FeatureSplashScreenModuleKt;
import com.cyridex.feature_subscription.di.FeatureSubscriptionModuleKt;
import com.cyridex.feature_survey_dialog.di.FeatureSurveyDialogModuleKt;
import com.cyridex.feature_take_photo.di.FeatureTakePictureModuleKt;
import com.cyridex.feature_tutorial.di.FeatureTutorialModuleKt;
import com.cyridex.lib_billing.di.LibBillingModuleKt;
import com.cyridex.lib_config.di.ConfigModuleKt;
import com.cyridex.lib_data_core.di.LibDataCoreModuleKt;
import com.cyridex.lib_platform.di.PlatformModuleKt;
import com.cyridex.updater.di.UpdaterModuleKt;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.koin.core.module.Module;

/**
 * Has no instance state; all of its work happens in the static initialiser.
 */
public final class AppModules {
    /**
     * Assigned only in the static block below, so every reader gets this one list instance.
     */
    public static final List<Module> modules;

    static {
        // Called first, so the splash screen module leads the final list; it is wrapped in a
        // one-element list so it can be joined with the object detection list.
        Module splashScreenModule = FeatureSplashScreenModuleKt.getFeatureSplashScreenModule();
        // Object detection supplies a list of modules rather than a single one, which is why it is
        // joined with plus; plus builds a new list and leaves both inputs untouched.
        List<Module> objectDetectionModules = FeatureObjectDetectionModuleKt.getModules();

        // Combine splashScreenModule and objectDetectionModules into a single list
        List<Module> list = CollectionsKt.plus(CollectionsKt.listOf(splashScreenModule), objectDetectionModules);

        // The feature and library modules follow in this order, the platform module last; the
        // result is the only list kept in a field.
        modules = CollectionsKt.plus(list, CollectionsKt.listOf(
                FeatureMainScreenModuleKt.getFeatureMainScreenModule(),
                FeatureOnboardingModuleKt.getFeatureOnboardingModule(),
                FeatureOnboardingVideoModuleKt.getFeatureOnboardingVideoModule(),
                FeatureTutorialModuleKt.getFeatureTutorialModule(),
                FeatureCountWithUsModuleKt.getFeatureCountWithUsModule(),
                FeatureSettingsModuleKt.getFeatureSettingsModule(),
                FeatureTakePictureModuleKt.getFeatureTakePictureModule(),
                FeatureSubscriptionModuleKt.getFeatureSubscriptionModule(),
                FeatureRateModuleKt.getFeatureRateModule(),
                FeatureMelsaTroModuleKt.getFeatureMelsaTroModule(),
                FeatureCountLimitModuleKt.getFeatureCountLimitModule(),
                FeatureSpecialOfferModuleKt.getFeatureSpecialOfferModule(),
                FeatureSurveyDialogModuleKt.getFeatureSurveyDialogModule(),
                FeatureMultiCountModuleKt.getFeatureMultiCount(),
                AnalyticsModuleKt.getLibAnalyticsModule(),
                ConfigModuleKt.getConfigModule(),
                LibBillingModuleKt.getLibBillingModule(),
                LibDataCoreModuleKt.getLibDataCoreModule(),
                UpdaterModuleKt.getLibUpdaterModule(),
                PlatformModuleKt.getLibPlatformModule()));
    }

}
