/*
 * Works out a membership status from the stored CustomInfo data and moves it forward through a
 * chain of asynchronous API calls. update and updateWithMemberActivation first fetch the point
 * record for the stored card number. For a usable record, the private update reads getStatus and
 * runs the request that state needs: a shop lookup, a token fetch or a store registration. It then
 * calls itself again, so the next state is handled in turn. The chain ends on a terminal state, a
 * short-circuit or a step that fails to change state, and the caller's listener is invoked from
 * that branch.
 */
package com.lv.imanara.custom.info

import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.manager.MemberAttributeManager
import com.lv.imanara.core.base.util.LogUtil
import com.lv.imanara.core.model.actor.User
import com.lv.imanara.custom.api.core.executor.GetDrugStoreMoriExecutor
import com.lv.imanara.custom.api.core.executor.GetDrugStoreMoriTokenExecutor
import com.lv.imanara.custom.api.core.executor.NewShopListExecutor
import com.lv.imanara.custom.api.core.request.MaBaasApiGetDrugStoreMoriPointRequest
import com.lv.imanara.custom.api.core.request.MaBaasApiGetDrugStoreMoriTokenRequest
import com.lv.imanara.custom.api.core.request.MaBaasApiNewShopListRequest
import com.lv.imanara.custom.api.core.result.MaBaasApiGetDrugStoreMoriPointResult
import com.lv.imanara.custom.api.core.result.MaBaasApiGetDrugStoreMoriTokenResult
import com.lv.imanara.custom.api.core.result.MaBaasApiNewShopListResult
import com.lv.imanara.custom.api.core.result.NewShop
import com.lv.imanara.custom.api.executor.ExecutorListener
import com.lv.imanara.custom.api.executor.setListener
import com.lv.imanara.custom.api.renu.executor.MemberUpdateMyStoreExecutor
import com.lv.imanara.custom.api.renu.request.MemberUpdateMyStoreRequest
import com.lv.imanara.custom.api.renu.result.ReNUApiMemberUpdateMyStoreResult
import com.lv.imanara.custom.info.CustomInfo.ActivationStatus
import com.lv.imanara.custom.rewrite.common.CustomMigrationUpdater
import com.dortalor.R
import retrofit.client.Response

/**
 * Holds the activity used for API calls, string formatting and CustomInfo access; each public
 * update call starts a new independent callback chain.
 */
class StatusManager(val activity: MAActivity) {
    companion object {
        private const val TAG = "StatusManager"
    }

    enum class Status {
        NotRegister, NotActivated, NoFavorite, NoToken, Temp, Complete, Migrated
    }

    interface UpdateListener {
        fun onComplete()
    }

    interface PointListener {
        fun onComplete(result: MaBaasApiGetDrugStoreMoriPointResult?)
    }

    interface FavoriteShopListener {
        fun onComplete(shop: NewShop?)
    }

    /**
     * A reference taken at construction; getStatus and the request helpers read from it and save
     * through it.
     */
    val info: CustomInfo = CustomInfo.getInstance(activity)

    /**
     * The After checks run in a fixed order. For example, a record with a favorite shop, an empty
     * token and isTemp true gives NoToken, not Temp, so the token is fetched before the store is
     * confirmed.
     */
    fun getStatus(): Status {
        return when (info.activationStatus)
        {
            ActivationStatus.Before -> { Status.NotRegister }
            ActivationStatus.During -> { Status.NotActivated }
            ActivationStatus.After -> {
                if (info.favoriteShop == null) {
                    Status.NoFavorite
                } else if (info.accessToken.isNullOrEmpty()) {
                    Status.NoToken
                } else if (info.favoriteShop?.isTemp == true) {
                    Status.Temp
                } else {
                    Status.Complete
                }
            }
            ActivationStatus.Migrated -> { Status.Migrated }
        }
    }

    /**
     * Passes false, so a non-SMART point result ends the chain with no migration step.
     */
    fun update(listener: UpdateListener) {
        requestDrugStoreMoriPoint(object : PointListener {
            override fun onComplete(result: MaBaasApiGetDrugStoreMoriPointResult?) {
                if (result == null) {
                    listener.onComplete()
                    return
                }
                update(result, listener)
            }
        }, false)
    }

