/*
 * Shows the FAQ list in a vertical RecyclerView fed by FaqViewModel. onCreate attaches the
 * adapter, starts the fetch and then observes the view model's LiveData. Each emission is copied
 * into the activity's own list, which the adapter reads directly, and the adapter is then told
 * that the whole data set changed.
 */
package com.almezo.android.modules.faq

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.domain.faq.models.Faq
import com.almezo.android.R
import com.almezo.android.core.base.BaseActivity
import com.almezo.android.databinding.ActivityFaqBinding
import com.almezo.android.modules.faq.adapters.FaqAdapter
import kotlinx.android.synthetic.main.activity_faq.*

class FaqActivity : BaseActivity<ActivityFaqBinding, FaqViewModel>() {

    override fun setBindingView(): Int = R.layout.activity_faq

    override fun setViewModel(): FaqViewModel =
        ViewModelProviders.of(this).get(FaqViewModel::class.java)

    override fun canGoBack() = true
    // The adapter keeps this same list instance, so it must be changed in place and never
    // reassigned, or the adapter would go on showing stale data.
    val faqs = mutableListOf<Faq>()
    val faqAdapter: FaqAdapter by lazy {
        FaqAdapter(this, faqs)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rv_faq.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rv_faq.adapter = faqAdapter
        // Starting the fetch before observing loses nothing, since LiveData hands its latest value
        // to a new observer once the activity is active.
        viewModel.getFaq()
        viewModel.faqs.observe(this, Observer {
            // Each emission replaces the list, so the cached list and a refetch after the activity
            // is recreated show each entry once.
            faqs.clear()
            faqs.addAll(it)
            faqAdapter.notifyDataSetChanged()
        })
    }
}
