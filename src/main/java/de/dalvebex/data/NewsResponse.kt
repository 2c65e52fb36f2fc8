/*
 * Body of the news endpoint: articles and categories come as two separate lists.
 */
package de.dalvebex.data

data class NewsResponse (
    val Articles: List<Article>,
    val Categories: List<Category>
)
