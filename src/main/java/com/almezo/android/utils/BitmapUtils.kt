package com.almezo.android.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import androidx.core.content.ContextCompat

object BitmapUtils {

    /**
     * Draws the drawable resource into a bitmap clipped to corners of the given radius in pixels.
     * A drawable without its own size is drawn as a square twice the radius wide.
     */
    fun getRoundedCornerBitmap(resId: Int, pixels: Int, context: Context): Bitmap {
        val drawable = ContextCompat.getDrawable(context, resId)!!
        // Example: pixels = 12 with no intrinsic size gives a 24 x 24 bitmap, clipped to a circle.
        val width = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else pixels * 2
        val height = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else pixels * 2
        val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val clip = Path()
        clip.addRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), pixels.toFloat(), pixels.toFloat(), Path.Direction.CW)
        // The clip is set before drawing; corners drawn earlier would stay square.
        canvas.clipPath(clip)
        // The bounds fill the whole bitmap, so the drawable is scaled to width by height.
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
        return output
    }
}