    /**
     * Passes true, so a non-SMART point result runs the cid-based migration before the listener is
     * called.
     */
    fun updateWithMemberActivation(listener: UpdateListener) {
        requestDrugStoreMoriPoint(object : PointListener {
            override fun onComplete(result: MaBaasApiGetDrugStoreMoriPointResult?) {
                if (result == null) {
                    listener.onComplete()
                    return
                }
                update(result, listener)
            }
        }, true)
    }

    /**
     * Each state branch either finishes by calling the listener or re-enters update with the same
     * point result. The NoToken and Temp branches re-enter only when the status has changed, so
     * they do not repeat the same request.
     */
    private fun update(result: MaBaasApiGetDrugStoreMoriPointResult, listener: UpdateListener) {
        val status = getStatus()
        when (status) {
            Status.NotRegister -> {
                listener.onComplete()
            }
            Status.NotActivated -> {
                // Activates, stores the point data and sets the member attribute to the card
                // number before the entry shop is looked up.
                CustomInfo.getInstance(activity).activation()
                CustomInfo.getInstance(activity).update(result)
                MemberAttributeManager.setValue(
                    "attribute_manage_code", CustomInfo.getInstance(activity.applicationContext).cardNo
                )

                // nyutenpoCd が数値であれば書式を整え、数値でなければそのまま使う
                var nyutenpoCd: String? = null
                // A null nyutenpoCd skips toInt and passes null as the format argument; a
                // non-numeric value such as "A1" throws and is kept unchanged.
                try {
                    nyutenpoCd = activity.getString(R.string.custom_format_nyutenpo_cd, result.nyutenpoCd?.toInt())
                } catch (e: java.lang.NumberFormatException) {
                    nyutenpoCd = result.nyutenpoCd
                }

                // If no shop matches, the chain stops without saving a shop; otherwise the shop is
                // saved and the state is evaluated again.
                requestFavoriteShopList(nyutenpoCd, object : FavoriteShopListener {
                    override fun onComplete(shop: NewShop?) {
                        if (shop == null) {
                            listener.onComplete()
                            return
                        }
                        info.save(shop)
                        update(result, listener)
                    }
                })
            }
            Status.NoFavorite -> {
                listener.onComplete()
            }

            // If the status is still NoToken after the token request, the point data is stored and
            // the chain ends; otherwise the next state is handled.
            Status.NoToken -> {
                requestToken(object : UpdateListener {
                    override fun onComplete() {
                        if (getStatus() == Status.NoToken) {
                            CustomInfo.getInstance(activity).update(result)
                            listener.onComplete()
                            return
                        }
                        update(result, listener)
                    }
                })
            }

            // Same pattern as NoToken: the result is stored and the chain ends only if store
            // registration left the status at Temp.
            Status.Temp -> {
                requestUpdateRenuFavorite(object : UpdateListener {
                    override fun onComplete() {
                        if (getStatus() == Status.Temp) {
                            CustomInfo.getInstance(activity).update(result)
                            listener.onComplete()
                            return
                        }
                        update(result, listener)
                    }
                })
            }
            // Terminal state: stores the latest point data and ends the chain.
            Status.Complete -> {
                CustomInfo.getInstance(activity).update(result)
                listener.onComplete()
            }
            Status.Migrated -> {
                listener.onComplete()
            }
        }
    }

