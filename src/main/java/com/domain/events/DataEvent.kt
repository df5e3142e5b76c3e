/*
 * Event carrying a Data payload alongside the name passed to BaseEvent.
 */
package com.domain.events

import com.domain.base.BaseEvent
import com.domain.vpn.models.Data

class DataEvent(eventName: String, val data: Data) : BaseEvent(eventName)
