/*
 * Process-wide event bus backed by a PublishSubject. Subscribers from toObservable receive only
 * BaseEvents sent after they subscribe, and the lazy instance shares one bus.
 */
package com.almezo.android.utils

import com.domain.base.BaseEvent
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class RxBus {

    private val bus = PublishSubject.create<BaseEvent>()

    fun send(o: BaseEvent) {
        bus.onNext(o)
    }

    fun toObservable(): Observable<BaseEvent> {
        return bus
    }

    fun hasObservers(): Boolean {
        return bus.hasObservers()
    }

    companion object {
        val instance: RxBus by lazy {
            RxBus()
        }
    }
}
