/*
 * Scales an image view in an endless pulse and loads Data into observable LiveData. animatePulse
 * builds the animator only while pulseAnimation is null, so repeated calls during a pulse do
 * nothing; stopPulse ends it and clears the field. loadData turns loading on, subscribes to the
 * data source, then posts either the result or the error message.
 */
package com.almezo.android.modules.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import com.domain.vpn.models.Data
import com.almezo.android.core.base.BaseViewModel
import com.almezo.android.utils.ReverseInterpolator
import io.reactivex.functions.Consumer

class HomeViewModel : BaseViewModel() {

    var pulseAnimation: ObjectAnimator? = null

    val data = MutableLiveData<Data>()

    fun animatePulse(imageView: ImageView) {
        if (pulseAnimation == null) {
            // Only an end value is given, so scaling starts from the view's current scale, e.g.
            // 1.0 to 0.8 in 1000 ms and, reversing, back again.
            val scaleX = PropertyValuesHolder.ofFloat("scaleX", 0.8f)
            val scaleY = PropertyValuesHolder.ofFloat("scaleY", 0.8f)
            pulseAnimation = ObjectAnimator.ofPropertyValuesHolder(imageView, scaleX, scaleY)
            pulseAnimation?.duration = 1000L
            pulseAnimation?.repeatCount = ValueAnimator.INFINITE
            pulseAnimation?.repeatMode = ValueAnimator.REVERSE
            pulseAnimation?.addListener(object : AnimatorListenerAdapter() {
                // Once the pulse ends, restart it instantly with a reversed interpolator
                override fun onAnimationEnd(animation: Animator?) {
                    // Removing itself first keeps the zero-length restart's own end from
                    // re-entering this handler.
                    animation!!.removeListener(this)
                    animation.duration = 0L
                    animation.interpolator = ReverseInterpolator()
                    animation.start()
                }
            })
            pulseAnimation?.start()
        }
    }

    fun stopPulse() {
        pulseAnimation?.run {
            end()
            // Clearing the field lets the next animatePulse call build a fresh animator.
            pulseAnimation = null
        }
    }

    fun loadData() {
        toggleLoading(true)
        subscribe(dataManagerAccessor.getData(),
            Consumer {
                // Loading is switched off in both branches, so neither outcome leaves it on.
                toggleLoading(false)
                data.postValue(it)
            }, Consumer {
                toggleLoading(false)
                errorEvent.postValue(it.message)
            })
    }

}
