package co.classplus.app.data.model.studentprofile.batch

/** One batch in the progress list, with its progress in percent and whether it is ticked. */
data class BatchProgressModel(
    val batchId: String,
    val batchName: String,
    val progress: Int,
    val type: Int,
    var isSelected: Boolean = false
)
