/*
 * Flattens SignsData into one list of group headers and their signs, ordered by a combined weight,
 * and shows it in a list view with two row layouts. The items are built once at construction.
 * getView picks a layout by item type, reuses recycled rows through holders stored in the view
 * tag, and loads sign drawables by names derived from the sign code. Only sign rows are enabled,
 * and findGroupPosition lets callers locate a group header in the sorted list.
 */
package ru.lanviza.roadsigns.adapters

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import ru.lanviza.roadsigns.R
import ru.lanviza.roadsigns.data.SignsData

class SignAdapter(
    context: Context,
    data: SignsData
) : BaseAdapter() {

    private val inflater : LayoutInflater = LayoutInflater.from(context)
    /**
     * Computed once from new ListItem objects, so the adapter does not reflect later changes to
     * data.
     */
    private val items: List<ListItem> = buildItems(data)

    private fun buildItems(data: SignsData): List<ListItem> {
        val items = mutableListOf<ListItem>()
        // When groups is null the list stays empty even if signs exist, because signs are only
        // added under a matching group.
        data.groups?.forEach { group ->

            items.add(ListItem(
                id = group.id,
                type = TYPE_GROUP,
                title = group.title,
                subTitle = "",
                imagesCount = 0,
                weight = group.weight * 10000
            ))

            // All signs are scanned for every group, and only those whose group equals this
            // group's id are kept. A sign whose group matches no group id never appears.
            data.signs.forEach{ sign ->
                if (sign.group != group.id) {
                    // Skips to the next sign, acting like continue.
                    return@forEach
                }
                items.add(ListItem(
                    id = sign.id,
                    type = TYPE_SIGN,
                    title = sign.title,
                    subTitle = sign.sign,
                    imagesCount = sign.imagesCount,
                    weight = group.weight * 10000 + sign.weight
                ))
            }
        }

        // The sort is stable, so a header stays ahead of a sign with weight 0. For example, group
        // weight 3 gives a header weight of 30000, and a sign weight of 12 gives 30012. Signs stay
        // inside their group's range only while their weight is below 10000.
        items.sortWith(WeightComparator())

        return items
    }

    /**
     * Caches the row's text view and up to five image views so that recycled rows skip
     * findViewById.
     */
    class SignViewHolder {
        var textView: TextView? = null
        var imageViewA: ImageView? = null
        var imageViewB: ImageView? = null
        var imageViewC: ImageView? = null
        var imageViewD: ImageView? = null
        var imageViewE: ImageView? = null
    }

    class GroupViewHolder {
        var title: TextView? = null
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Any {
        return items[position]
    }

    /**
     * Group ids and sign ids are both passed through here, so a group and a sign with equal ids
     * get the same item id.
     */
    override fun getItemId(position: Int): Long {
        return items[position].id.toLong()
    }

    /**
     * These two types match TYPE_GROUP and TYPE_SIGN. ListView hands back convertView only from a
     * row of the same type, which keeps the tag casts below valid.
     */
    override fun getViewTypeCount(): Int {
        return 2
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        when (getItemViewType(position)) {
            TYPE_SIGN -> {
                val holder: SignViewHolder
                val view = when (convertView) {
                    null -> {
                        // Inflating without a parent means the inflater does not apply the root's
                        // layout_ attributes.
                        inflater.inflate(R.layout.list_item_sign, null).also {
                            holder = SignViewHolder()
                            holder.textView = it.findViewById(R.id.textView)
                            holder.imageViewA = it.findViewById(R.id.imageViewA)
                            holder.imageViewB = it.findViewById(R.id.imageViewB)
                            holder.imageViewC = it.findViewById(R.id.imageViewC)
                            holder.imageViewD = it.findViewById(R.id.imageViewD)
                            holder.imageViewE = it.findViewById(R.id.imageViewE)
                            it.tag = holder
                        }
                    }
                    else -> {
                        holder = convertView.tag as SignViewHolder
                        convertView
                    }
                }

                // All five images are hidden first because a recycled row may still show the
                // previous sign's images.
                holder.imageViewA?.visibility = View.GONE
                holder.imageViewB?.visibility = View.GONE
                holder.imageViewC?.visibility = View.GONE
                holder.imageViewD?.visibility = View.GONE
                holder.imageViewE?.visibility = View.GONE

                val item = items[position]
                // Builds the drawable name from the sign code, for example subTitle "1.2.3"
                // becomes sign_small_1_2_3.
                val signIdString = "sign_small_" + item.subTitle.split(".").joinToString("_")

                val sbText = SpannableStringBuilder("${item.subTitle} ${item.title}")
                // Only the code, from 0 to its length, is bold. The space and the title stay in
                // normal style.
                sbText.setSpan(StyleSpan(Typeface.BOLD), 0, item.subTitle.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                holder.textView!!.text = sbText

                val resources = view.context.resources
                val packageName = view.context.packageName

                // An imagesCount of 0 or 1 shows one image under the base name. Counts from 2 to 5
                // show that many images with suffixes _a to _e, and counts above 5 still show
                // five.
                if (item.imagesCount < 2) {
                    // getIdentifier returns 0 when no drawable has that name.
                    holder.imageViewA!!.setImageResource(resources.getIdentifier(signIdString, "drawable", packageName))
                    holder.imageViewA!!.visibility = View.VISIBLE
                }
                else {
                    if (item.imagesCount > 1) {
                        holder.imageViewA!!.setImageResource(resources.getIdentifier("${signIdString}_a", "drawable", packageName))
                        holder.imageViewB!!.setImageResource(resources.getIdentifier("${signIdString}_b", "drawable", packageName))
                        holder.imageViewA!!.visibility = View.VISIBLE
                        holder.imageViewB!!.visibility = View.VISIBLE
                    }
                    if (item.imagesCount > 2) {
                        holder.imageViewC!!.setImageResource(resources.getIdentifier("${signIdString}_c", "drawable", packageName))
                        holder.imageViewC!!.visibility = View.VISIBLE
                    }
                    if (item.imagesCount > 3) {
                        holder.imageViewD!!.setImageResource(resources.getIdentifier("${signIdString}_d", "drawable", packageName))
                        holder.imageViewD!!.visibility = View.VISIBLE
                    }
                    if (item.imagesCount > 4) {
                        holder.imageViewE!!.setImageResource(resources.getIdentifier("${signIdString}_e", "drawable", packageName))
                        holder.imageViewE!!.visibility = View.VISIBLE
                    }
                }
                return view
            }
            TYPE_GROUP -> {
                val holder: GroupViewHolder
                val view = when (convertView) {
                    null -> {
                        inflater.inflate(R.layout.list_item_group, null).also {
                            holder = GroupViewHolder()
                            holder.title = it.findViewById(R.id.textView)
                            it.tag = holder
                        }
                    }
                    else -> {
                        holder = convertView.tag as GroupViewHolder
                        convertView
                    }
                }

                val item = items[position]
                // Group rows show only the title, and the header's subTitle is always empty.
                holder.title!!.text = item.title
                return view
            }
            else -> return null
        }
    }

    /**
     * Group headers cannot be clicked or selected. Only sign rows are enabled.
     */
    override fun isEnabled(position: Int): Boolean {
        return getItemViewType(position) == TYPE_SIGN
    }

    /**
     * Returns the header's position in the sorted list, or -1 if no group has that id. The type
     * check is needed because a sign id may equal a group id.
     */
    fun findGroupPosition(groupId: Int): Int {
        return items.indexOfFirst { it.type == TYPE_GROUP && it.id == groupId }
    }

    /**
     * One row of either type. subTitle holds the sign code for signs and is empty for groups, and
     * weight is the sort key.
     */
    data class ListItem(
        val id: Int,
        val type: Int,
        val title: String?,
        val subTitle: String,
        val imagesCount: Int,
        val weight: Int
    )

    class WeightComparator : Comparator<ListItem> {
        override fun compare(o1: ListItem, o2: ListItem): Int {
            // Ascending by weight. compareTo avoids the overflow that subtracting the two weights
            // could cause.
            return o1.weight.compareTo(o2.weight)
        }
    }

    companion object {
        /**
         * These constants double as view type values, so they must stay within 0 until
         * getViewTypeCount.
         */
        private const val TYPE_GROUP = 0
        private const val TYPE_SIGN = 1
    }
}
