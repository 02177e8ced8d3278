/*
 * Checks under Robolectric that the batch progress adapter shows a row's name with its percent,
 * reports a checkbox tick and a row tap to its listener, and hides the checkbox in single-view
 * mode. The test class is the listener itself, appending each callback as a string to one list so
 * the order of events is checked in one assertion.
 */
package ui.batchprogress

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import co.classplus.app.data.model.studentprofile.batch.BatchProgressModel
import co.lynde.ycuur.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BatchProgressAdapterTest : BatchProgressAdapter.BatchProgressListener {

    private val events = ArrayList<String>()

    override fun onSelectionChanged(isSelected: Boolean, batchId: String) {
        events += "$isSelected $batchId"
    }

    override fun onBatchAction(position: Int, batchId: String, type: Int, batchName: String) {
        events += "$position $batchId $type $batchName"
    }

    private fun secondRow(isSingleViewEnabled: Boolean): View {
        val adapter = BatchProgressAdapter(isSingleViewEnabled)
        adapter.setListener(this)
        adapter.setItems(arrayListOf(
            BatchProgressModel("b1", "Maths", 40, 1),
            BatchProgressModel("b2", "Physics", 75, 2)))
        // Binding position 1 picks the second model (Physics, 75, type 2), which every expected
        // string below assumes.
        val holder = adapter.createViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)
        adapter.bindViewHolder(holder, 1)
        return holder.itemView
    }

    @Test
    fun showsRowsAndReportsTicksAndTaps() {
        val row = secondRow(false)
        assertEquals("Physics 75%", row.requireViewById<TextView>(R.id.tv_batch).text.toString())
        // The model's isSelected defaults to false, so this first tick is expected to report true.
        row.requireViewById<View>(R.id.cb_batch).performClick()
        row.performClick()
        assertEquals(listOf("true b2", "1 b2 2 Physics"), events)
        assertEquals(View.GONE, secondRow(true).requireViewById<View>(R.id.cb_batch).visibility)
    }
}
