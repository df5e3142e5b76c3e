/*
 * Shows a list of servers in a RecyclerView, labelling each row by its 1-based position and
 * choosing the icon from the server's selected flag. A tap hands the server to the
 * OnServerSelected callback and then redraws every row. The adapter never changes selected flags
 * itself, so any new selection only shows if the callback updates the servers in listItems.
 */
package com.almezo.android.utils.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.domain.vpn.models.Server
import com.almezo.android.R

class ServerAdapter(
  internal val context: Context,
  internal val listItems: List<Server>,
  internal val onServerSelected: OnServerSelected
) :
  RecyclerView.Adapter<ServerAdapter.ServerViewHolder>() {
  private val inflater: LayoutInflater = LayoutInflater.from(context)

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServerViewHolder {
    val view = inflater.inflate(R.layout.item_server, parent, false)
    return ServerViewHolder(view)
  }

  override fun getItemCount(): Int {
    return listItems.size
  }

  override fun onBindViewHolder(holder: ServerViewHolder, position: Int) {
    val current = listItems[position]
    // Rows are numbered from position + 1, so the first row shows server 1.
    holder.tv_server.text = context.getString(R.string.server, position + 1)
    if (current.selected) {
      holder.iv_server.setImageResource(R.drawable.ic_selected_server)
    } else {
      holder.iv_server.setImageResource(R.drawable.ic_unselected_server)
    }
    holder.ll_server.setOnClickListener {
      onServerSelected.onServerSelected(current)
      // Every row is rebound, so both the old and the new selected icon reflect whatever flags the
      // callback changed.
      notifyDataSetChanged()
    }
  }

  interface OnServerSelected {
    fun onServerSelected(server: Server)
  }


  /**
   * Each view is looked up the first time it is accessed and then cached for the life of the
   * holder.
   */
  class ServerViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    val iv_server: ImageView by lazy {
      itemView.findViewById(R.id.iv_server)
    }
    val tv_server: TextView by lazy {
      itemView.findViewById(R.id.tv_server)
    }
    val ll_server: LinearLayout by lazy {
      itemView.findViewById(R.id.ll_server)
    }
  }
}
