package tutorial

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** One tutorial page: a picture and its text. */
data class TutorialItem(@JvmField @DrawableRes val iconRes: Int, @JvmField @StringRes val title: Int)
