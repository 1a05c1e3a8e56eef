/*
 * Lists a shop's benefits in a RecyclerView. On resume it requests the shop benefits, merges
 * entries that share a benefitText, then pairs each "_表面" entry with the matching "_裏面" entries
 * into CustomFlyerContent groups for CustomFlyerAdapter. hasContents stops the request from
 * repeating once a non-empty list has arrived, and onPause drops the subscription. The adapter's
 * update callback can retitle the toolbar and refresh the list.
 */
package com.lv.imanara.custom.flyer

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.maapi.MaBaasApiUtil
import com.lv.imanara.core.maapi.result.MaBaasApiGetShopBenefitResult
import com.lv.imanara.core.maapi.result.entity.BenefitData
import com.lv.imanara.custom.common.isHidden
import com.lv.imanara.custom.core.extension.hideProgress
import com.lv.imanara.custom.core.extension.showProgress
import com.lv.imanara.custom.info.CustomInfo
import com.dortalor.R
import com.dortalor.databinding.CustomActivityFlyerBinding
import rx.Observer
import rx.Subscription

class CustomFlyerActivity : MAActivity() {
    companion object {
        fun start(activity: MAActivity) {
            val intent = Intent(activity, CustomFlyerActivity::class.java)
            activity.startActivity(intent)
            activity.overridePendingTransition(0,0)
        }

        /**
         * Group 1 captures everything before the suffix, and [\\S\\s] also matches line breaks.
         * Example: "Sale_表面" gives the title "Sale".
         */
        private val REGEX_FRONT = "([\\S\\s]*)_表面$".toRegex()
        private val REGEX_BACK = "([\\S\\s]*)_裏面$".toRegex()
    }

    lateinit var binding: CustomActivityFlyerBinding
    private var subscription: Subscription? = null
    private var shopName: String? = null
    /**
     * Becomes true only when a response yields at least one group. An empty or failed result
     * leaves it false, so the next onResume fetches again.
     */
    private var hasContents: Boolean = false

    override fun onCreateCalled(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.custom_activity_flyer)
        shopName = CustomInfo.getInstance(this).favoriteShop?.companyName
        // With no favourite shop or an empty companyName, the toolbar has no title until a
        // response supplies one.
        if (!shopName.isNullOrEmpty()) {
            binding.toolBar.title = getString(R.string.custom_flyer_title, this.shopName)
        } else {
            binding.toolBar.title = null
        }
        setToolbarTitleTextColor()
        addTabBar()
        setSupportActionBar(findViewById(R.id.tool_bar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.recycler.layoutManager = LinearLayoutManager(this)
    }

    override fun onResume() {
        super.onResume()
        if (hasContents) return

        showProgress()
        // The subscription is kept so onPause can cancel it. onCompleted and onError both hide the
        // progress indicator.
        subscription = MaBaasApiUtil.execGetShopBenefit(
            null,
            null,
            0,
            0,
            null,
            windowId,
            userAgent,
            object : Observer<MaBaasApiGetShopBenefitResult> {
                override fun onCompleted() {
                    hideProgress()
                }

                override fun onError(e: Throwable) {
                    hideProgress()
                }

                override fun onNext(result: MaBaasApiGetShopBenefitResult) {
                    val list = this@CustomFlyerActivity.parse(result.benefitDataList)
                    hasContents = list.isNotEmpty()
                    // The first group's title replaces the shop-based title. With an empty list
                    // the current title stays.
                    binding.toolBar.title = list.firstOrNull()?.title ?: binding.toolBar.title
                    // The two views get opposite flags, so the empty text and the list switch
                    // together.
                    binding.textEmpty.isHidden(list.isNotEmpty())
                    binding.recycler.isHidden(list.isEmpty())
                    binding.recycler.adapter = CustomFlyerAdapter(this@CustomFlyerActivity, list, shopName, object : CustomFlyerAdapter.UpdateListener{
                        override fun update(title: String?) {
                            binding.toolBar.title = title
                            binding.recycler.adapter?.notifyDataSetChanged()
                        }
                    })
                    binding.recycler.layoutManager = StaggeredGridLayoutManager(
                        1,
                        StaggeredGridLayoutManager.VERTICAL
                    )
                    binding.recycler.adapter?.notifyDataSetChanged()
                }
            },
            { it }
        )
    }

    /**
     * Builds the groups in two passes. The first pass makes one group per front entry. The second
     * pass appends each back entry to the first group with the same title. Example: "A_表面",
     * "A_裏面", "B_裏面" yield one group A holding front then back, and B's back entry is dropped. An
     * entry matching neither pattern gets a null title, which no group has. If two fronts share a
     * title, back entries go only to the earlier group.
     */
    private fun parse(benefits: List<BenefitData>?): List<CustomFlyerContent> {
        if (null == benefits) return emptyList()
        val duplicateDiffComparisonList = getDuplicateDiffComparisonList(benefits)
        val contentList = mutableListOf<CustomFlyerContent>()

        duplicateDiffComparisonList.forEach { data ->
            REGEX_FRONT.find(data.benefitText)?.groupValues?.get(1)?.let {
                contentList.add(
                    CustomFlyerContent(
                        it,
                        mutableListOf(data)
                    )
                )
            }
        }

        duplicateDiffComparisonList.forEach { data ->
            val title = REGEX_BACK.find(data.benefitText)?.groupValues?.get(1)
            contentList.firstOrNull {
                it.title == title
            }?.list?.add(data)
        }

        return contentList
    }

    /**
     * For each benefitText, keeps the entry with the earlier release day, or with the earlier
     * close day when the release days are equal. Texts stay in first-seen order. Example:
     * X(release 1st, close 10th) then X(release 1st, close 5th) leaves only the second, in the
     * first one's slot.
     */
    fun getDuplicateDiffComparisonList(benefits: List<BenefitData>): List<BenefitData> {
        val benefitList = mutableListOf<BenefitData>()
        benefits.forEach {
            var isAdded = true
            var index = 0
            // Only set is used inside this loop, which leaves the list size unchanged, so
            // replacing entries while iterating is allowed.
            benefitList.forEach{ data ->
                if (data.benefitText == it.benefitText) {
                    // When both dates are equal, the entry already kept stays.
                    if (data.getReleaseDayAsDateTime().equals(it.getReleaseDayAsDateTime()) &&
                        data.getCloseDayAsDateTime().equals(it.getCloseDayAsDateTime())) {
                        // Do Nothing...
                    } else if (data.getReleaseDayAsDateTime().equals(it.getReleaseDayAsDateTime())) {
                        if (data.getCloseDayAsDateTime().isBefore(it.getCloseDayAsDateTime())) {
                            benefitList[index] = data
                        } else {
                            benefitList[index] = it
                        }
                    } else {
                        if (data.getReleaseDayAsDateTime().isBefore(it.getReleaseDayAsDateTime())) {
                            benefitList[index] = data
                        } else {
                            benefitList[index] = it
                        }
                    }
                    // A text match means the entry is never appended, so benefitList holds at most
                    // one entry per text.
                    isAdded = false
                }
                index += 1
            }
            if (isAdded) {
                benefitList.add(it)
            }
        }
        return benefitList
    }

    /**
     * Unsubscribing stops onNext from updating the views after the screen leaves the foreground.
     * If nothing was shown, onResume starts a new request.
     */
    override fun onPause() {
        subscription?.unsubscribe()
        super.onPause()
    }
}
