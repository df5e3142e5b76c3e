/*
 * Binds a fixed list of Plan values into plan cards, each showing a title, weekly, monthly and
 * yearly prices, and a nested horizontal row of perks built with PerksAdapter. A tap on a price
 * block is passed to the PlanClicked callback with that block's purchase key, and the caller
 * decides what happens next. The plan's color strings drive the card gradient, the crown tint and
 * the color handed to the perks row.
 */
package com.almezo.android.modules.plans.adapters

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.domain.plan.models.Plan
import com.almezo.android.R
import com.almezo.android.utils.StringsUtils

class PlansAdapter(
    internal val context: Context,
    internal val listItems: List<Plan>,
    internal val activity: Activity,
    internal val planClicked: PlanClicked
) : RecyclerView.Adapter<PlansAdapter.PlansViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlansViewHolder {
        val view = inflater.inflate(R.layout.item_plan, parent, false)
        return PlansViewHolder(view)
    }


    override fun getItemCount(): Int {
        return listItems.size
    }

    override fun onBindViewHolder(holder: PlansViewHolder, position: Int) {
        val planItem = listItems[position];
        holder.tv_plan_title.text = StringsUtils.getString(planItem.title);
        // The gradient, the perks row and the crown tint are set only when at least two colors are
        // present, and only the first two entries are read.
        if (planItem.colors.size > 1) {
            // Colors are stored without a leading hash, so one is prepended, e.g. "FF0000" becomes
            // "#FF0000"; Color.parseColor throws IllegalArgumentException for a string it cannot
            // parse.
            val colors = intArrayOf(
                Color.parseColor("#${planItem.colors[0]}"),
                Color.parseColor("#${planItem.colors[1]}")
            )
            val gradient = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
            gradient.cornerRadius = 10f
            gradient.gradientType = GradientDrawable.LINEAR_GRADIENT
            gradient.useLevel = false
            // This overrides the constructor's TOP_BOTTOM, so the final gradient runs from
            // colors[0] at the bottom to colors[1] at the top.
            gradient.orientation = GradientDrawable.Orientation.BOTTOM_TOP
            // A single drawable instance backs all three price blocks.
            holder.ll_weakly_plan.background = gradient
            holder.ll_monthly_plan.background = gradient
            holder.ll_yearly_plan.background = gradient
            // A new PerksAdapter and layout manager are created on every bind of this holder, and
            // the first color is passed along.
            val adapter = PerksAdapter(context, planItem.perks, planItem.colors[0])
            holder.rv_perks.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            holder.rv_perks.setAdapter(adapter)
            // The crown icon is tinted with the second color.
            ImageViewCompat.setImageTintList(
                holder.iv_plan_crown,
                ColorStateList.valueOf(Color.parseColor("#${planItem.colors[1]}"))
            )
        }
        // Each price is shown as its string form followed by a dollar sign, e.g. a weeklyPrice of
        // 4.99 gives "4.99$".
        holder.tv_weekly_price.text = "${planItem.weeklyPrice}$"
        holder.tv_monthly_price.text = "${planItem.monthlyPrice}$"
        holder.tv_yearly_price.text = "${planItem.yearlyPrice}$"

        // Listeners are replaced on each bind, so a recycled holder reports the keys of the plan
        // currently bound to it.
        holder.ll_weakly_plan.setOnClickListener {
            planClicked.onPlanClicked(planItem.weeklyKey)
        }
        holder.ll_monthly_plan.setOnClickListener {
            planClicked.onPlanClicked(planItem.monthlyKey)
        }
        holder.ll_yearly_plan.setOnClickListener {
            planClicked.onPlanClicked(planItem.yearlyKey)
        }
    }

    /**
     * Each view is looked up on first access and cached per holder.
     */
    inner class PlansViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tv_plan_title by lazy { itemView.findViewById<TextView>(R.id.tv_plan_title) }
        val tv_weekly_price by lazy { itemView.findViewById<TextView>(R.id.tv_weekly_price) }
        val tv_monthly_price by lazy { itemView.findViewById<TextView>(R.id.tv_monthly_price) }
        val tv_yearly_price by lazy { itemView.findViewById<TextView>(R.id.tv_yearly_price) }
        val ll_weakly_plan by lazy { itemView.findViewById<LinearLayout>(R.id.ll_weakly_plan) }
        val ll_monthly_plan by lazy { itemView.findViewById<LinearLayout>(R.id.ll_monthly_plan) }
        val ll_yearly_plan by lazy { itemView.findViewById<LinearLayout>(R.id.ll_yearly_plan) }
        val rv_perks by lazy { itemView.findViewById<RecyclerView>(R.id.rv_perks) }
        val iv_plan_crown by lazy { itemView.findViewById<ImageView>(R.id.iv_plan_crown) }
    }

    /**
     * The caller implements this and receives the weeklyKey, monthlyKey or yearlyKey of the tapped
     * block.
     */
    interface PlanClicked {
        fun onPlanClicked(purchaseId: String)
    }
}
