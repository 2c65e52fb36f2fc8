/*
 * Body of the events endpoint; its single list holds the Event entries.
 */
package de.dalvebex.data

data class EventsResponse (
    val Articles: List<Event>
)
