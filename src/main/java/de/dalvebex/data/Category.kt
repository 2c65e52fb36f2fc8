/*
 * One category entry from a news response; the whole object is Java-serializable.
 */
package de.dalvebex.data

import java.io.Serializable

data class Category (
    val Alias: String,
    val ElementIndex: Int,
    val Name: String
) : Serializable
