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
 * Builds the single list of dependency-injection modules for the app, assembled once when the
 * class is first loaded.
 */
public final class AppModules {
    public static final List<Module> modules;

    static {
        // The splash screen module goes in first, and the object detection modules are appended
        // after it.
        Module splashScreenModule = FeatureSplashScreenModuleKt.getFeatureSplashScreenModule();
        List<Module> objectDetectionModules = FeatureObjectDetectionModuleKt.getModules();

        // Combine splashScreenModule and objectDetectionModules into a single list
        List<Module> list = CollectionsKt.plus(CollectionsKt.listOf(splashScreenModule), objectDetectionModules);

        // Each step returns a new list with one module added, so every later module comes after
        // everything before it.
        List<Module> list1 = CollectionsKt.plus(list, FeatureMainScreenModuleKt.getFeatureMainScreenModule());

        List<Module> list2 = CollectionsKt.plus(list1, FeatureOnboardingModuleKt.getFeatureOnboardingModule());

        List<Module> list3 = CollectionsKt.plus(list2, FeatureOnboardingVideoModuleKt.getFeatureOnboardingVideoModule());

        List<Module> list4 = CollectionsKt.plus(list3, FeatureTutorialModuleKt.getFeatureTutorialModule());

        List<Module> list5 = CollectionsKt.plus(list4, FeatureCountWithUsModuleKt.getFeatureCountWithUsModule());

        List<Module> list6 = CollectionsKt.plus(list5, FeatureSettingsModuleKt.getFeatureSettingsModule());

        List<Module> list7 = CollectionsKt.plus(list6, FeatureTakePictureModuleKt.getFeatureTakePictureModule());

        List<Module> list8 = CollectionsKt.plus(list7, FeatureSubscriptionModuleKt.getFeatureSubscriptionModule());

        List<Module> list9 = CollectionsKt.plus(list8, FeatureRateModuleKt.getFeatureRateModule());

        List<Module> list10 = CollectionsKt.plus(list9, FeatureMelsaTroModuleKt.getFeatureMelsaTroModule());

        List<Module> list11 = CollectionsKt.plus(list10, FeatureCountLimitModuleKt.getFeatureCountLimitModule());

        List<Module> list12 = CollectionsKt.plus(list11, FeatureSpecialOfferModuleKt.getFeatureSpecialOfferModule());

        List<Module> list13 = CollectionsKt.plus(list12, FeatureSurveyDialogModuleKt.getFeatureSurveyDialogModule());

        List<Module> list14 = CollectionsKt.plus(list13, FeatureMultiCountModuleKt.getFeatureMultiCount());

        List<Module> list15 = CollectionsKt.plus(list14, AnalyticsModuleKt.getLibAnalyticsModule());

        List<Module> list16 = CollectionsKt.plus(list15, ConfigModuleKt.getConfigModule());

        List<Module> list17 = CollectionsKt.plus(list16, LibBillingModuleKt.getLibBillingModule());

        List<Module> list18 = CollectionsKt.plus(list17, LibDataCoreModuleKt.getLibDataCoreModule());

        List<Module> list19 = CollectionsKt.plus(list18, UpdaterModuleKt.getLibUpdaterModule());

        // The platform module is added last, and the result is the only list kept in a field.
        modules = CollectionsKt.plus(list19, PlatformModuleKt.getLibPlatformModule());
    }

}
