/*
 * Handles view-more and EMI tenure clicks, with the branch picked by caseId; the constructor takes
 * data before target, the reverse order of DashboardClickListener. Case 0 opens the listing for a
 * home category: "cat" categories go to ViewMoreActivity with id and name extras, and every other
 * type goes to ViewMoreSeasonsActivity with a bundle holding the search tags, type, id and name.
 * Any other caseId treats data as an EMI tenure adapter and target as its view holder. It records
 * the selected position and marks the row's icon as selected. When the adapter's G is non-null, it
 * writes the chosen EMIOption's charges, label and offer state into G and logs a tenure-selection
 * analytics event.
 */
package com.mibeza.modules.dashboard.adapter

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.mibeza.model.HomeData
import com.mibeza.modules.dashboard.activity.viewMore.ViewMoreActivity
import com.mibeza.modules.dashboard.activity.viewMore.ViewMoreSeasonsActivity
import com.payu.base.models.EMIOption
import com.payu.base.models.PaymentType
import java.io.Serializable
import java.util.HashMap
import java.util.concurrent.TimeUnit

class ViewMoreClickListener : View.OnClickListener {
    val target: Any?
    val caseId: Int
    val data: Any?

    constructor(data: Any?, target: Any?, caseId: Int) {
        this.data = data
        this.target = target
        this.caseId = caseId
    }

    override fun onClick(pos: View?) {
        when (caseId) {
            0 -> {
                val datas = data as HomeData?
                var homeCategoryAdapter = target as HomeCategoryAdapter
                // Any cat_type other than "cat" takes the seasons path.
                if (datas?.cat_type == "cat") {
                    var intent = Intent(homeCategoryAdapter.context, ViewMoreActivity::class.java)
                    intent.putExtra("categoryID", datas?.categoryid.toString())
                    intent.putExtra("categoryName", com.facebook.internal.f.b(datas?.title_tag_name))
                    homeCategoryAdapter.context.startActivity(intent)
                } else {
                    var bundle = Bundle()
                    // The search tags travel as a Serializable extra under "categorylist", so
                    // their runtime type must implement Serializable.
                    bundle.putSerializable("categorylist", (if (datas != null) datas.search_tag else null) as Serializable)
                    bundle.putString("catType", datas!!.cat_type)
                    bundle.putString("categoryID", datas.categoryid.toString())
                    bundle.putString("categoryName", datas?.title_tag_name)
                    var intent = Intent(homeCategoryAdapter.context, ViewMoreSeasonsActivity::class.java)
                    intent.putExtras(bundle)
                    homeCategoryAdapter.context.startActivity(intent)
                }
            }

            else -> {
                val datas = data as com.payu.ui.model.adapters.EmiTenureAdapter
                val viewHolder = target as com.payu.ui.model.adapters.EmiTenureAdapter.ViewHolder
                // The position comes from the holder at click time, and the same position indexes
                // F below.
                datas.H = viewHolder.bindingAdapterPosition
                viewHolder.X.setImageResource(com.payu.ui.R.drawable.payu_circle_selected)
                datas.G?.let {
                    // Throws ClassCastException if the element at that position is not an
                    // EMIOption.
                    val option = datas.F[viewHolder.bindingAdapterPosition] as EMIOption

                    // The row's displayed text is captured here and published through d1 further
                    // down.
                    val paymentBottomSheetModel = viewHolder.V.text.toString()
                    it.x0 = true
                    it.J.setValue(option.additionalCharge)
                    it.L.setValue(option.gst)
                    it.C()
                    it.a1 = option

                    it.d1.setValue(paymentBottomSheetModel)
                    it.c1.setValue(true)
                    it.g1.setValue(true)
                    it.f1.setValue(true)
                    it.e1.setValue(it.z0.getString(com.mibeza.R.string.applicable_interest_rupees, option.interestCharged.toString()))
                    val otherParams = option.otherParams
                    // bankCode is looked up only when otherParams is a HashMap; otherwise null is
                    // passed in. Only a non-null result is stored and checked for EMI offer
                    // applicability.
                    val `object` = com.payu.ui.model.utils.PaymentOptionUtils.getParamValue("bankCode", if (otherParams is HashMap<*, *>) otherParams else null) as String?

                    if (`object` != null) {
                        it.l0.setValue(`object`)
                        it.k0.setValue(com.payu.ui.model.utils.PaymentOptionUtils.isOfferApplicable(`object`, PaymentType.EMI))
                    }
                    // With k0 true and both u() and M0 true, the applied message is chosen. With
                    // k0 false but u() and M0 true, the not-applied message is chosen. If u() or
                    // M0 is false, L0 keeps its previous value, which O still receives.
                    if (it.k0.value == true && it.u() && it.M0) {
                        it.L0 = it.z0.getString(com.mibeza.R.string.payu_offer_applied)
                    } else if (it.M0 == true && it.u()) {
                        it.L0 = it.z0.getString(com.mibeza.R.string.payu_offer_not_applied)
                    }
                    it.O.setValue(it.L0)

                    // Tenure selection analytics event
                    val application = it.z0
                    val paymentType = option.paymentType
                    val eventProperties = HashMap<String, Any>()
                    val startTime = com.payu.ui.model.utils.AnalyticsLogger.lastEventTimestamp
                    // The current time and the last analytics timestamp are passed to g.b along
                    // with the property map, before the CTA fields are added.
                    androidx.appcompat.view.g.b(System.currentTimeMillis(), startTime, TimeUnit.MILLISECONDS, eventProperties,
                        "Time", 1000, "Time milliseconds")
                    eventProperties["CTA type"] = "View"
                    // The page name embeds the option's payment type, e.g. "L4 EMI" when it prints
                    // as EMI.
                    eventProperties["CTA page"] = "L4 $paymentType"
                    eventProperties["CTA name"] = "EMI Tenure Selection"
                    com.payu.ui.model.utils.Analytics.logEvent(application, "Tenure EMI", eventProperties)
                }
            }
        }
    }
}
