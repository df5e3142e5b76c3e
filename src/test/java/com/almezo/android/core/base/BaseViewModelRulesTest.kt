/*
 * Checks that BaseViewModel's subscribe overloads taking only an onNext Consumer or only an
 * onComplete Action still run the work. An anonymous subclass subscribes in its init block to one
 * emitted value and one completion, and the test compares what was recorded, in order.
 */
package com.almezo.android.core.base

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseViewModelRulesTest {

    /** Rule: the subscribe forms without an error handler run the work as the others do. */
    @Test
    fun workSubscribedWithoutAnErrorHandlerRuns() {
        val done = mutableListOf<String>()
        object : BaseViewModel() {
            init {
                subscribe(Observable.just("next"), Consumer { done += it })
                subscribe(Completable.complete(), Action { done += "complete" })
            }
        }
        assertEquals(listOf("next", "complete"), done)
    }
}
