/*
 * One event from an events response; its date, time and price fields stay unparsed strings.
 */
package de.dalvebex.data

data class Event (
    val ArticleContent: String,
    val ArticleID: String,
    val ArticleTitle: String,
    val EventLocation: String,
    val EventPrice: String,
    val EventTimeDate: String,
    val EventTimeDay: String,
    val EventTimeHour: String
)
