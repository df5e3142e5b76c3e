/*
 * Lists (code, label) language pairs in a RecyclerView, one item_language row each, and highlights
 * the row at currentIndex. A tap moves currentIndex to that row, hands the row's pair to the
 * OnLanguageSelected callback, and then rebinds every row so that only the new pick stays
 * highlighted.
 */
package com.almezo.android.utils.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.almezo.android.R
import com.almezo.android.utils.ColorsUtils

/**
 * A currentIndex outside 0 until listItems.size, such as -1, matches no position, so no row is
 * highlighted until the first tap.
 */
class LanguagesAdapter(
    internal val context: Context,
    internal val listItems: List<Pair<String, String>>,
    internal var currentIndex: Int,
    internal val onLanguageSelected: OnLanguageSelected
) : RecyclerView.Adapter<LanguagesAdapter.LanguageViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    interface OnLanguageSelected {
        fun onLanguageSelected(lng: Pair<String, String>)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val view = inflater.inflate(R.layout.item_language, parent, false)
        return LanguageViewHolder(view)
    }

    override fun getItemCount(): Int {
        return listItems.size
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val item = listItems[position]
        // Each row shows the language's own label; the picked one is highlighted.
        holder.tv_language_item.text = item.second
        if (position == currentIndex) {
            holder.tv_language_item.setBackgroundResource(R.drawable.selected_server_bg)
            holder.tv_language_item.setTextColor(ColorsUtils.getColor(context, R.color.selected_text))
        } else {
            holder.tv_language_item.setBackgroundColor(ColorsUtils.getColor(context, android.R.color.transparent))
            holder.tv_language_item.setTextColor(ColorsUtils.getColor(context, R.color.unselected_text))
        }
        holder.tv_language_item.setOnClickListener {
            // The position captured at bind time is used here; it matches the row because each tap
            // rebinds all rows.
            currentIndex = position
            onLanguageSelected.onLanguageSelected(item)
            // Rebinding every row clears the old highlight, since the adapter does not track which
            // row was highlighted before.
            notifyDataSetChanged()
        }
    }

    inner class LanguageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The view is looked up on first access and then reused each time the holder is recycled.
         */
        val tv_language_item by lazy { itemView.findViewById<TextView>(R.id.tv_language_item) }
    }
}
