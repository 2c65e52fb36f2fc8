/*
 * Immutable, Serializable article record with content, title, picture, link and timestamp, plus
 * its category name and alias; every field, including ID and timestamp, is a String.
 */
package de.dalvebex.data

import java.io.Serializable

data class Article(
    val ArticleAlias: String,
    val ArticleContent: String,
    val ArticleFeatured: String,
    val ArticleID: String,
    val ArticleLink: String,
    val ArticlePicture: String,
    val ArticlePrefixAlias: String,
    val ArticleTimestamp: String,
    val ArticleTitle: String,
    val CategoryAlias: String,
    val CategoryName: String
) : Serializable
