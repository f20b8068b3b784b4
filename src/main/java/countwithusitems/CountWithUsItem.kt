package countwithusitems

/**
 * One page of the count-with-us sheet: what can be counted, with its picture.
 */
data class CountWithUsItem(
    @JvmField val id: Int,
    @JvmField val title: Int,
    @JvmField val iconRes: Int,
)
