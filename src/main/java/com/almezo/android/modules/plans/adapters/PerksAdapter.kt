/*
 * Shows a list of Language values as a row of text items, one per entry, by inflating item_perk
 * for each view holder and filling its text view with the string StringsUtils.getString returns
 * for that entry. The list is fixed at construction, and the item count is its size.
 */
package com.almezo.android.modules.plans.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.domain.models.Language
import com.almezo.android.R
import com.almezo.android.utils.StringsUtils

class PerksAdapter(
    internal val context: Context,
    internal val listItems: List<Language>,
    internal val color: String
) : RecyclerView.Adapter<PerksAdapter.PerksViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PerksViewHolder {
        val view = inflater.inflate(R.layout.item_perk, parent, false)
        return PerksViewHolder(view)
    }

    override fun getItemCount(): Int {
        return listItems.size
    }

    override fun onBindViewHolder(holder: PerksViewHolder, position: Int) {
        holder.tv_perk.text = StringsUtils.getString(listItems[position])
    }

    inner class PerksViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up on first access and then cached for the life of this holder, so rebinding a
         * recycled holder skips the view search.
         */
        val tv_perk by lazy { itemView.findViewById<TextView>(R.id.tv_perk) }
    }
}
