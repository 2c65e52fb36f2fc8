/*
 * Holds a reporting service, a user model and storage as read-only properties.
 */
package com.dalvebex.reporting

import com.dalvebex.IUserModel
import de.dalvebex.data.IStorage

class EventsReporting(
    val reportingService: BaseReportingService,
    val userModel: IUserModel,
    val storage: IStorage
)
