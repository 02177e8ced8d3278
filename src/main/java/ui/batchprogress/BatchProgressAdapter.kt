package ui.batchprogress

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.studentprofile.batch.BatchProgressModel
import co.lynde.ycuur.R

/**
 * RecyclerView adapter for displaying batch progress data.
 *
 * @property isSingleViewEnabled Flag passed on to every created view holder.
 */
class BatchProgressAdapter(
    private val isSingleViewEnabled: Boolean
) : RecyclerView.Adapter<BatchProgressViewHolder>() {

    private val batchList = ArrayList<BatchProgressModel>()
    private var listener: BatchProgressListener? = null

    /**
     * Interface for communicating batch events to the host (e.g., Activity/Fragment).
     */
    interface BatchProgressListener {
        /**
         * Called when a batch's selection state changes.
         *
         * @param isSelected True if selected, false if deselected.
         * @param batchId The ID of the batch.
         */
        fun onSelectionChanged(isSelected: Boolean, batchId: String)

        /**
         * Called when an action is triggered on a batch item.
         *
         * @param position The adapter position of the item.
         * @param batchId The ID of the batch.
         * @param type Additional numeric value of the action.
         * @param batchName Additional text value of the action.
         */
        fun onBatchAction(position: Int, batchId: String, type: Int, batchName: String)
    }

    override fun getItemCount(): Int {
        return batchList.size
    }

    /**
     * Populates the adapter with a new list of batch data and refreshes the view.
     *
     * @param list The new list of batches to display.
     */
    fun setItems(list: ArrayList<BatchProgressModel>) {
        // Copies the elements into the adapter's own list, so changes the caller later makes to
        // its list are not shown until setItems is called again.
        batchList.clear()
        batchList.addAll(list)
        // Full refresh: every visible row is rebound, with no item-level animations.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BatchProgressViewHolder, position: Int) {
        // Position must be below getItemCount; the list only changes in setItems, which notifies
        // the adapter right away.
        val batch = batchList[position]
        // The listener is read at bind time, so rows bound before setListener keep a null listener
        // until they are rebound.
        holder.bind(batch, listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatchProgressViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_user_profile_batch_item, parent, false)
        return BatchProgressViewHolder(view, isSingleViewEnabled)
    }

    /**
     * Sets the listener to handle batch events.
     *
     * @param listener The listener to be notified of events.
     */
    fun setListener(listener: BatchProgressListener) {
        // Only one listener is kept; a later call replaces the earlier one.
        this.listener = listener
    }
}

/** A batch row: name, progress and a selection box hidden in single view. */
class BatchProgressViewHolder(view: View, private val isSingleViewEnabled: Boolean) :
    RecyclerView.ViewHolder(view) {

    private val checkBox: CheckBox = view.requireViewById(R.id.cb_batch)
    private val textView: TextView = view.requireViewById(R.id.tv_batch)

    fun bind(batch: BatchProgressModel, listener: BatchProgressAdapter.BatchProgressListener?) {
        textView.text = "${batch.batchName} ${batch.progress}%"
        checkBox.visibility = if (isSingleViewEnabled) View.GONE else View.VISIBLE
        checkBox.isChecked = batch.isSelected
        checkBox.setOnClickListener {
            batch.isSelected = checkBox.isChecked
            listener?.onSelectionChanged(checkBox.isChecked, batch.batchId)
        }
        itemView.setOnClickListener {
            listener?.onBatchAction(layoutPosition, batch.batchId, batch.type, batch.batchName)
        }
    }
}
