/*
 * Shows one category of athkar as a vertical list. newInstance stores the asset path in the
 * arguments, and onCreateView reads it back. It then loads and parses the matching JSON file and
 * hands the parsed entries to AthkarItemsAdapter. The list is built once for each view creation,
 * and nothing is reloaded later.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velleto.android.MoadenLibya.athkar.AthkarItemsAdapter
import com.velleto.android.MoadenLibya.databinding.FragmentAthkarBinding
import com.velleto.android.MoadenLibya.models.Theker
import com.velleto.android.MoadenLibya.util.setRVPadding
import com.velleto.athkar.ui.home.ReadJSONFromAssets

/**
 * Lists the athkar of one category, read from the asset "<path>.json" (for example
 * "athkar/morning.json").
 */
open class AthkarFragment : Fragment() {

    private lateinit var binding: FragmentAthkarBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAthkarBinding.inflate(inflater, container, false)
        val path = requireArguments().getString(ARG_PATH, "")

        binding.rvAthkar.layoutManager = LinearLayoutManager(requireContext())
        binding.rvAthkar.setHasFixedSize(true)
        // The whole file is read and parsed on the main thread before the adapter is set, so the
        // list is complete at its first layout.
        binding.rvAthkar.adapter = AthkarItemsAdapter(requireContext(), getAthkarList(path))
        binding.rvAthkar.setRVPadding()

        return binding.root
    }

    private fun getAthkarList(path: String): ArrayList<Theker> {
        val jsonFileString = ReadJSONFromAssets(requireContext(), "$path.json")
        val listType = object : TypeToken<List<Theker>>() {}.type
        // Gson takes the element type from the TypeToken's generic type, which a plain List class
        // would lose.
        return Gson().fromJson(jsonFileString, listType)
    }

    companion object {
        const val ARG_PATH = "athkarPath"

        /**
         * The path travels in the arguments, so the fragment keeps it when it is re-created.
         */
        fun newInstance(path: String): AthkarFragment {
            val fragment = AthkarFragment()
            fragment.arguments = Bundle().apply { putString(ARG_PATH, path) }
            return fragment
        }
    }
}
