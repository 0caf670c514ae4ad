/*
 * Shows a fixed, non-paged two-column grid of SearchTag thumbnails. The list, the category type
 * and the title all arrive as intent extras. Every extra is read only when present, so any absent
 * one leaves its field null. The list is passed as is to CategoryThumbAdapter together with the
 * injected PreferenceStore. Both the back icon and the system back action end in the base class's
 * onBackPressed.
 */
package com.mibeza.modules.dashboard.activity.viewMore

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mibeza.ViewIds
import com.mibeza.data.repository.PreferenceStore
import com.mibeza.databinding.ActivityViewMoreSeasonsBinding
import com.mibeza.model.SearchTag
import com.mibeza.modules.dashboard.adapter.CategoryThumbAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ViewMoreSeasonsActivity : ViewMoreSeasonsActivityBase() {
    private var catType: String? = null
    private var categoryName: String? = null
    private var catTypeValue: String? = null
    /**
     * Holds the list the grid shows; it is null when the "categorylist" extra is absent.
     */
    private var categorylistMain: List<SearchTag>? = null
    lateinit var binding: ActivityViewMoreSeasonsBinding
    @Inject
    lateinit var repository: PreferenceStore
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityViewMoreSeasonsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (intent.getSerializableExtra("categorylist") != null) {
            val categorylist = intent.getSerializableExtra("categorylist")
            // The cast is unchecked: only the cast to List is checked here, and the element type
            // is never tested.
            categorylistMain = categorylist as List<SearchTag>
        }

        if (intent.getStringExtra("catType") != null) {
            catType = intent.getStringExtra("catType")
        }

        if (intent.getStringExtra("categoryName") != null) {
            categoryName = intent.getStringExtra("categoryName")
            findViewById<TextView>(ViewIds.toolbar_title)!!.text = categoryName
        }
        if (intent.getStringExtra("catType") != null) {
            catTypeValue = intent.getStringExtra("catType")
            findViewById<TextView>(ViewIds.toolbar_title)!!.text = categoryName
        }
        // The column count is fixed at 2, whatever the screen width.
        binding.rvSeasonsMore.layoutManager = GridLayoutManager(this, 2).apply {
            orientation = RecyclerView.VERTICAL
        }
        binding.rvSeasonsMore.adapter = CategoryThumbAdapter(
            this, categorylistMain,repository
        )

        // Calls the base class directly, which bypasses the override below, though that override
        // only delegates too.
        binding.ivBack.setOnClickListener {
            super.onBackPressed()
        }
    }

    /**
     * Adds nothing beyond the base behaviour.
     */
    override fun onBackPressed() {
        super.onBackPressed()
    }
}
