// Stand-in for the ResideMenu side-menu library, which is not served: a container that takes the
// activity's content, keeps the menu layout of each side behind it (bound to the activity through
// data binding) and opens by shrinking the content aside. It has no swipe gestures.
package com.resideMenu

import android.app.Activity
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

class ResideMenu(activity: Activity, leftLayout: Int, rightLayout: Int) : FrameLayout(activity) {
    private val leftMenu = inflateMenu(activity, leftLayout)
    private val rightMenu = inflateMenu(activity, rightLayout)
    private var content: View? = null
    private var scale = 1f
    private var opened = false

    // -1 means no menu on that side; variable 1 is the layout's `view`
    private fun inflateMenu(activity: Activity, layout: Int): View? {
        if (layout == -1) return null
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(activity), layout, this, false)
        binding.setVariable(1, activity)
        binding.executePendingBindings()
        return binding.root.also {
            it.visibility = GONE
            addView(it)
        }
    }

    fun getWorkingSided(isRtl: Boolean): View = (if (isRtl) rightMenu else leftMenu)!!

    fun setBackground(colorRes: Int) = setBackgroundResource(colorRes)

    // moves the activity's content into this container, above the menus
    fun attachToActivity(activity: Activity) {
        val decor = activity.window.decorView as ViewGroup
        val root = decor.getChildAt(0)
        decor.removeView(root)
        addView(root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        decor.addView(this, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        content = root
    }

    fun setScaleValue(scale: Float) {
        this.scale = scale
    }

    // the menu opens only through openMenu, so there is no swipe to disable
    fun setSwipeDirectionDisable(direction: Int) {}

    // direction 0 opens the left menu, 1 the right one
    fun openMenu(direction: Int) {
        val menu = (if (direction == 1) rightMenu else leftMenu) ?: return
        val content = content ?: return
        menu.visibility = VISIBLE
        // the pivot lies beyond the content's far edge, so the shrunk content moves aside
        content.pivotX = if (direction == 1) -content.width / 2f else content.width * 1.5f
        content.pivotY = content.height / 2f
        // The content shrinks at once with no animation, and closeMenu restores it at once, unlike
        // ResideMenu's animated open and close.
        content.scaleX = scale
        content.scaleY = scale
        opened = true
    }

    fun closeMenu() {
        leftMenu?.visibility = GONE
        rightMenu?.visibility = GONE
        content?.scaleX = 1f
        content?.scaleY = 1f
        opened = false
    }

    // a touch on the shrunk content closes the menu
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val rect = Rect()
        content?.getHitRect(rect)
        if (!opened || ev.action != MotionEvent.ACTION_DOWN || !rect.contains(ev.x.toInt(), ev.y.toInt())) return false
        closeMenu()
        return true
    }
}
