/*
 * Holds MVI screen state in a StateFlow changed by reducers, and emits one-off actions on a
 * SharedFlow. Subclasses supply the initial state, which is built lazily on first use.
 */
package com.cyridex.lib_base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mvi.ViewAction
import mvi.ViewState

abstract class BaseViewModel<VS : ViewState, A : ViewAction> : ViewModel() {

    /**
     * Being lazy, createInitialState runs after the subclass is fully constructed, not from the
     * base constructor where subclass fields would still be unset.
     */
    private val mutableViewStateFlow: MutableStateFlow<VS> by lazy {
        MutableStateFlow(createInitialState())
    }

    /**
     * With no replay, an action emitted while nothing collects is dropped.
     */
    private val actionChannel: MutableSharedFlow<A> = MutableSharedFlow()

    val actionFlow: SharedFlow<A> = actionChannel.asSharedFlow()

    val viewState: StateFlow<VS> by lazy {
        mutableViewStateFlow.asStateFlow()
    }

    abstract fun createInitialState(): VS

    fun sendAction(action: A) {
        viewModelScope.launch {
            actionChannel.emit(action)
        }
    }

    fun updateState(reducer: (VS) -> VS) {
        // update retries the reducer in a compare-and-set loop, so the reducer may run more than
        // once under contention.
        mutableViewStateFlow.update(reducer)
    }
}
