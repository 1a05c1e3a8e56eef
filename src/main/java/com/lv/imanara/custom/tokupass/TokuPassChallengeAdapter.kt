package com.lv.imanara.custom.tokupass

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lv.imanara.custom.api.core.result.MaBaasApiGetTokuPassResult
import com.lv.imanara.custom.tokupass.api.result.ListCustomerChallengeConditionResult
import com.lv.imanara.custom.tokupass.util.TokuPassSeason
import com.dortalor.R
import com.dortalor.databinding.CustomViewTokupassChallengeBinding

/**
 * とくパス チャレンジリストアダプター
 */
class TokuPassChallengeAdapter(
    private val challengeCondition: List<ListCustomerChallengeConditionResult>,
    private val tokuPassResult: MaBaasApiGetTokuPassResult
) : RecyclerView.Adapter<TokuPassChallengeAdapter.TokuPassChallengeViewHolder>() {

    /** 現在のシーズン */
    private val nowSeason: TokuPassSeason = TokuPassSeason.getNowSeason()

    /** Viewの作成 */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TokuPassChallengeViewHolder {
        return TokuPassChallengeViewHolder(CustomViewTokupassChallengeBinding.inflate(
            LayoutInflater.from(parent.context), parent, false))
    }

    /** ViewのBind処理 */
    override fun onBindViewHolder(holder: TokuPassChallengeViewHolder, position: Int) {
        // 取り出し
        val cc: ListCustomerChallengeConditionResult = challengeCondition[position]
        // バインディング
        val binding: CustomViewTokupassChallengeBinding = holder.binding
        // コンテキスト
        val context: Context = binding.root.context
        // 進捗状況
        var challengeValue: Int = 0
        // 達成状況
        var achieved: Boolean = false

        // 値をセット
        cc.conditionValue?.let {
            // Day challenges compare against visitsCount and amount challenges against
            // totalPurchaseAmount, with a null count treated as 0. For example, condition 5 with 3
            // visits gives 3/5, remaining 2, not achieved. With 7 visits the remaining text is -2
            // and the row shows achieved. When conditionValue is null, progress is 0, achieved is
            // false, and the name, unit and max left by a recycled row are cleared below.
            val conditionValue = it
            // 日数チャレンジ
            if (cc.isPurchasingDaysChallenge) {
                // 来店回数
                challengeValue = tokuPassResult.visitsCount ?: 0
                // 〇〇日間チャレンジ
                binding.textChallengeName.text =
                    context.getString(R.string.custom_tokupass_challenge_days_format, conditionValue)
                // 日
                binding.textChallengeFormat.setText(R.string.custom_tokupass_challenge_day_format)
            }
            // 購入金額チャレンジ
            else {
                // 購入金額
                challengeValue = tokuPassResult.totalPurchaseAmount ?: 0
                // 〇〇円チャレンジ
                binding.textChallengeName.text =
                    context.getString(R.string.custom_tokupass_challenge_amount_format, conditionValue)
                // 円
                binding.textChallengeFormat.setText(R.string.custom_tokupass_challenge_money_format)
            }

            // プログレスの最大値セット
            binding.progressBar.max = conditionValue
            // 達成状況
            achieved = (challengeValue - conditionValue) >= 0
        } ?: run {
            binding.textChallengeName.text = ""
            binding.textChallengeFormat.text = ""
            binding.progressBar.max = 0
        }
        // プログレスの現在値セット
        binding.progressBar.progress = challengeValue
        // 残り
        binding.textRemainValue.text = (binding.progressBar.max - challengeValue).toString()
        // 期限
        binding.textRemainDate.text = nowSeason.getChallengeLimitDateString(context)

        // 達成済みの場合
        if (achieved) {
            // 達成済みを表示
            binding.layoutAchieved.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the hidden block's space, so rows keep the same
            // height in either state.
            binding.layoutAchieveLeft.visibility = View.INVISIBLE
        }
        // 未達成の場合
        else {
            // 残り期限を表示
            binding.layoutAchieved.visibility = View.INVISIBLE
            // The remaining-value and deadline texts are always set, but the user sees them only
            // in this branch.
            binding.layoutAchieveLeft.visibility = View.VISIBLE
        }
    }

    /** 行数 */
    override fun getItemCount(): Int = challengeCondition.size

    /** ViewHolderクラス */
    inner class TokuPassChallengeViewHolder(val binding: CustomViewTokupassChallengeBinding)
        : RecyclerView.ViewHolder(binding.root)

}
