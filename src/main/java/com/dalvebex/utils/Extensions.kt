/*
 * Sets a TextView's typeface from a font asset through InternalFontCache, which reads each file
 * once and returns null, clearing the typeface, when loading fails.
 */
package com.dalvebex.utils

import android.widget.TextView

fun TextView.useSourceSans() {
    typeface = InternalFontCache.get("fonts/source_sans.ttf", context)
}

fun TextView.useSourceSansBold() {
    typeface = InternalFontCache.get("fonts/source_sans_bold.ttf", context)
}

fun TextView.useSourceSansBlack() {
    typeface = InternalFontCache.get("fonts/SourceSansPro-Black.ttf", context)
}

fun TextView.useExo2Regular() {
    typeface = InternalFontCache.get("fonts/Exo2-Regular.ttf", context)
}
