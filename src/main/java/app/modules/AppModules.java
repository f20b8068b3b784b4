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

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.c;

/**
 * Builds the single list of dependency-injection modules for the app, assembled once when the
 * class is first loaded.
 */
public final class AppModules {
    public static final ArrayList modules;

    static {
        // The splash screen module goes in first, and the object detection modules are appended
        // after it.
        gl.a_2 splashScreenModule = FeatureSplashScreenModuleKt.featureSplashScreenModule;
        List<gl.a_2> objectDetectionModules = FeatureObjectDetectionModuleKt.modules;

        // Combine splashScreenModule and objectDetectionModules into a single list
        ArrayList list = c.j0(objectDetectionModules, vi.f_2.s(splashScreenModule));

        // Each step returns a new list with one module added, so every later module comes after
        // everything before it.
        ArrayList list1 = c.k0(FeatureMainScreenModuleKt.featureMainScreenModule, list);

        ArrayList list2 = c.k0(FeatureOnboardingModuleKt.featureOnboardingModule, list1);

        ArrayList list3 = c.k0(FeatureOnboardingVideoModuleKt.featureOnboardingVideoModule, list2);

        ArrayList list4 = c.k0(FeatureTutorialModuleKt.featureTutorialModule, list3);

        ArrayList list5 = c.k0(FeatureCountWithUsModuleKt.featureCountWithUsModule, list4);

        ArrayList list6 = c.k0(FeatureSettingsModuleKt.featureSettingsModule, list5);

        ArrayList list7 = c.k0(FeatureTakePictureModuleKt.featureTakePictureModule, list6);

        ArrayList list8 = c.k0(FeatureSubscriptionModuleKt.featureSubscriptionModule, list7);

        ArrayList list9 = c.k0(FeatureRateModuleKt.featureRateModule, list8);

        ArrayList list10 = c.k0(FeatureMelsaTroModuleKt.featureMelsaTroModule, list9);

        ArrayList list11 = c.k0(FeatureCountLimitModuleKt.featureCountLimitModule, list10);

        ArrayList list12 = c.k0(FeatureSpecialOfferModuleKt.featureSpecialOfferModule, list11);

        ArrayList list13 = c.k0(FeatureSurveyDialogModuleKt.featureSurveyDialogModule, list12);

        ArrayList list14 = c.k0(FeatureMultiCountModuleKt.featureMultiCountModule, list13);

        ArrayList list15 = c.k0(AnalyticsModuleKt.libAnalyticsModule, list14);

        ArrayList list16 = c.k0(ConfigModuleKt.configModule, list15);

        ArrayList list17 = c.k0(LibBillingModuleKt.libBillingModule, list16);

        ArrayList list18 = c.k0(LibDataCoreModuleKt.libDataCoreModule, list17);

        ArrayList list19 = c.k0(UpdaterModuleKt.libUpdaterModule, list18);

        // The platform module is added last, and the result is the only list kept in a field.
        modules = c.k0(PlatformModuleKt.libPlatformModule, list19);
    }

}
