/*
 * Shows the progress and outcome of compressing a batch of videos, with the presenter named in the
 * PresenterBinding annotation doing the work. onCreate reads the serialized video list from the
 * intent and hands it to the presenter's loadVideos. The presenter then calls back through the
 * VideoCompressingView methods, and each of them hands its work to the UI thread through
 * runOnUiThread or the main-thread handler. Per-item progress goes to three thumbnail slots
 * matched by tag, and ResultAdapter draws the finished rows from the resultsByPath map. finish
 * resets the compression controller's lists before the screen closes.
 */
package fancy.lib.videocompress.ui.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import browser.data.UiActionRunnable
import app.permission.ui.BaseActivity
import app.ui.callback.ClickDispatcher
import com.bumptech.glide.Glide
import com.ironsource.rx_2
import com.welvelix.common.ui.view.TitleBar
import compat.ColorUtils
import contract.CompressingView
import compressview.VideoCompressingView
import videocompress.work.VideoCompressController
import fancy.lib.common.taskresult.view.AdsCardView
import fancy.lib.videocompress.ui.presenter.VideoCompressingPresenter
import fancy.lib.videocompress.ui.view.VideoCompressProgressView
import fancyoptimizer.clean.security.battery.phonemaster.R
import viewutil.ViewInflater
import videomodel.CompressPreviewItem
import videocompress.model.CompressResult
import mvp.PresenterBinding
import notification.NotificationHelper
import app.actions.TaskRunnable
import utils.FileSizeFormatter
import java.lang.ref.WeakReference
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.Locale

@PresenterBinding(VideoCompressingPresenter::class)

class VideoCompressingActivity : BaseActivity<CompressingView>(), VideoCompressingView {

