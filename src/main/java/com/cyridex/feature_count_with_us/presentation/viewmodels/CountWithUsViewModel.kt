/*
 * Drives a sheet that lists a fixed set of counting examples and can be opened from the main
 * screen or from settings. onEnteredScreen must run first: it stores the source in the state,
 * picks the button caption from it, records that the dialog was shown and tracks a show event.
 * onUnderstoodClicked then tracks a close and emits ClosePositive carrying that stored source.
 * Before any entry the source is null and no action is emitted. The inner Analytics helper holds
 * the sheet's tracking calls and uses the view model's adapter.
 */
package com.cyridex.feature_count_with_us.presentation.viewmodels

import analytics.AnalyticsAdapter
import app.analytics.event.AnalyticsEvent
import countwithusitems.CountWithUsItem
import com.cyridex.feature_count_with_us.presentation.models.Source
import com.cyridex.lib_base.BaseViewModel
import com.countthis.count.things.counting.template.counter.R
import mvi.ViewAction
import mvi.ViewState
import popupdomain.SaveCountWithUsDialogShownUseCase

class CountWithUsViewModel(
    private val analyticsAdapter: AnalyticsAdapter,
    private val saveCountWithUsDialogShownUseCase: SaveCountWithUsDialogShownUseCase,
) : BaseViewModel<CountWithUsViewModel.CountWithUsViewState, CountWithUsViewModel.ViewEvent>() {

    var dialogPending: Boolean = true

    /**
     * Before entry, the caption matches the MAIN case and no source is set.
     */
    override fun createInitialState(): CountWithUsViewState {
        return CountWithUsViewState(
            buttonCaption = R.string.count_with_us_button_caption,
            source = null,
        )
    }

    fun onEnteredScreen(source: Source) {
        updateState {
            it.copy(
                buttonCaption = when (source) {
                    Source.SETTINGS -> R.string.common_got_it
                    Source.MAIN -> R.string.count_with_us_button_caption
                },
                source = source,
            )
        }

        // Runs on every entry, whichever source opened the sheet.
        saveCountWithUsDialogShownUseCase()

        AnalyticsEvent("whats_new_show")
            .apply {
                addProperty(
                    "source",
                    when (source) {
                        Source.MAIN -> "main"
                        Source.SETTINGS -> "settings"
                    },
                )
            }
            .let {
                analyticsAdapter.track(it)
            }
    }

    /** The button: the sheet closes and hands its source back to the screen that opened it. */
    fun onUnderstoodClicked() {
        analytics.trackWhatsNewClose("start")
        // The close is tracked even when no source is set yet, but then no action is sent.
        viewState.value.source?.let { sendAction(ViewEvent.ClosePositive(it)) }
    }

    /**
     * Set up during construction, so it is ready before any method can be called.
     */
    val analytics = Analytics()

    /** The sheet's own events. */
    inner class Analytics {
        fun trackWhatsNewSwipe() = analyticsAdapter.logEvent("whats_new_swipe")

        // Callers that pass nothing report "close"; onUnderstoodClicked passes "start".
        fun trackWhatsNewClose(how: String = "close") =
            analyticsAdapter.track(AnalyticsEvent("whats_new_close").apply { addProperty("how", how) })
    }

    /**
     * Each copy of the state rebuilds the nine items with ids 0 to 8 in list order, so the pipes
     * item gets id 0 and the more item gets id 8.
     */
    data class CountWithUsViewState(
        val buttonCaption: Int,
        val source: Source?,
    ) : ViewState {
        // Not part of equals/hashCode/toString: declared outside the primary constructor
        val items = listOf(
            R.string.count_with_us_pipes to R.drawable.img_pipes,
            R.string.count_with_us_logs to R.drawable.img_logs,
            R.string.count_with_us_pills to R.drawable.img_pills,
            R.string.count_with_us_vegetables to R.drawable.img_vegetables,
            R.string.count_with_us_pallets to R.drawable.img_pallets,
            R.string.count_with_us_baskets to R.drawable.img_baskets,
            R.string.count_with_us_boxes to R.drawable.img_boxes,
            R.string.count_with_us_shelves to R.drawable.img_shelves,
            R.string.count_with_us_more to R.drawable.img_more,
        ).mapIndexed { index, (title, image) ->
            CountWithUsItem(
                id = index,
                title = title,
                iconRes = image,
            )
        }
    }

    sealed class ViewEvent : ViewAction {
        data class ClosePositive(
            val source: Source,
        ) : ViewEvent()
    }
}
