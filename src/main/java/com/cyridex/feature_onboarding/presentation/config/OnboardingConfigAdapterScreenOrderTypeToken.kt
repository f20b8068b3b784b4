package com.cyridex.feature_onboarding.presentation.config

import com.cyridex.feature_onboarding.presentation.Screen
import com.google.gson.reflect.TypeToken

// Type token for reading the ordered list of onboarding screens
class OnboardingConfigAdapterScreenOrderTypeToken : TypeToken<List<Screen>>()
