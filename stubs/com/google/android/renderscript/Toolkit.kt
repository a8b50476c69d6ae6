// Stand-in for the RenderScript Intrinsics Replacement Toolkit (com.google.android.renderscript),
// which no registry serves. Only blur is called: it blurs the bitmap in plain Kotlin, with three
// box passes in each direction, which come close to the toolkit's Gaussian blur.
package com.google.android.renderscript

import android.graphics.Bitmap

object Toolkit {
    /** Returns a blurred copy of [inputBitmap]; [radius] runs from 1 to 25 as in the toolkit. */
    @JvmStatic
    fun blur(inputBitmap: Bitmap, radius: Int = 5): Bitmap {
        require(radius in 1..25) { "The radius should be between 1 and 25. $radius provided." }
        val width = inputBitmap.width
        val height = inputBitmap.height
        val pixels = IntArray(width * height)
        inputBitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        val box = maxOf(1, radius / 3)
        val buffer = IntArray(pixels.size)
        repeat(3) {
            boxPass(pixels, buffer, width, height, box, horizontal = true)
            boxPass(buffer, pixels, width, height, box, horizontal = false)
        }
        val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        output.setPixels(pixels, 0, width, 0, 0, width, height)
        return output
    }

    private fun boxPass(src: IntArray, dst: IntArray, width: Int, height: Int, r: Int, horizontal: Boolean) {
        val lines = if (horizontal) height else width
        val length = if (horizontal) width else height
        for (line in 0 until lines) {
            for (i in 0 until length) {
                var a = 0; var red = 0; var green = 0; var blue = 0; var n = 0
                for (k in maxOf(0, i - r)..minOf(length - 1, i + r)) {
                    val p = if (horizontal) src[line * width + k] else src[k * width + line]
                    a += p ushr 24; red += (p shr 16) and 0xff; green += (p shr 8) and 0xff; blue += p and 0xff
                    n++
                }
                val index = if (horizontal) line * width + i else i * width + line
                dst[index] = ((a / n) shl 24) or ((red / n) shl 16) or ((green / n) shl 8) or (blue / n)
            }
        }
    }
}
