/*
 * A custom drawer row that reads its label text and icon resource from XML attributes when it is
 * built, then inflates the drawer_item layout and shows them in its own text and image views. Once
 * built, setSelected and setUnselected recolour the row by applying one color resource to both the
 * text and the icon.
 */
package com.almezo.android.utils.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.almezo.android.R
import com.almezo.android.utils.ColorsUtils

class DrawerItem(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    var iconId: Int = 0
    var drawerText: String? = null

    lateinit var tvDrawer: TextView
    lateinit var ivDrawer: ImageView

    init {

        // Reads the DrawerItem styleable set; an absent icon attribute yields resource id 0 and an
        // absent text attribute yields null.
        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.DrawerItem, 0, 0)

        try {
            drawerText = array.getString(R.styleable.DrawerItem_item_text)
            iconId = array.getResourceId(R.styleable.DrawerItem_item_image, 0)

        } finally {
            // The typed array must be recycled even if a read throws, which is why it sits in
            // finally.
            array.recycle()
        }

        // Runs only after both attributes are stored, because initView copies drawerText and
        // iconId into the inflated views.
        initView()
    }


    fun initView() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with attachToRoot false, so the view is attached only by the explicit addView
        // below.
        val view = inflater.inflate(R.layout.drawer_item, rootView as ViewGroup, false)
        tvDrawer = view.findViewById(R.id.tv_item)
        ivDrawer = view.findViewById(R.id.iv_item)
        tvDrawer.text = drawerText
        ivDrawer.setImageResource(iconId)
        addView(view)

    }

    /**
     * Both views get the same color: the text through its text color and the icon through a color
     * filter.
     */
    fun setSelected() {
        tvDrawer.setTextColor(ColorsUtils.getColor(context,R.color.drawer_selected))
        ivDrawer.setColorFilter(ColorsUtils.getColor(context,R.color.drawer_selected))
    }

    fun setUnselected() {
        tvDrawer.setTextColor(ColorsUtils.getColor(context,R.color.drawer_unselected))
        ivDrawer.setColorFilter(ColorsUtils.getColor(context,R.color.drawer_unselected))
    }
}
