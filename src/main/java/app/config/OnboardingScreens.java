/*
 * Holds a list of eight onboarding screens in a fixed order: welcome and privacy, then three
 * advantage screens, then three question screens.
 */
package app.config;

import com.cyridex.feature_onboarding.presentation.Screen;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class OnboardingScreens {
    public static final List<Screen> screens = CollectionsKt.listOf(new Screen[]{Screen.WELCOME, Screen.PRIVACY, Screen.COUNTING_TIME_ADVANTAGE, Screen.FEWER_MISTAKES_ADVANTAGE, Screen.SAVE_MONEY_ADVANTAGE, Screen.COUNT_OBJECTS_QUESTION, Screen.PURPOSE_QUESTION, Screen.PRECISION_QUESTION});
}
