/*
 * Describes one podcast category as an index, a name and an alias.
 */
package de.dalvebex.data

data class PodcastCategory(
        val ElementIndex: Long,
        val Name: String,
        val Alias: String
)
