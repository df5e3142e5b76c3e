/*
 * Binds FAQ entries to item_faq rows and renders both question and answer as HTML. The adapter
 * reads the list it was given on every count and bind. The owner therefore edits that list and
 * then notifies the adapter.
 */
package com.almezo.android.modules.faq.adapters

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.domain.faq.models.Faq
import com.almezo.android.R
import com.almezo.android.utils.StringsUtils

class FaqAdapter(
    internal val context: Context,
    internal val listItems: List<Faq>
) : RecyclerView.Adapter<FaqAdapter.FaqViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqViewHolder {
        val view = inflater.inflate(R.layout.item_faq, parent, false)
        return FaqViewHolder(view)
    }

    override fun getItemCount(): Int {
        // This is the live size of the shared list, so it matches whatever the owner last put into
        // it.
        return listItems.size
    }

    override fun onBindViewHolder(holder: FaqViewHolder, position: Int) {
        val item = listItems[position]

        // The flagged form of Html.fromHtml exists only from API 24 on, so older versions use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            /* for Android >= N, supply the flag
                     * FROM_HTML_MODE_COMPACT
                     */ {
            holder.tv_answer.text = Html.fromHtml(
                StringsUtils.getString(item.content),
                Html.FROM_HTML_MODE_COMPACT
            )
            holder.tv_question.text = Html.fromHtml(
                StringsUtils.getString(item.question),
                Html.FROM_HTML_MODE_COMPACT
            )
        } else {
            holder.tv_answer.text =
                Html.fromHtml(StringsUtils.getString(item.content))
            holder.tv_question.text =
                Html.fromHtml(StringsUtils.getString(item.question))
        }

        // This makes links in the answer respond to taps. The question gets no movement method, so
        // links in it are not followed.
        holder.tv_answer.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Being inner, each holder keeps a reference to its adapter.
     */
    inner class FaqViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Each view is looked up on first access and then cached, so rebinding a recycled holder
         * does not search the layout again.
         */
        val tv_question: TextView by lazy {
            itemView.findViewById(R.id.tv_question)
        }
        val tv_answer: TextView by lazy {
            itemView.findViewById(R.id.tv_answer)
        }
    }
}
