/*
 * An empty open class that EventsReporting receives as its reporting service.
 */
package com.dalvebex.reporting

open class BaseReportingService