    lateinit var titleBar: TitleBar
    lateinit var countProgressView: TextView
    lateinit var resultMessageView: TextView
    lateinit var okIconView: View
    lateinit var resultSummaryView: View
    lateinit var adsCardView: AdsCardView
    /**
     * Items of the batch; its size is the denominator of the count text set up in onCreate.
     */
    @JvmField
    val videoItems: MutableList<CompressPreviewItem> = ArrayList()
    /**
     * Compression results keyed by item path. ResultAdapter reads this map only at bind time, and
     * its diff compares CompressPreviewItem values alone, so a result added here appears only once
     * its row is bound again.
     */
    @JvmField
    val resultsByPath: MutableMap<String, CompressResult> = HashMap()
    /**
     * Run by onBackPressed in place of the default back handling; assigning another Runnable
     * changes what back does.
     */
    @JvmField
    var onBackAction: Runnable = DispatchTaskRunnable(this, 0)
    /**
     * Empty until onCreate fills it with the three thumbnail slots, so progress updates that
     * arrive before then find no slot and are dropped.
     */
    @JvmField
    var thumbViews: List<VideoCompressProgressView> = Collections.emptyList()
    /**
     * Handler on the main looper, used to run result handling after a delay.
     */
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())
    val resultAdapter = ResultAdapter()
    @JvmField
    var dialog: androidx.appcompat.app.AlertDialog? = null

    /**
     * Defers handling of a single result by 300 ms on the main handler; the activity goes in a
     * WeakReference, so the pending task holds it only weakly while it waits.
     */
    override fun onCompressResult(compressResult: CompressResult?) {
        mainHandler.postDelayed(
            TaskRunnable(
                14,
                WeakReference(this),
                com.unity3d.services.ads.gmascar.managers.SwitchDispatchRunnable(12, this, compressResult)
            ),
            300L
        )
    }

    /**
     * Hands the new item list, which may be null, to the UI thread.
     */
    override fun update(compressPreviewItems: MutableList<CompressPreviewItem>?) {
        runOnUiThread(UiTaskRunnable(0, this, compressPreviewItems))
    }

    /**
     * Sets the progress of the first thumbnail slot whose tag equals the item to itemIndex; if no
     * slot holds the item, nothing happens.
     */
    override fun onItemProgress(compressPreviewItem: CompressPreviewItem?, itemIndex: Int) {
        // Each thumbnail slot is tagged with the item it shows.
        runOnUiThread { thumbViews.firstOrNull { it.tag == compressPreviewItem }?.setProgress(itemIndex) }
    }

    override fun onItemChanged(compressPreviewItem: CompressPreviewItem?) {
        runOnUiThread(
            TaskRunnable(
                20,
                this,
                compressPreviewItem
            )
        )
    }

    /**
     * Clears the controller's completed results and pending items and queues a task on its
     * executor before the activity closes, so every call to finish leaves the controller with
     * empty lists.
     */
    override fun finish() {
        val controller: VideoCompressController = VideoCompressController.getInstance(this)
        controller.completedResults.clear()
        controller.pendingItems = Collections.emptyList()
        controller.executor.submit(UiActionRunnable(controller, 6))
        super.finish()
    }

    /**
     * super.onBackPressed is not called, so back closes the screen only if onBackAction itself
     * does.
     */
    override fun onBackPressed() {
        onBackAction.run()
    }

    /**
     * Passes the batch of results to the UI thread; the list and its entries may be null.
     */
    override fun onCompressedVideos2(compressResults: ArrayList<CompressResult?>?) {
        runOnUiThread(rx_2(24, this, compressResults))
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_video_compressing)
        this.titleBar = this.findViewById<TitleBar>(R.id.title_bar)
        val configure = titleBar.configure
        configure.setBackClickListener(ClickDispatcher(this, 6))
        configure.apply()
        // Fixed list of the three thumbnail slots; onItemProgress finds items among them by tag.
        this.thumbViews = Arrays.asList(
            this.findViewById<VideoCompressProgressView>(R.id.v_thumb_1),
            this.findViewById<VideoCompressProgressView>(R.id.v_thumb_2),
            this.findViewById<VideoCompressProgressView>(R.id.v_thumb_3)
        )
        val textView = this.findViewById<TextView>(R.id.tv_stop_compress)
        // Underline the text
        textView.paint.setFlags(textView.paint.flags or 8)
        textView.setOnClickListener(MultiActionClickListener(this, 2))
        this.resultMessageView = this.findViewById<TextView>(R.id.tv_result_message)
        this.okIconView = this.findViewById<View>(R.id.iv_ok)
        this.resultSummaryView = this.findViewById<View>(R.id.v_result_summary)
        countProgressView = this.findViewById<TextView>(R.id.tv_count_progress)
        // Starts the counter at zero out of videoItems.size, for example "0/3" for three items.
        countProgressView.setText(
            String.format(Locale.getDefault(), "%d/%d", 0, videoItems.size)
        )
        this.adsCardView = this.findViewById<AdsCardView>(R.id.ads_view)
        val resultRecyclerView = this.findViewById<RecyclerView>(R.id.rv_compress_results)
        resultRecyclerView.layoutManager = LinearLayoutManager(this)
        resultRecyclerView.adapter = resultAdapter
        // When the "vca:video_list" extra is absent, the cast yields null and loadVideos receives
        // null.
        val videos =
            intent.getSerializableExtra("vca:video_list") as ArrayList<CompressPreviewItem?>?
        (this.presenterHolder.getPresenter() as CompressingView).loadVideos(videos)
    }

    override fun onDestroy() {
        // The ads card is destroyed before the base class tears the activity down.
        adsCardView.destroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        NotificationHelper.getInstance(this).cancel(230412)
    }

    override fun onStart() {
        super.onStart()
        // The controller's stopped flag is true exactly between onStart and onStop, that is, while
        // this screen is visible.
        VideoCompressController.getInstance(getApplicationContext()).stopped = true
    }

    override fun onStop() {
        super.onStop()
        VideoCompressController.getInstance(getApplicationContext()).stopped = false
    }

    /**
     * Shows the list passed to submitList, diffed with CompressPreviewItem.DiffCallback; each row
     * also reads its result from resultsByPath.
     */
    inner class ResultAdapter :
        ListAdapter<CompressPreviewItem, RecyclerView.ViewHolder>(CompressPreviewItem.DiffCallback()) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return CompressResultViewHolder(parent)
        }

        /**
         * Picks one of four row states from the item's entry in resultsByPath: a success with a
         * smaller output shows the size and resolution comparison; a success without savings shows
         * the cannot-compress-further notice; no entry shows not compressed with the cancelled
         * message in warn color; a failed result shows failed with its error message in error
         * color.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as CompressResultViewHolder
            val item: CompressPreviewItem = this.getItem(position)
            val result: CompressResult? = resultsByPath[item.path]
            val hasResult = result != null && result.isSuccess
            // Sizes are compared whether or not compression succeeded; 5 MB in and 2 MB out gives
            // true, while an output equal to or larger than the input gives false.
            val hasSavedSize = result != null && result.item.size > result.compressedSize
            // Exactly one of the two groups is visible.
            viewHolder.contentGroup.setVisibility(if ((hasResult && hasSavedSize)) View.VISIBLE else View.GONE)
            viewHolder.exceptionGroup.setVisibility(if ((!hasResult || !hasSavedSize)) View.VISIBLE else View.GONE)
            val statusIcon = viewHolder.warnIcon
            val statusText = viewHolder.exceptionResultText
            val statusMessage = viewHolder.exceptionDescText
            if (hasResult) {
                statusMessage.visibility = View.GONE
                if (hasSavedSize) {
                    // Saved percentage in truncating Long math: 3000 bytes down to 1000 gives 100
                    // - 100000 / 3000 = 100 - 33 = 67, shown as "-67%". item.size exceeds
                    // compressedSize here, so it is nonzero as long as sizes are not negative.
                    viewHolder.compressRatioText.text = String.format(
                        Locale.getDefault(),
                        "-%d%%",
                        100L - result!!.compressedSize * 100L / item.size
                    )
                    viewHolder.originalSizeText.text = FileSizeFormatter.formatSize(1, item.size)
                    // Rotations of 90 or 270 leave 90 here and swap the sides, so a 1920 by 1080
                    // video rotated by 90 shows "1080*1920"; 0 and 180 keep the width first.
                    val rotation = item.rotation % 180
                    viewHolder.originalResolutionText.text = String.format(
                        Locale.getDefault(),
                        "%d*%d",
                        *arrayOf<Any?>(
                            if ((rotation == 90)) item.height else item.width,
                            if ((rotation == 90)) item.width else item.height
                        )
                    )
                    viewHolder.compressSizeText.text = FileSizeFormatter.formatSize(1, result.compressedSize)
                    // The compressed resolution is shown as the result stores it, without the
                    // rotation swap.
                    viewHolder.compressResolutionText.text = String.format(
                        Locale.getDefault(), "%d*%d", result.width,
                        result.height
                    )
                } else {
                    // statusMessage stays hidden in this case, as set above, so only the icon and
                    // status text explain the row.
                    statusIcon.setImageResource(R.drawable.ic_vector_compress_tip)
                    statusText.setTextColor(
                        ColorUtils.getColor(
                            viewHolder.itemView.context,
                            R.color.video_compression_not_further_compress
                        )
                    )
                    statusText.setText(R.string.cannot_be_compress_further)
                }
            } else {
                // No entry in resultsByPath is shown as not compressed, unlike a result that came
                // back unsuccessful.
                val isMissingResult = result == null
                statusMessage.setVisibility(View.VISIBLE)
                statusIcon.setImageResource(if ((isMissingResult)) R.drawable.ic_vector_compress_note else R.drawable.ic_vector_compress_warn)
                statusMessage.setTextColor(
                    resources.getColor(
                        if ((isMissingResult)) R.color.video_compression_warn else R.color.video_compression_error
                    )
                )
                statusText.setTextColor(
                    resources.getColor(
                        if ((isMissingResult)) R.color.video_compression_warn else R.color.video_compression_error
                    )
                )
                statusText.setText(if ((isMissingResult)) R.string.not_compressed else R.string.failed)
                // result is non-null in the failure case because isMissingResult is false there.
                statusMessage.setText(
                    if ((isMissingResult)) resources.getString(R.string.compress_cancelled)
                    else result!!.errorMessage
                )
            }
            val thumbView = viewHolder.thumbView
            // Glide loads the thumbnail straight from the item's file path, cropped to fill the
            // view.
            Glide.with(thumbView.getContext()).load(item.path).centerCrop().into(thumbView)
            thumbView.setOnClickListener(MultiActionClickListener(item, 1))
        }
    }

    /**
     * Inflates the result row and looks up its views once per holder, so binding only sets values.
     */
    inner class CompressResultViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        ViewInflater.inflate(
            parent,
            R.layout.list_item_video_compress_result,
            parent,
            false
        )
    ) {
        val thumbView: ImageView
        val compressRatioText: TextView
        val originalSizeText: TextView
        val originalResolutionText: TextView
        val compressSizeText: TextView
        val compressResolutionText: TextView
        val exceptionResultText: TextView
        val exceptionDescText: TextView
        val warnIcon: ImageView
        val contentGroup: Group
        val exceptionGroup: Group

        init {
            this.thumbView = this.itemView.findViewById<ImageView>(R.id.iv_video_thumb)
            this.compressRatioText = this.itemView.findViewById<TextView>(R.id.tv_compress_ratio)
            this.originalSizeText = this.itemView.findViewById<TextView>(R.id.tv_original_size)
            this.originalResolutionText =
                this.itemView.findViewById<TextView>(R.id.tv_original_resolution)
            this.compressSizeText = this.itemView.findViewById<TextView>(R.id.tv_compress_size)
            this.compressResolutionText =
                this.itemView.findViewById<TextView>(R.id.tv_compress_resolution)
            this.exceptionResultText = this.itemView.findViewById<TextView>(R.id.tv_exception_result)
            this.exceptionDescText = this.itemView.findViewById<TextView>(R.id.tv_exception_desc)
            this.warnIcon = this.itemView.findViewById<ImageView>(R.id.iv_warn)
            this.contentGroup = this.itemView.findViewById<Group>(R.id.content_group)
            this.exceptionGroup = this.itemView.findViewById<Group>(R.id.exception_group)
        }
    }
}
