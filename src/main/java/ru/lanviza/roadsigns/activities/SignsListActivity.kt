/*
 * Lists all signs from RoadSignsApp.appData through SignAdapter and opens SignActivity for the
 * tapped sign. The toolbar menu offers the same eight group items as SignActivity. Here, though,
 * the adapter itself reports each group's row through findGroupPosition, and the list simply
 * selects that row. No state is held outside the list view and its adapter.
 */
package ru.lanviza.roadsigns.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ListView

import ru.lanviza.roadsigns.BaseActivity
import ru.lanviza.roadsigns.R
import ru.lanviza.roadsigns.RoadSignsApp
import ru.lanviza.roadsigns.ResourceIds
import ru.lanviza.roadsigns.adapters.SignAdapter

class SignsListActivity : BaseActivity(), AdapterView.OnItemClickListener {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, SignsListActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Builds an untitled toolbar with an up arrow, then attaches the adapter and sets this
     * activity as the item-click listener.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_signs_list)

        setSupportActionBar(findViewById(ResourceIds.toolbar)) // toolbar
        with(supportActionBar) {
            this?.title = ""
            this?.setDisplayHomeAsUpEnabled(true)
            this?.setHomeButtonEnabled(true)
        }

        val listView = findViewById<ListView>(ResourceIds.listView)
        listView.adapter = SignAdapter(this,
            RoadSignsApp.appData
        )
        listView.onItemClickListener = this
    }

    /**
     * Rows are read back from the adapter, and anything that is not a SignAdapter.ListItem is
     * ignored. SignActivity starts with the default opener id 0, so it keeps its normal toolbar
     * and does not record the last seen sign.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val item = findViewById<ListView>(ResourceIds.listView).adapter.getItem(position) as? SignAdapter.ListItem
        item?.let {
            SignActivity.start(this, it.id)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.sign_group_menu, menu)
        return true
    }

    /**
     * Home closes the screen. Each group item scrolls the list to the row returned by
     * findGroupPosition. The hard cast throws if the list holds any other adapter. Every item is
     * reported as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            android.R.id.home -> {
                finish()
            }
            R.id.action_group_1 -> {
                with(findViewById<ListView>(ResourceIds.listView)) {
                    this.setSelection((this.adapter as SignAdapter).findGroupPosition(1))
                }
            }
            R.id.action_group_2 -> {
                with(findViewById<ListView>(ResourceIds.listView)) {
                    this.setSelection((this.adapter as SignAdapter).findGroupPosition(2))
                }
            }
            R.id.action_group_3 -> {
                with(findViewById<ListView>(ResourceIds.listView)) {
                    this.setSelection((this.adapter as SignAdapter).findGroupPosition(3))
                }
            }
            R.id.action_group_4 -> {
                with(findViewById<ListView>(ResourceIds.listView)) {
                    this.setSelection((this.adapter as SignAdapter).findGroupPosition(4))
                }
            }
            R.id.action_group_5 -> {
                with(findViewById<ListView>(ResourceIds.listView)) {
                    this.setSelection((this.adapter as SignAdapter).findGroupPosition(5))
                }
            }
            R.id.action_group_6 -> {
                with(findViewById<ListView>(ResourceIds.listView)) {
                    this.setSelection((this.adapter as SignAdapter).findGroupPosition(6))
                }
            }
            R.id.action_group_7 -> {
                with(findViewById<ListView>(ResourceIds.listView)) {
                    this.setSelection((this.adapter as SignAdapter).findGroupPosition(7))
                }
            }
            R.id.action_group_8 -> {
                with(findViewById<ListView>(ResourceIds.listView)) {
                    this.setSelection((this.adapter as SignAdapter).findGroupPosition(8))
                }
            }
        }
        return true
    }
}
