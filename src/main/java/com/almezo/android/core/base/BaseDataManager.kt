/*
 * Supplies RxJava transformers that data managers apply to their streams, so results always come
 * back on the Android main thread. main changes only the delivery thread. async and cAsync
 * subscribe on a new thread, while io and cIo subscribe on the io pool.
 */
package com.almezo.android.core.base

import com.almezo.android.core.data.IDataManagerAccessor
import io.reactivex.CompletableTransformer
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

open class BaseDataManager : IDataManagerAccessor {
    override fun <T : Any?> main(): ObservableTransformer<T, T> {
        return ObservableTransformer {
            // Upstream work stays on whichever thread subscribes; only the results move to the
            // main thread.
            it.observeOn(AndroidSchedulers.mainThread())
        }
    }

    override fun <T : Any?> async(): ObservableTransformer<T, T> {
        return ObservableTransformer {
            // Schedulers.newThread starts a fresh thread for each subscription, whereas io reuses
            // pooled threads.
            it.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
        }
    }

    override fun <T : Any?> io(): ObservableTransformer<T, T> {
        return ObservableTransformer {
            it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        }
    }

    override fun cAsync(): CompletableTransformer {
        return CompletableTransformer {
            it.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
        }
    }

    override fun cIo(): CompletableTransformer {
        return CompletableTransformer {
            it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        }
    }

}
