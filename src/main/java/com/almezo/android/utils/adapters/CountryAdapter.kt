/*
 * Binds a list of country models to a RecyclerView, with index 0 drawn as a smart connect row and
 * every later index as a country row. For each row it picks the localized name, loads a rounded
 * flag bitmap and shows a signal icon from the ping of that country's selected server. Country
 * rows also show a free or crown badge. A selected country row opens a nested horizontal
 * ServerAdapter over its servers. Taps write selection back into the shared models through
 * callbacks or Server.selected, then notifyDataSetChanged redraws every row from that state.
 */
package com.almezo.android.utils.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.domain.vpn.models.CountryModel
import com.domain.vpn.models.Server
import com.almezo.android.R
import com.almezo.android.utils.BitmapUtils
import com.almezo.android.utils.ColorsUtils
import com.almezo.android.utils.Utils

/**
 * Holds no selection state of its own; it reads the CountryModel and Server objects it is given,
 * and the nested server callback changes their selected flags in place.
 */
class CountryAdapter(
    context: Context,
    listItems: List<CountryModel>,
    onCountrySelected: OnCountrySelected
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes: getItemViewType returns them and onCreateViewHolder compares against them,
     * so 0 must stay the smart connect type and 1 the country type.
     */
    val SMART_CONNECT_ITEM = 0
    internal val context = context
    internal val listItems = listItems
    internal val onCountrySelected = onCountrySelected
    val REGULAR_COUNTRY_ITEM = 1

    /**
     * Built once from the constructor context and reused for every inflated row.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Receives the model of the tapped row; the adapter then redraws everything, so whatever the
     * implementation changes in the models shows on the next bind.
     */
    interface OnCountrySelected {
        fun onCountrySelected(countryModel: CountryModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == SMART_CONNECT_ITEM) {
            val view = inflater.inflate(R.layout.item_smart_connect, parent, false)
            return SmartConnectViewHolder(view)
        } else {
            val view = inflater.inflate(R.layout.item_country, parent, false)
            return CountryViewHolder(view)
        }
    }


    // The first row is always the smart connect entry
    override fun getItemViewType(position: Int): Int {
        if (position == 0)
            return SMART_CONNECT_ITEM
        else
            return REGULAR_COUNTRY_ITEM
    }
    
    /**
     * The smart connect entry is itself listItems[0], so a list of five models gives one smart
     * connect row and four country rows.
     */
    override fun getItemCount(): Int {
        return listItems.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = listItems.get(position)
        // Read on every bind; it chooses between the mirrored and normal signal icons below.
        val isRtl = context.resources.getBoolean(R.bool.is_right_to_left)

        if (holder is CountryViewHolder) {
            // Uses nameAR only when the locale from Utils.getLocal reports its display language as
            // the Arabic name for Arabic; a null locale falls back to nameEN.
            holder.tv_server_country.text =
                if (Utils.getLocal(context)?.displayLanguage.equals("العربية"))
                    item.nameAR
                else
                    item.nameEN

            // Strips ".webp" from flag128 and looks up that name as a drawable in the app package,
            // so a flag value of "de.webp" resolves to the drawable named "de".
            holder.iv_server_country.setImageBitmap(
                BitmapUtils.getRoundedCornerBitmap(
                    context.resources.getIdentifier(
                        item.flag128.replace(
                            ".webp",
                            ""
                        ), "drawable", context.applicationContext.packageName
                    ),
                    64,
                    context
                )
            )
            // A new listener is set on each bind, so it always sends the item now bound to this
            // recycled holder.
            holder.cl_server.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    onCountrySelected.onCountrySelected(item)
                    notifyDataSetChanged()
                }
            })

            // first throws NoSuchElementException when no server has selected set, so every
            // country needs exactly one selected server before it is bound.
            if (item.servers.first { it.selected }.free) {
                holder.iv_server_free.visibility = View.VISIBLE
                holder.iv_server_plan_crown.visibility = View.GONE
            } else {
                holder.iv_server_plan_crown.visibility = View.VISIBLE
                holder.iv_server_free.visibility = View.GONE
            }

            // Only the selected country expands its server list; other rows hide it.
            if (item.selected) {
                holder.cl_server.setBackgroundResource(R.drawable.selected_server_bg)
                holder.tv_server_country.setTextColor(
                    ColorsUtils.getColor(
                        context,
                        R.color.selected_text
                    )
                )

                // The nested adapter is rebuilt on each bind, and this variable tracks the
                // selected server between taps.
                var currentSelection = item.servers.first { it.selected }
                val adapter = ServerAdapter(context, item.servers,
                    object : ServerAdapter.OnServerSelected {
                        override fun onServerSelected(server: Server) {
                            // The old flag is cleared before the new one is set, so one server
                            // stays selected; tapping the current server clears and then sets the
                            // same flag.
                            currentSelection.selected = false
                            currentSelection = server
                            currentSelection.selected = true
                            // Redrawing the outer adapter refreshes the badge and signal icon from
                            // the newly selected server and rebuilds this nested list.
                            notifyDataSetChanged()
                        }
                    })
                // A fresh layout manager is attached on each bind of a selected row.
                holder.rv_servers.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                holder.rv_servers.adapter = adapter
                holder.rv_servers.visibility = View.VISIBLE
            } else {
                holder.cl_server.setBackgroundColor(
                    ColorsUtils.getColor(
                        context,
                        android.R.color.transparent
                    )
                )
                holder.tv_server_country.setTextColor(
                    ColorsUtils.getColor(
                        context,
                        R.color.unselected_text
                    )
                )

                // Hiding the list on unselected rows matters because holders are recycled and may
                // still show a list from a selected row.
                holder.rv_servers.visibility = View.GONE
            }

            // Thresholds are strict: ping 99 gives good, 100 and 199 give medium, 200 or more
            // gives bad.
            if (item.servers.first { it.selected }.ping < 100) {
                if (isRtl)
                    holder.iv_server_signal.setImageResource(R.drawable.ic_good_signal_rtl)
                else
                    holder.iv_server_signal.setImageResource(R.drawable.ic_good_signal)
            } else if (item.servers.first { it.selected }.ping < 200) {
                if (isRtl)
                    holder.iv_server_signal.setImageResource(R.drawable.ic_medium_signal_rtl)
                else
                    holder.iv_server_signal.setImageResource(R.drawable.ic_medium_signal)
            } else {
                if (isRtl)
                    holder.iv_server_signal.setImageResource(R.drawable.ic_bad_signal_rtl)
                else
                    holder.iv_server_signal.setImageResource(R.drawable.ic_bad_signal)
            }

        } else if (holder is SmartConnectViewHolder) {

            // The smart connect row shares the name, flag, click and highlight logic but has no
            // server list or free/crown badge.
            holder.tv_server_country.text =
                if (Utils.getLocal(context)?.displayLanguage.equals("العربية"))
                    item.nameAR
                else
                    item.nameEN

            holder.iv_server_country.setImageBitmap(
                BitmapUtils.getRoundedCornerBitmap(
                    context.resources.getIdentifier(
                        item.flag128.replace(
                            ".webp",
                            ""
                        ), "drawable", context.applicationContext.packageName
                    ),
                    64,
                    context
                )
            )
            holder.cl_server.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    onCountrySelected.onCountrySelected(item)
                    notifyDataSetChanged()
                }
            })

            if (item.selected) {
                holder.cl_server.setBackgroundResource(R.drawable.selected_server_bg)
                holder.tv_server_country.setTextColor(
                    ColorsUtils.getColor(
                        context,
                        R.color.selected_text
                    )
                )
            } else {
                holder.cl_server.setBackgroundColor(
                    ColorsUtils.getColor(
                        context,
                        android.R.color.transparent
                    )
                )
                holder.tv_server_country.setTextColor(
                    ColorsUtils.getColor(
                        context,
                        R.color.unselected_text
                    )
                )
            }

            // Same ping bands as country rows, again taken from the selected server, so the same
            // precondition applies.
            if (item.servers.first { it.selected }.ping < 100) {
                if (isRtl)
                    holder.iv_server_signal.setImageResource(R.drawable.ic_good_signal_rtl)
                else
                    holder.iv_server_signal.setImageResource(R.drawable.ic_good_signal)
            } else if (item.servers.first { it.selected }.ping < 200) {
                if (isRtl)
                    holder.iv_server_signal.setImageResource(R.drawable.ic_medium_signal_rtl)
                else
                    holder.iv_server_signal.setImageResource(R.drawable.ic_medium_signal)
            } else {
                if (isRtl)
                    holder.iv_server_signal.setImageResource(R.drawable.ic_bad_signal_rtl)
                else
                    holder.iv_server_signal.setImageResource(R.drawable.ic_bad_signal)
            }
        }
    }

    /**
     * Each view is looked up lazily on first access and then cached, so repeated binds of a
     * recycled holder skip findViewById.
     */
    inner class CountryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val iv_server_country by lazy { itemView.findViewById<ImageView>(R.id.iv_server_country) }
        val tv_server_country by lazy { itemView.findViewById<TextView>(R.id.tv_server_country) }
        val iv_server_plan_crown by lazy { itemView.findViewById<ImageView>(R.id.iv_server_plan_crown) }
        val iv_server_free by lazy { itemView.findViewById<ImageView>(R.id.iv_server_free) }
        val iv_server_signal by lazy { itemView.findViewById<ImageView>(R.id.iv_server_signal) }
        val cl_server by lazy { itemView.findViewById<ConstraintLayout>(R.id.cl_server) }
        val rv_servers by lazy { itemView.findViewById<RecyclerView>(R.id.rv_servers) }
    }

    /**
     * Exposes only the views the smart connect layout needs; it has no badge or server list
     * fields.
     */
    inner class SmartConnectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val iv_server_country by lazy { itemView.findViewById<ImageView>(R.id.iv_server_country) }
        val tv_server_country by lazy { itemView.findViewById<TextView>(R.id.tv_server_country) }
        val iv_server_signal by lazy { itemView.findViewById<ImageView>(R.id.iv_server_signal) }
        val cl_server by lazy { itemView.findViewById<ConstraintLayout>(R.id.cl_server) }
    }
}
