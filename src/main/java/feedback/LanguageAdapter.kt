/*
 * Lists language options and marks the one whose code equals selectedCode with a visible check and
 * the selected state. A click only passes that option's code to onLanguageClick and leaves
 * selectedCode unchanged, so the highlight moves only after the caller calls submit again. submit
 * replaces the rows and the selection and then redraws every row.
 */
package feedback

import app.feedback.LayoutIds
import app.viewmodel.LanguageOption

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

/** Language picker list. One is highlighted + ticked based on [selectedCode]; rows report only the code. */
class LanguageAdapter(val onLanguageClick: (String) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val options = ArrayList<LanguageOption>()
    var selectedCode = ""

    override fun getItemCount(): Int {
        return options.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as LanguageViewHolder
        val option = options[position]
        val isSelected = option.code == selectedCode
        holder.label.text = option.label
        // INVISIBLE rather than GONE keeps the check's space, so labels stay aligned in both
        // states.
        holder.check.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
        holder.itemView.isSelected = isSelected
        holder.itemView.setOnClickListener {
            onLanguageClick(option.code)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.item_language_option, parent, false)
        return LanguageViewHolder(this, view)
    }

    /** Replaces the rows and the highlighted code, then redraws the list. */
    fun submit(options: List<LanguageOption>, selectedCode: String) {
        this.options.clear()
        this.options.addAll(options)
        // This is set before notifyDataSetChanged so the rebind compares against the new code.
        this.selectedCode = selectedCode
        notifyDataSetChanged()
    }

}
