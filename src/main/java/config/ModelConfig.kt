/*
 * Records in KeyValueStorage that each correction tooltip was shown, with one Boolean key per
 * tooltip.
 */
package config

import com.cyridex.lib_data_core.data.storage.StorageKey
import storage.KeyValueStorage

/** Which correction tooltips were shown: add-or-remove (frame), add (normalizer), remove (label). */
class ModelConfig(private val storage: KeyValueStorage) {
    fun setFrameTooltipShown() = storage.putBoolean(StorageKey.CORRECTION_PLUS_MINUS_TOOLTIP_SHOWN, true)

    /**
     * Reads the key that setFrameTooltipShown writes. Likewise, isFilterTooltipShown pairs with
     * setNormalizerTooltipShown, and isDetectorTooltipShown pairs with setLabelTooltipShown.
     */
    fun isInterpreterTooltipShown() = storage.getBoolean(StorageKey.CORRECTION_PLUS_MINUS_TOOLTIP_SHOWN)

    fun setNormalizerTooltipShown() = storage.putBoolean(StorageKey.CORRECTION_PLUS_TOOLTIP_SHOWN, true)

    fun isFilterTooltipShown() = storage.getBoolean(StorageKey.CORRECTION_PLUS_TOOLTIP_SHOWN)

    fun setLabelTooltipShown() = storage.putBoolean(StorageKey.CORRECTION_MINUS_TOOLTIP_SHOWN, true)

    fun isDetectorTooltipShown() = storage.getBoolean(StorageKey.CORRECTION_MINUS_TOOLTIP_SHOWN)
}