    /**
     * Delivers a result only when the server reports SMART; every other outcome delivers null, so
     * the public update methods end early. A blank card number ends without any request.
     */
    private fun requestDrugStoreMoriPoint(listener: PointListener, isMemberActivate: Boolean) {
        LogUtil.d(TAG, "isMemberActivate = $isMemberActivate")
        val cardNo = info.cardNo
        if (cardNo.isNullOrBlank()) {
            listener.onComplete(null)
            return
        }

        GetDrugStoreMoriExecutor().apply {
            setListener(object : ExecutorListener<MaBaasApiGetDrugStoreMoriPointResult?> {
                override fun onCompleted(result: MaBaasApiGetDrugStoreMoriPointResult?, response: Response?) {
                    if (response == null || result == null) {
                        listener.onComplete(null)
                    } else if (result.getStatus() == MaBaasApiGetDrugStoreMoriPointResult.Status.SMART) {
                        listener.onComplete(result)
                    } else {
                        // A MIGRATED reply marks the member as migrated and clears both info
                        // stores, except while activation is During, when the stored state is left
                        // as it is.
                        if (result.getStatus() == MaBaasApiGetDrugStoreMoriPointResult.Status.MIGRATED
                            && CustomInfo.getInstance(activity).activationStatus != ActivationStatus.During) {
                            CustomInfo.getInstance(activity).activationStatus = ActivationStatus.Migrated
                            CustomInfo.getInstance(activity).initialize()
                            CustomReNUInfo.getInstance(activity).initialize()
                        }
                        if (!isMemberActivate) {
                            listener.onComplete(null)
                        } else {
                            // Sets the member attribute to the user's cid before migrating; the
                            // listener gets null whatever isSuccess is.
                            MemberAttributeManager.setValue("attribute_manage_code", User.getInstance().cid)
                            CustomMigrationUpdater().updateWithCid(
                                activity,
                                object : CustomMigrationUpdater.UpdateListener {
                                    override fun onComplete(isSuccess: Boolean) {
                                        listener.onComplete(null)
                                    }
                                }
                            )
                        }
                    }
                }
            })
        }.exec(activity, MaBaasApiGetDrugStoreMoriPointRequest(cardNo))
    }

    /**
     * Registers the favorite shop's code with the store API. The shop is confirmed only on HTTP
     * 200 with a body. The listener is called once on every path, and the caller checks the status
     * again afterwards.
     */
    private fun requestUpdateRenuFavorite(listener: UpdateListener) {
        val tscCd = info.favoriteShop?.tscCd
        if (tscCd.isNullOrBlank()) {
            listener.onComplete()
            return
        }

        MemberUpdateMyStoreExecutor().apply {
            setListener(object : ExecutorListener<ReNUApiMemberUpdateMyStoreResult?> {
                override fun onCompleted(result: ReNUApiMemberUpdateMyStoreResult?, response: Response?) {
                    if (response == null || result == null || response.status != 200) {
                        listener.onComplete()
                        return
                    }
                    info.confirmShop()
                    listener.onComplete()
                }
            })
        }.exec(activity, MemberUpdateMyStoreRequest(activity, tscCd))
    }

    /**
     * Returns the first shop whose tscCd exactly equals the given code. A null result, a null list
     * or no match gives null.
     */
    private fun requestFavoriteShopList(tempTscCd: String?, listener: FavoriteShopListener) {
        if (tempTscCd.isNullOrBlank()) {
            listener.onComplete(null)
            return
        }

        NewShopListExecutor().apply {
            setListener(object : ExecutorListener<MaBaasApiNewShopListResult?> {
                override fun onCompleted(result: MaBaasApiNewShopListResult?, response: Response?) {
                    val shop = result?.shopList?.firstOrNull {
                        it.tscCd == tempTscCd
                    }
                    listener.onComplete(shop)
                }
            })
        }.exec(activity, MaBaasApiNewShopListRequest(tempTscCd))
    }

    /**
     * Needs both a card number and a favorite shop code; if either is blank, the listener is
     * called without a request.
     */
    private fun requestToken(listener: UpdateListener) {
        val cardNo = info.cardNo
        if (cardNo.isNullOrBlank()) {
            listener.onComplete()
            return
        }
        val tscCd = info.favoriteShop?.tscCd
        if (tscCd.isNullOrBlank()) {
            listener.onComplete()
            return
        }

        GetDrugStoreMoriTokenExecutor().apply {
            setListener(object : ExecutorListener<MaBaasApiGetDrugStoreMoriTokenResult?> {
                override fun onCompleted(result: MaBaasApiGetDrugStoreMoriTokenResult?, response: Response?) {
                    if (response == null || result == null) {
                        listener.onComplete()
                    } else if (!result.displayMessage().isNullOrEmpty()) {
                        listener.onComplete()
                    } else {
                        info.save(result)
                        listener.onComplete()
                    }
                }
            })
        }.exec(activity, MaBaasApiGetDrugStoreMoriTokenRequest(cardNo, tscCd))
    }
}
