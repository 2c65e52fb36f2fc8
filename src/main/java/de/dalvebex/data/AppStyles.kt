/*
 * Immutable, Serializable set of style strings: a background image plus header, footer,
 * content-selector and module-headline colours, held without any format check.
 */
package de.dalvebex.data

import java.io.Serializable

data class AppStyles(
    val BackgroundImage: String,
    val ContentSelectorActiveColor: String,
    val ContentSelectorColor: String,
    val ContentSelectorFontColor: String,
    val FooterColor: String,
    val FooterFontColor: String,
    val HeaderBorderColor: String,
    val HeaderColor: String,
    val HeaderMenuColor: String,
    val ModuleHeadlineColor: String
) : Serializable
