/*
 * Names every remote config value the app reads and supplies the value each one has before the
 * remote config delivers its own. A reader passes a ConfigKey to ConfigManager, which is keyed by
 * keyName. So keyName, not the enum constant's name, is what must match the remote config, and
 * changing a keyName makes that key fall back to its default.
 */
package com.cyridex.lib_config

/**
 * Remote config keys; [keyName] is the name the value has in the remote config.
 */
enum class ConfigKey(val keyName: String) {
    COLLECT_DATASET("collect_dataset"),
    COUNTING_CATEGORIES("counting_categories"),
    COUNT_CATEGORIES_POPUP("count_categories_popup"),
    CUSTOM_RATE_DIALOG_FREQUENCY("custom_rate_dialog_frequency"),
    FREE_COUNTS("free_counts"),
    INTERNAL_SUBSCRIPTION_ID("internal_subscription_id"),
    MULTI_COUNT_MAX_LIMIT("multi_count_max_limit"),
    MULTI_COUNT_SUBSCRIPTION_ID("multi_count_subscription_id"),
    ONBOARDING_FLOW("onboarding_flow"),
    ONBOARDING_ID("onboarding_id"),
    ONBOARDING_SUBSCRIPTION_ID("onboarding_subscription_id"),
    PLATFORM_RATE_DIALOG_FIRST_SHOW_COUNT("platform_rate_dialog_first_show_count"),
    SHOW_COUNTS_SWITCHER("show_counts_switcher"),
    SHOW_SURVEY_DIALOG("show_survey_dialog"),
    SURVEY_LINK("survey_link"),
    ;

    /**
     * Keyed by keyName strings. Integer defaults are written as Long literals (5L, 3L), the type
     * ConfigManager.getLong returns, and flags are Booleans for getBoolean.
     */
    companion object {
        /**
         * The values used until the remote config says otherwise. An empty COUNTING_CATEGORIES or
         * ONBOARDING_FLOW makes their readers fall back to the built-in list.
         */
        val defaults: Map<String, Any> = mapOf(
            COLLECT_DATASET.keyName to true,
            COUNTING_CATEGORIES.keyName to "",
            COUNT_CATEGORIES_POPUP.keyName to true,
            CUSTOM_RATE_DIALOG_FREQUENCY.keyName to 5L,
            FREE_COUNTS.keyName to 3L,
            INTERNAL_SUBSCRIPTION_ID.keyName to "002_internal",
            MULTI_COUNT_MAX_LIMIT.keyName to 10L,
            MULTI_COUNT_SUBSCRIPTION_ID.keyName to "002_internal",
            ONBOARDING_FLOW.keyName to "",
            ONBOARDING_ID.keyName to 1L,
            ONBOARDING_SUBSCRIPTION_ID.keyName to "001",
            PLATFORM_RATE_DIALOG_FIRST_SHOW_COUNT.keyName to 3L,
            SHOW_COUNTS_SWITCHER.keyName to true,
            SHOW_SURVEY_DIALOG.keyName to true,
            SURVEY_LINK.keyName to "",
        )
    }
}
