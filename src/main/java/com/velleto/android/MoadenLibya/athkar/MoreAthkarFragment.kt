/*
 * A fragment that lists more athkar categories. Tapping a category opens
 * MoreAthkarFragmentActivity with that category's file path and title. The list is built once in
 * each onCreateView call. The same list instance goes to the adapter and to the click listener, so
 * the position the adapter reports indexes straight into it.
 */
package com.velleto.android.MoadenLibya.athkar

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.databinding.FragmentAthkarBinding
import com.velleto.android.MoadenLibya.util.setRVPadding

class MoreAthkarFragment : Fragment() {

    private lateinit var binding: FragmentAthkarBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // getString needs the fragment attached to a context, which holds while onCreateView runs.
        val athkarList = getAthkarList()

        binding = FragmentAthkarBinding.inflate(inflater, container, false)

        binding.rvAthkar.layoutManager = LinearLayoutManager(requireContext())
        // Rows do not change the RecyclerView's own size, so setHasFixedSize lets it skip some
        // layout work when items change.
        binding.rvAthkar.setHasFixedSize(true)

        val adapter = MoreAthkarItemsAdapter(requireContext(), athkarList)
        binding.rvAthkar.adapter = adapter

        setRVPadding(rv = binding.rvAthkar)

        adapter.onClickListener = object : MoreAthkarItemsAdapter.OnClickListener {
            override fun onClick(position: Int) {
                val intent = Intent(requireContext(), MoreAthkarFragmentActivity::class.java)
                // These extra keys must match the ones MoreAthkarFragmentActivity reads. The file
                // path is handed on unchanged to AthkarFragment.newInstance.
                intent.putExtra("athkarFileExtra", athkarList[position].file)
                intent.putExtra("athkarTitleExtra", athkarList[position].title)
                requireContext().startActivity(intent)
            }
        }

        return binding.root
    }

    /**
     * Each entry pairs a localized title with a path in the same "athkar/..." form that the main
     * tabs pass to AthkarFragment.
     */
    private fun getAthkarList(): ArrayList<MoreAthkarModel> {
        val list = ArrayList<MoreAthkarModel>()

        list.add(MoreAthkarModel(getString(R.string.afterSleepAzkar), "athkar/after.sleep"))
        list.add(MoreAthkarModel(getString(R.string.prayerAzkar), "athkar/salah"))
        list.add(MoreAthkarModel(getString(R.string.homeAzkar), "athkar/home"))
        list.add(MoreAthkarModel(getString(R.string.taharahAzkar), "athkar/taharah"))
        list.add(MoreAthkarModel(getString(R.string.eatingAzkar), "athkar/eating"))
        list.add(MoreAthkarModel(getString(R.string.fastingAzkar), "athkar/fasting"))
        list.add(MoreAthkarModel(getString(R.string.travelAzkar), "athkar/travel"))
        list.add(MoreAthkarModel(getString(R.string.doaaAzkar), "athkar/duaa"))
        list.add(MoreAthkarModel(getString(R.string.ruqyahAzkar), "athkar/ruqyah"))
        list.add(MoreAthkarModel(getString(R.string.karobAzkar), "athkar/karob"))

        return list
    }
}
