package com.domain.base

/**
 * An event sent on the RxBus, told apart by its name.
 */
open class BaseEvent(val eventName: String)
