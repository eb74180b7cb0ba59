/*
 * Shows a marketing popup with a title, a subtitle, an action button and a grid of up to six
 * tiles, all read from the arguments that newInstance packs. A tap on close, on the action button
 * or on a tile stores a MarketingEvent in selectedAction and dismisses the dialog. onDismiss turns
 * that event into an action string and an item id and publishes them as a fragment result under
 * FRAGMENT_RESULT_KEY. Cancelling with back or an outside touch leaves the default CloseAction, so
 * it also reports "x_close". The lazy argument readers need arguments set before onViewCreated or
 * onDismiss first reads them.
 */
package com.tordato.countryradios.screens.marketing

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.GridLayoutManager
import androidx.compose.runtime.h2
import com.tordato.countryradios.databinding.DialogMarketingPopupBinding
import com.tordato.countryradios.remoteconfig.marketing.MarketingSection

internal class MarketingPopupDialogFragment : DialogFragment() {

    /**
     * A missing id becomes an empty string in the result, not null.
     */
    private val popupId: String by lazy { requireArguments().getString(ARG_POPUP_ID).orEmpty() }
    /**
     * A missing entry makes this cast throw, and the first read happens in onDismiss.
     */
    private val promotedFunction: MarketingSection by lazy {
        requireArguments().getSerializable(ARG_PROMOTED_FUNCTION) as MarketingSection
    }
    /**
     * Missing arrays become empty lists, so the tile count drops to zero instead of failing.
     */
    private val itemIds: List<Long> by lazy {
        requireArguments().getLongArray(ARG_ITEM_IDS)?.toList().orEmpty()
    }
    private val titles: List<String> by lazy {
        requireArguments().getStringArray(ARG_ITEM_TITLES)?.toList().orEmpty()
    }
    private val imageUrls: List<String> by lazy {
        requireArguments().getStringArray(ARG_ITEM_IMAGES)?.toList().orEmpty()
    }

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: DialogMarketingPopupBinding? = null
    /**
     * Starts as CloseAction so that any dismissal without a tap is reported as a close.
     */
    @JvmField internal var selectedAction: MarketingEvent = CloseAction

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A plain Dialog that back or an outside touch can cancel; both routes still reach
        // onDismiss.
        return Dialog(requireContext()).apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogMarketingPopupBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Detaches the adapter built in onViewCreated before the binding is dropped.
        binding?.rvGrid?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // For example, ItemClickedEvent(42) gives "item" with item id 42, while CloseAction gives
        // "x_close" with -1.
        val choice = when (selectedAction) {
            CloseAction -> "x_close"
            ButtonAction -> "action_button"
            // The only other event is ItemClickedEvent.
            else -> "item"
        }
        // -1 marks that no tile was chosen.
        val itemId = (selectedAction as? ItemClickedEvent)?.itemId ?: -1L

        // The result is set before super.onDismiss, and even a cancel with no tap produces one.
        setFragmentResult(
            FRAGMENT_RESULT_KEY,
            bundleOf(
                RESULT_POPUP_ID to popupId,
                RESULT_PROMOTED_FUNCTION to promotedFunction.name,
                RESULT_ACTION to choice,
                RESULT_ITEM_ID to itemId
            )
        )
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val dm = resources.displayMetrics
            // Width is 90% of the screen, capped at 360dp; at density 2.0 and 1080px, the cap is
            // 720 and 972 is cut to 720.
            val maxPx = (360 * dm.density).toInt()
            val width = (dm.widthPixels * 0.90f).toInt().coerceAtMost(maxPx)
            setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns without wiring anything if the view was never inflated.
        val binding = binding ?: return

        val title = requireArguments().getString(ARG_TITLE).orEmpty()
        val subtitle = requireArguments().getString(ARG_SUBTITLE).orEmpty()
        val actionText = requireArguments().getString(ARG_ACTION_BUTTON_TEXT).orEmpty()

        binding.tvTitle.text = title
        binding.tvSubtitle.text = subtitle

        binding.btnAction.text = actionText

        // At most 6 tiles, and no more than the shortest of the three lists
        val size = listOf(itemIds.size, titles.size, imageUrls.size, 6).minOrNull() ?: 0
        // Every index is below each list's size, so all three lookups stay in range; with 8 ids, 5
        // titles and 7 images, tiles 0 to 4 are built.
        val tiles = List(size) { idx ->
            TileUi(
                itemId = itemIds[idx],
                title = titles[idx],
                imageUrl = imageUrls[idx]
            )
        }

        // Three columns, so the six-tile maximum fills two rows.
        val glm = GridLayoutManager(requireContext(), 3)
        binding.rvGrid.layoutManager = glm
        // The tile handler casts its argument to TileUi and records that tile's id before
        // dismissing.
        binding.rvGrid.adapter = TileAdapter(ArrayList(tiles), h2({ tile: Any? ->
            selectedAction = ItemClickedEvent((tile as TileUi).itemId)
            dismiss()
        }, 30))

        binding.btnClose.setOnClickListener {
            selectedAction = CloseAction
            dismiss()
        }
        binding.btnAction.setOnClickListener {
            selectedAction = ButtonAction
            dismiss()
        }
    }

    companion object {
        /**
         * Public keys that the result listener reads the outcome with.
         */
        const val FRAGMENT_RESULT_KEY = "MarketingPopupDialogFragment.RESULT"
        const val RESULT_POPUP_ID = "RESULT_POPUP_ID"
        const val RESULT_PROMOTED_FUNCTION = "RESULT_PROMOTED_FUNCTION"
        const val RESULT_ACTION = "RESULT_ACTION"
        const val RESULT_ITEM_ID = "RESULT_ITEM_ID"

        private const val ARG_POPUP_ID = "ARG_POPUP_ID"
        private const val ARG_PROMOTED_FUNCTION = "ARG_PROMOTED_FUNCTION"
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_SUBTITLE = "ARG_SUBTITLE"
        private const val ARG_ACTION_BUTTON_TEXT = "ARG_ACTION_BUTTON_TEXT"
        private const val ARG_ITEM_IDS = "ARG_ITEM_IDS"
        private const val ARG_ITEM_TITLES = "ARG_ITEM_TITLES"
        private const val ARG_ITEM_IMAGES = "ARG_ITEM_IMAGES"

        /**
         * The items are split into three parallel arrays in list order, so index i in each belongs
         * to the same item; an empty list gives a popup with no tiles.
         */
        fun newInstance(
            popupId: String,
            promotedFunction: MarketingSection,
            title: String,
            subtitle: String,
            actionButtonText: String,
            items: List<Triple<Long, String, String>>
        ): MarketingPopupDialogFragment {

            return MarketingPopupDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_POPUP_ID, popupId)
                    // Stored as Serializable; only its name goes back in the result.
                    putSerializable(ARG_PROMOTED_FUNCTION, promotedFunction)
                    putString(ARG_TITLE, title)
                    putString(ARG_SUBTITLE, subtitle)
                    putString(ARG_ACTION_BUTTON_TEXT, actionButtonText)
                    putLongArray(ARG_ITEM_IDS, items.map { it.first }.toLongArray())
                    putStringArray(ARG_ITEM_TITLES, items.map { it.second }.toTypedArray())
                    putStringArray(ARG_ITEM_IMAGES, items.map { it.third }.toTypedArray())
                }
            }
        }
    }
}
