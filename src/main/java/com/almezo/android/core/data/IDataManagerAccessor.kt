/*
 * Declares generic pass-through transformer factories for Observable chains and nullable ones for
 * Completable chains.
 */
package com.almezo.android.core.data

import io.reactivex.CompletableTransformer
import io.reactivex.ObservableTransformer

interface IDataManagerAccessor {

    fun <T> async(): ObservableTransformer<T, T>

    fun cAsync(): CompletableTransformer?

    fun <T> io(): ObservableTransformer<T, T>

    fun <T> main(): ObservableTransformer<T, T>

    fun cIo(): CompletableTransformer?
}
