/*
 * Runs one of five click actions, chosen by the integer actionType, each casting target to the
 * type that action needs, so a target of the wrong type throws ClassCastException only when the
 * view is clicked. The actions are: calling the hosting activity's account callback, retrying a
 * paging adapter, starting a login that asks for read permissions, setting a flag on a card view
 * model, or logging an analytics event and then navigating to an add-card screen. The last action
 * reads and writes static fields on AnalyticsLogger.
 */
package com.mibeza.modules.dashboard.fragments.viewtype

import android.os.Bundle
import android.view.View
import com.facebook.login.LoginManager
import com.mibeza.modules.dashboard.adapter.EightItemAdapter
import com.mibeza.modules.dashboard.fragments.watchlist.MyAccountFragment
import com.mibeza.modules.login_register.main.FacebookLoginCallback
import com.mibeza.modules.login_register.main.LoginRegisterActivity
import com.payu.base.models.PaymentType
import java.util.concurrent.TimeUnit

/**
 * A View.OnClickListener that runs one of several click actions on [target], chosen by [actionType].
 */
class ClickHandler(
    private val target: Any,
    private val actionType: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Codes 0 to 3 pick fixed actions, and any other value, negative ones included, falls to
        // the saved-cards branch; ViewType7Fragment passes 1 for its retry button.
        when (actionType) {
            0 -> {
                // The hosting activity must implement MyAccountCallback, or the cast throws.
                val fragment = target as ViewType1Fragment
                (fragment.activity as MyAccountFragment.MyAccountCallback).onAccountAction()
            }

            1 -> {
                val adapter = target as EightItemAdapter
                adapter.retry()
            }

            2 -> {
                val activity = target as LoginRegisterActivity
                LoginManager.getInstance()
                    .logInWithReadPermissions(activity, listOf("public_profile", "email"))
                // The callback is registered on the activity's callbackManager after the login
                // request starts, and it is registered again on every click.
                LoginManager.getInstance().registerCallback(
                    activity.callbackManager,
                    FacebookLoginCallback(activity)
                )
            }

            3 -> {
                val viewModel = (target as com.payu.ui.view.fragments.AddCardFragment).viewModel
                // Any other view model type is ignored.
                if (viewModel is com.payu.ui.viewmodel.FullCardDetailsViewModel) {
                    viewModel.c1.value = true
                }
            }

            else -> {
                val fragment = target as com.payu.ui.view.fragments.SavedCardsFragment
                // Analytics runs only while the activity is present and not finishing, but the
                // navigation below runs either way.
                if (fragment.activity != null && !fragment.activity!!.isFinishing) {
                    val applicationContext = fragment.activity!!.applicationContext
                    com.payu.ui.model.utils.AnalyticsLogger.addCardClicked = true
                    val map = HashMap<String, Any>()
                    // The stored timestamp is read here and is replaced with the current time only
                    // after the event is logged.
                    val startTime = com.payu.ui.model.utils.AnalyticsLogger.lastEventTimestamp
                    androidx.appcompat.view.g.b(
                        System.currentTimeMillis(), startTime, TimeUnit.MILLISECONDS, map,
                        "Time", 1000, "Time milliseconds"
                    )
                    map["CTA name"] = "Add Card"
                    // The page name is "L2" followed by the string form of PaymentType.CARD.
                    map["CTA page"] = kotlin.jvm.internal.Intrinsics.stringPlus("L2", PaymentType.CARD)
                    map["CTA type"] = "Action"
                    map["Offer applied"] = false
                    com.payu.ui.model.utils.Analytics.logEvent(applicationContext, "L2 Proceed clicked", map)
                    com.payu.ui.model.utils.AnalyticsLogger.lastEventTimestamp = System.currentTimeMillis()
                }
                // The new AddCardFragment receives the saved-cards fragment's initiatedFrom value
                // under the "initiated_from" key.
                val obj = com.payu.ui.model.models.NavigationEvent()
                val initiatedFrom = fragment.initiatedFrom
                val nextFragment = com.payu.ui.view.fragments.AddCardFragment()
                val bundle = Bundle()
                bundle.putSerializable("initiated_from", initiatedFrom)
                nextFragment.arguments = bundle
                obj.fragment = nextFragment
                // If the shared view model is null, nothing is posted.
                fragment.sharedViewModel?.onNavigate(obj)
            }
        }
    }
}
