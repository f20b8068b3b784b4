package model

import android.graphics.Bitmap
import android.graphics.Matrix

/** The image a detection runs on, and the matrix that maps its pixels onto the view. */
class DetectionParameters(val bitmap: Bitmap, val matrix: Matrix)
