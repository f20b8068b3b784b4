/*
 * Emits whether the count switcher should be shown. The result is true only when the user has no
 * subscription and the SHOW_COUNTS_SWITCHER config flag is on.
 */
package com.cyridex.feature_count_limit.domain.impl

import com.cyridex.lib_config.ConfigKey
import app.config.wrapper.ConfigManagerHolder as ConfigAdapter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import subscription.CheckHasSubscriptionUseCase
import app.callbacks2.FlagFlowSource

internal class CheckShowSwitcherUseCaseImpl(
    private val configAdapter: ConfigAdapter,
    private val checkHasSubscriptionUseCase: CheckHasSubscriptionUseCase,
) : FlagFlowSource {

    /**
     * The config flag is read again on each subscription emission, so a config change shows up
     * only at the next emission.
     */
    override suspend fun loadFlag(): Flow<Boolean> = checkHasSubscriptionUseCase()
        .map {
            // The switcher is only shown to users without a subscription
            !it && configAdapter.configManager.getBoolean(ConfigKey.SHOW_COUNTS_SWITCHER)
        }
}
