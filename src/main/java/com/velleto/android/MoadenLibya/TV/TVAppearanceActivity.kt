/*
 * Offers a list of TV background choices and stores the chosen one. setupRecycleView builds twelve
 * rows and hands them to TVAppearanceAdapter together with the index saved under "backgroundIndex"
 * in SharedPref. The first row is the automatic mode, and the other eleven are preview images with
 * empty titles. When a row is clicked, the listener writes its index back to SharedPref and asks
 * for every row to be rebound, which moves the check mark to the new row. The action bar's home
 * button closes the screen.
 */
package com.velleto.android.MoadenLibya.TV

import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import com.velleto.android.MoadenLibya.BaseActivity
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.databinding.ActivityAppearanceBinding
import com.velleto.android.MoadenLibya.models.ItemModel
import com.velleto.android.MoadenLibya.util.SharedPref
import com.velleto.android.MoadenLibya.util.setupActionBar

class TVAppearanceActivity : BaseActivity() {

    private lateinit var binding: ActivityAppearanceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=ActivityAppearanceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        title = resources.getString(R.string.background_title)

        setupRecycleView()

        setupActionBar(this, true)

    }
    private fun setupRecycleView(){

              // The index in this list is the value stored as "backgroundIndex". So 0 means
              // automatic, and 1 to 11 map to tv_background_1 to tv_background_11. Reordering
              // these lines changes what every saved index selects. The !! throws if a drawable
              // cannot be loaded.
              val list = arrayListOf<ItemModel>().apply {
                  add(ItemModel(title = getString(R.string.auto),drawable = getDrawable(R.drawable.settings_city)!!))
                  add(ItemModel(title = "", drawable = getDrawable(R.drawable.tv_background_1)!!))
                  add(ItemModel(title = "", drawable = getDrawable(R.drawable.tv_background_2)!!))
                  add(ItemModel(title = "", drawable = getDrawable(R.drawable.tv_background_3)!!))
                  add(ItemModel(title = "", drawable = getDrawable(R.drawable.tv_background_4)!!))
                  add(ItemModel(title = "", drawable = getDrawable(R.drawable.tv_background_5)!!))
                  add(ItemModel(title = "", drawable = getDrawable(R.drawable.tv_background_6)!!))
                  add(ItemModel(title = "", drawable = getDrawable(R.drawable.tv_background_7)!!))
                  add(ItemModel(title = "", drawable = getDrawable(R.drawable.tv_background_8)!!))
                  add(ItemModel(title = "", drawable = getDrawable(R.drawable.tv_background_9)!!))
                  add(ItemModel(title = "", drawable = getDrawable(R.drawable.tv_background_10)!!))
                  add(ItemModel(title = "", drawable = getDrawable(R.drawable.tv_background_11)!!))
              }

        // When nothing is stored yet, the default 0 marks the automatic row.
        val position = SharedPref.readInt("backgroundIndex", 0)

        val adapter = TVAppearanceAdapter(this, list, position)
        binding.rvAppearance.layoutManager = LinearLayoutManager(this)
        // The row count stays fixed at twelve, so a fixed size holds here.
        binding.rvAppearance.setHasFixedSize(true)
        binding.rvAppearance.adapter = adapter

        // This is assigned right after the adapter is attached and before any row can be clicked.
        // That order matters because the adapter's lateinit listener would throw if a row were
        // clicked first.
        adapter.onClickListener = object : TVAppearanceAdapter.OnClickListener{
            override fun onClick(position: Int) {
                SharedPref.writeInt("backgroundIndex",position)
                // Every row is rebound, not just the old and new ones, because the previous
                // selection is not tracked here. Each bind recomputes its check icon from the
                // adapter's modePosition.
                adapter.notifyItemRangeChanged(0,list.size)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home finishes the activity, and the item is still passed on to super.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

}
