/*
 * Shows one list of toku-pass entries, read from fragment arguments, either in a RecyclerView or
 * as an empty-state text. newInstance stores the list and tokuPassList reads it back. The binding
 * exists from onCreateView until onDestroyView clears it, and onViewCreated uses it to set
 * visibility and attach a bottom-of-list scroll logger and an adapter. Tapping an item logs
 * TapPassport when the item has an id, then opens TokuPassDetailActivity with the item and this
 * screen's id.
 */
package com.lv.imanara.custom.tokupass.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.lv.imanara.custom.tokupass.TokuPassDetailActivity
import com.lv.imanara.custom.tokupass.api.result.CustomerTokuPassInfo
import com.lv.imanara.custom.tokupass.info.CustomTokuPassInfo
import com.lv.imanara.custom.tokupass.log.Scroll
import com.lv.imanara.custom.tokupass.log.TapPassport
import com.lv.imanara.custom.tokupass.log.TokuPassLogManager
import com.lv.imanara.custom.tokupass.log.TokuPassScreenId
import com.dortalor.databinding.CustomFragmentTokupassListBinding

/**
 * Build it through newInstance, which keeps tokuPassList in arguments so it survives fragment
 * re-creation.
 */
class TokuPassListFragment : Fragment() {

    companion object {

        private const val EXTRA_KEY_TOKU_PASS_LIST = "extra_key_toku_pass_list"

        fun newInstance(tokuPassList: List<CustomerTokuPassInfo>): TokuPassListFragment {
            return TokuPassListFragment().apply {
                // ArrayList is Serializable while the List interface is not, and copying keeps
                // later changes to the caller's list out of the stored arguments.
                arguments = Bundle().apply { putSerializable(EXTRA_KEY_TOKU_PASS_LIST, ArrayList(tokuPassList)) }
            }
        }
    }

    /**
     * Set only between onCreateView and onDestroyView; code running outside that window sees null.
     */
    private var binding: CustomFragmentTokupassListBinding? = null

    /**
     * Each access re-reads and casts the arguments; requireArguments throws when the fragment was
     * built without arguments.
     */
    @Suppress("UNCHECKED_CAST")
    val tokuPassList: List<CustomerTokuPassInfo>
        get() = requireArguments().getSerializable(EXTRA_KEY_TOKU_PASS_LIST) as List<CustomerTokuPassInfo>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return CustomFragmentTokupassListBinding.inflate(inflater, container, false).apply {
            binding = this
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Skip all setup if the binding is already gone.
        val binding = binding ?: return

        // With an empty list no scroll listener or adapter is attached, so only textEmpty shows.
        if (tokuPassList.isEmpty()) {
            binding.recycler.isVisible = false
            binding.textEmpty.isVisible = true
        } else {
            binding.textEmpty.isVisible = false
            binding.recycler.isVisible = true
            binding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() { 

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Log when the list has been scrolled to the bottom
                    if (dy != 0 && !recyclerView.canScrollVertically(1)) { 
                        // canScrollVertically(1) is false once no further downward scroll is
                        // possible. Each such onScrolled callback that moved the list records one
                        // Scroll event; the zero-distance callback after a layout records none.
                        val tokuPassLogManager =
                            TokuPassLogManager(binding.root.context.applicationContext)
                        tokuPassLogManager.insertEvent(Scroll())
                    }
                }
            })
            binding.recycler.adapter =
                TokuPassListAdapter(
                    CustomTokuPassInfo.getInstance(binding.root.context),
                    tokuPassList
                ) { item ->
                    val activity = activity ?: return@TokuPassListAdapter
                    val tokupassId = item.tokuPassId
                    // Items without an id are not logged, but their detail screen still opens.
                    if (tokupassId != null) {
                        TokuPassLogManager(binding.root.context.applicationContext).insertEvent(
                            TapPassport(TokuPassScreenId.TOKU_PASS_LIST, tokupassId)
                        )
                    }
                    val intent = TokuPassDetailActivity.createIntent(activity, item)
                    // Sends TOKU_PASS_LIST's value under KEY_SCREEN_ID along with the item.
                    intent.putExtra(
                        TokuPassLogManager.KEY_SCREEN_ID,
                        TokuPassScreenId.TOKU_PASS_LIST.value
                    )
                    activity.startActivity(intent)

                }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The fragment can outlive its view, so dropping the binding stops it from keeping the old
        // views alive.
        binding = null
    }


}
