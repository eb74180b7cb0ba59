/*
 * Turns dashboard sections into one flat list of rows for a RecyclerView of plain text views.
 * submitItems rebuilds the list and redraws everything; binding calls a row's text function with
 * the view's context, so text is built only when the row is bound.
 */
package p.haeg.ads

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** Lists the dashboard's sections: each section's title, then one "label: value" row an item. */
class SectionAdapter : RecyclerView.Adapter<SectionAdapter.RowHolder>() {

    /**
     * Each row pairs a header flag with a function that builds its text from a context.
     */
    private val rows = mutableListOf<Pair<Boolean, (android.content.Context) -> String>>()

    fun submitItems(sections: List<DashboardSection>) {
        rows.clear()
        sections.forEach { section ->
            rows += true to { context -> section.title.getText(context) }
            section.items.forEach { item ->
                rows += false to { context ->
                    val json = item.toJsonObject(context)
                    // Blank parts are dropped before joining, so an item with a title but no value
                    // shows just the title, without a colon.
                    listOf(json.optString("title"), json.opt("value")?.toString().orEmpty())
                        .filter { it.isNotBlank() }.joinToString(": ")
                }
            }
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
        RowHolder(TextView(parent.context).apply { setPadding(24, 12, 24, 12) })

    override fun getItemCount(): Int = rows.size

    override fun getItemViewType(position: Int): Int = if (rows[position].first) 1 else 0

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val (isHeader, text) = rows[position]
        holder.text.text = text(holder.text.context)
        holder.text.textSize = if (isHeader) 18f else 14f
    }

    class RowHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}
