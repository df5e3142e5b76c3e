/*
 * Serves as the base view model, exposing LiveData for loading, error and toast state that
 * fragments observe. Rx work is tracked in two CompositeDisposables. One holds the RxBus
 * subscription, made during construction, which forwards each event to onBusEventReceived. The
 * other collects every stream started through the subscribe overloads, which all funnel into the
 * Observable four-argument form or the Completable three-argument form. onCleared clears both
 * containers, ending the bus subscription and all helper streams together.
 */
package com.almezo.android.core.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.domain.base.BaseEvent
import com.google.firebase.database.FirebaseDatabase
import com.almezo.android.NoyApplication
import com.almezo.android.utils.RxBus
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions

abstract class BaseViewModel : ViewModel() {
    val loading = MutableLiveData<Boolean>()
    val errorEvent = MutableLiveData<String>()
    val toastEvent = MutableLiveData<String>()
    private val busEventSubscriptions by lazy { CompositeDisposable() }
    private val subscriptions by lazy { CompositeDisposable() }
    val dataManagerAccessor by lazy { NoyApplication.component.dataManagerAccessor }
    val ref by lazy { FirebaseDatabase.getInstance().reference }

    /**
     * Because this runs during construction, every subclass receives bus events from creation
     * until onCleared.
     */
    init {
        subscribeBusEvents()
    }

    private fun subscribeBusEvents() {
        val s = RxBus.instance.toObservable()
                .doOnNext { event ->
                    onBusEventReceived(event)
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe()
        // Adding the subscription here lets onCleared dispose it through busEventSubscriptions.
        busEventSubscriptions.add(s)
    }

    open fun onBusEventReceived(event: BaseEvent) {

    }

    override fun onCleared() {
        unsubscribeBusEvents()
        clearSubs()
        super.onCleared()
    }

    private fun unsubscribeBusEvents() {
        // Only bus subscriptions are released here; onCleared releases the others through
        // clearSubs.
        busEventSubscriptions.clear()
    }

    fun toggleLoading(isLoading: Boolean) {
        // LiveData.setValue must be called on the main thread.
        loading.value = isLoading
    }

    private fun sub(s: Disposable) {
        subscriptions.add(s)
    }

    protected open fun clearSubs() {
        // clear disposes the current subscriptions but keeps the container usable for later
        // additions, unlike dispose.
        subscriptions.clear()
    }

    protected open fun <R> subscribe(
            observable: Observable<R>,
            onNext: Consumer<in R>?,
            onError: Consumer<in Throwable>?,
            onCompleted: Action?
    ) {
        val s = observable.subscribe(onNext, onError, onCompleted)
        // Each returned Disposable is stored so that onCleared cancels the stream.
        sub(s)
    }

    protected fun <R> subscribe(
            observable: Observable<R>,
            onNext: Consumer<in R>?,
            onError: Consumer<in Throwable>?
    ) = subscribe(
            observable,
            onNext,
            onError,
            Action {}
    )

    /**
     * No error handler is given, so an error from the stream goes to RxJava's global error handler,
     * as with Observable.subscribe(onNext).
     */
    protected open fun <R> subscribe(observable: Observable<R>, onNext: Consumer<in R>?) = subscribe(
            observable,
            onNext,
            Functions.ON_ERROR_MISSING
    )

    protected open fun subscribe(
            completable: Completable,
            onComplete: Action?,
            onError: Consumer<in Throwable>?
    ) {
        // Completable.subscribe's returned Disposable is not kept, so it is registered through
        // doOnSubscribe as soon as the subscription starts.
        completable.doOnSubscribe { s ->
            sub(s)
        }.subscribe(onComplete, onError)
    }

    /**
     * Delegates to the three-argument Completable form with the missing-error handler.
     */
    protected open fun subscribe(completable: Completable, onComplete: Action?) = subscribe(
            completable,
            onComplete,
            Functions.ON_ERROR_MISSING
    )
}
