/*
 * Routes the values emitted by observed streams to the screen that created the observer. The
 * integer given at construction picks one branch, and that branch casts `owner` to the screen type
 * it expects. Indices 0 to 6 read the value as a `Resource` with a status string, data and
 * message. Index 7 reads a `GenericResponse` directly, and every other index, including negative
 * ones, reads a `PaymentModesResult`. Apart from those two constructor values nothing is kept
 * between calls, so an index paired with the wrong owner or stream throws `ClassCastException` on
 * the first emission.
 */
package com.mibeza.exoplayer

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.mibeza.MercyApp
import com.mibeza.R
import com.mibeza.model.CountriesResponse
import com.mibeza.model.GenericResponse
import com.mibeza.model.SendOtpResponse
import com.mibeza.model.dummy.SubscriptionResponse
import com.mibeza.modules.dashboard.activity.DashBoardActivity
import com.mibeza.modules.dashboard.activity.subscription.SubscriptionActivity
import com.mibeza.modules.dashboard.activity.subscription.SubscriptionPlanAdapter
import com.mibeza.modules.dashboard.fragments.user_profile.CountrySelectedListener
import com.mibeza.modules.dashboard.fragments.user_profile.UserProfileFragment
import com.mibeza.modules.login_register.email.forgot_password.ForgotPasswordActivity
import com.mibeza.modules.login_register.email.forgot_password.ResetPasswordActivity
import com.mibeza.modules.login_register.email.login.LoginEmailActivity
import com.mibeza.modules.login_register.email.register.SignUpEmailActivity
import com.mibeza.modules.login_register.email.verifyemail.VerifyEmailActivity
import com.mibeza.modules.login_register.phone_number.otp_verify.VerifyPhoneNumberActivity
import com.mibeza.utils.Resource
import com.payu.base.models.PaymentMode
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.adapters.QuickOptionsAdapter
import com.payu.ui.model.models.PaymentModesResult
import com.payu.ui.view.fragments.CheckoutPaymentOptionsFragment
import java.util.Collections

/**
 * Observer shared by several screens; [insideFunctionIndex] selects the handler that runs for [owner].
 */
class ResultObserver(val owner: Any, val insideFunctionIndex: Int) : Observer<Any?> {
    /**
     * Each emission runs exactly one branch. Every `as` cast throws `ClassCastException` when `t`
     * or `owner` is not the type that index expects. For `t`, a null value passes only the
     * nullable casts at index 7 and in the payment branch.
     */
    override fun onChanged(t: Any?) {
        when (insideFunctionIndex) {
            0 -> {
                // Index 0 ignores the status and shows the `Resource` data as a String toast, so a
                // loading or error emission still reaches `showToast`, possibly with null.
                val erroMsg = (t as Resource<*>).data as String?
                (owner as ExoplayerActivity).showToast(erroMsg)
            }
            1 -> {
                when ((t as Resource<*>).status) {
                    "SUCCESS" -> {
                        // The `udf_id` of the response becomes `selectedPlanId` before the plans
                        // are scanned, and both logs run after that assignment.
                        val response = t.data as SubscriptionResponse?
                        (owner as SubscriptionActivity).selectedPlanId = response?.udf_id
                        Log.e("email", (owner as SubscriptionActivity).emailInput.toString())
                        Log.e("userId", (owner as SubscriptionActivity).selectedPlanId.toString())
                        // Scans every parent plan and, within each parent, its child plans for
                        // `plan_status == 1`. The matching child's price, converted with `toInt`,
                        // becomes `planLevel`.
                        for (i in 0 until response!!.subscription_data.size) {
                            for (j in 0 until response.subscription_data[i].subscription_child_data.size)
                                try {
                                    if (response.subscription_data[i].subscription_child_data[j].plan_status == 1) {
                                        (owner as SubscriptionActivity).planLevel =
                                            response.subscription_data[i].subscription_child_data[j].price.toInt()
                                        // This break leaves only the inner loop over one parent's
                                        // children, so the outer loop goes on and a later active
                                        // child overwrites `planLevel`. For example, active
                                        // children under parents 0 and 2 leave `planLevel` set
                                        // from parent 2.
                                        break
                                    }
                                } catch (e: Exception) {
                                    // Any exception thrown while checking or converting one child
                                    // is logged and that child is skipped, so the scan continues
                                    // with the next child.
                                    Log.e("subscription", "${e.message}")
                                }
                        }
                        // The plans are laid out horizontally, and the adapter receives the whole
                        // response, not just the active plan.
                        val layoutManager = LinearLayoutManager(owner as SubscriptionActivity)
                        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
                        (owner as SubscriptionActivity).binding.subscriptionRecycler.layoutManager = layoutManager
                        (owner as SubscriptionActivity).binding.subscriptionRecycler.adapter =
                            SubscriptionPlanAdapter((owner as SubscriptionActivity), response)
                    }
                    "LOADING" -> {
                    }
                    "ERROR" -> {
                        (owner as SubscriptionActivity).apply {
                            showToast((t as Resource<*>).message)
                        }
                    }
                }
            }
            2 -> {
                when ((t as Resource<*>).status) {
                    "SUCCESS" -> {
                        val response = (t as Resource<*>).data as CountriesResponse?
                        (owner as UserProfileFragment).apply {
                            // Both lists are replaced with new lists on each success, so a
                            // repeated emission rebuilds them rather than appending duplicates.
                            countryNames = ArrayList<String?>()
                            countryCodes = ArrayList<String?>()
                            var i = 0
                            // `min` is the last valid index. An empty data list gives -1, skips
                            // the loop and leaves both lists empty, which gives the spinner no
                            // items.
                            val min = response!!.data!!.size - 1
                            if (min >= 0) {
                                // Copies country and code from the same index into the two lists,
                                // keeping them aligned so that spinner position i matches code i.
                                // For example, 3 entries give `min = 2`, and i runs 0, 1, 2 before
                                // the break.
                                while (true) {
                                    // Adding a one-element list appends exactly one value, which
                                    // may be null because the lists hold `String?`.
                                    countryNames.addAll(
                                        Collections.singletonList(
                                            response.data!![i].country
                                        ))
                                    countryCodes.addAll(
                                        Collections.singletonList(
                                            response.data!![i].code
                                        ))
                                    if (i == min) {
                                        break
                                    }
                                    i++
                                }
                            }
                            // The adapter wraps `countryNames`, so the spinner order follows the
                            // order of the response data.
                            countryAdapter = ArrayAdapter(requireContext(), R.layout.spinner_item_profile, countryNames)
                            countryAdapter.setDropDownViewResource(R.layout.layout_single_choice)
                            // `binding` is nullable. When it is null the spinner gets neither
                            // adapter nor listener, but `updateCountryView` still runs.
                            binding?.countrySpinner?.also { countrySpinner ->
                                countrySpinner.adapter = countryAdapter
                                // The listener receives the full response, so it can look up
                                // country data by the selected position.
                                countrySpinner.onItemSelectedListener = CountrySelectedListener(this, response)
                            }
                            updateCountryView()
                        }
                    }
                    "LOADING" -> {}
                    "ERROR" -> {
                        (owner as UserProfileFragment).apply {
                            showToast((t as Resource<*>).message)
                        }
                    }
                }
            }
            3 -> {
                when ((t as Resource<*>).status) {
                    "SUCCESS" -> {
                        // A SUCCESS status alone does not move on. Only a response field equal to
                        // "200 OK" or "201 CREATED" opens the reset screen, and any other value,
                        // or a null response, shows the data field as a toast.
                        var response = (t as Resource<*>).data as GenericResponse?
                        if (response?.response == "200 OK" || response?.response == "201 CREATED") {
                            (owner as ForgotPasswordActivity).showToast(response!!.data)
                            // The reset screen gets the text of `codeField` under the extra key
                            // "emailid".
                            Intent(owner as ForgotPasswordActivity, ResetPasswordActivity::class.java).also { intent ->
                                intent.putExtra("emailid", (owner as ForgotPasswordActivity).binding!!.codeField.text.toString())
                                (owner as ForgotPasswordActivity).startActivity(intent)
                            }
                        } else {
                            (owner as ForgotPasswordActivity).apply {
                                showToast(response?.data)
                            }
                        }
                    }
                    "LOADING" -> {}
                    "ERROR" -> {
                        (owner as ForgotPasswordActivity).apply {
                            showToast((t as Resource<*>).message)
                        }
                    }
                }
            }
            4 -> {
                when ((t as Resource<*>).status) {
                    "SUCCESS" -> {
                        // Only "200 OK" counts as a login here, while the forgot-password branch
                        // also accepts "201 CREATED".
                        var response = (t as Resource<*>).data as GenericResponse?
                        if (response?.response == "200 OK") {
                            (owner as LoginEmailActivity).apply {
                                (application as MercyApp).setUserId(socialEmail)
                                // The first-login flag and the `SESSION_TOKEN` value are written
                                // before the dashboard is started.
                                sessionRepository.setFirstLogin(false)
                                sessionRepository.putValue("SESSION_TOKEN", response!!.token)
                                // The dashboard starts with `NEW_TASK` and `CLEAR_TOP`. The second
                                // `startActivity` argument is a Bundle built from this activity
                                // and the `img_app_logo` view.
                                Intent(this, DashBoardActivity::class.java).also { intent ->
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                    startActivity(
                                        intent,
                                        androidx.core.app.c.a(
                                            this,
                                            findViewById<View>(R.id.img_app_logo)
                                        ).b()
                                    )
                                    // Finishing removes the login screen from the back stack once
                                    // the dashboard is launched.
                                    finish()
                                }
                            }
                        } else {
                            (owner as LoginEmailActivity).apply {
                                showToast(response?.data)
                            }
                        }
                    }
                    "LOADING" -> {}
                    "ERROR" -> {
                        (owner as LoginEmailActivity).apply {
                            showToast((t as Resource<*>).message)
                        }
                    }
                }
            }
            5 -> {
                when ((t as Resource<*>).status) {
                    "SUCCESS" -> {
                        // Only "201 CREATED" continues to email verification. Any other response
                        // value, or a null response, shows its data as a toast.
                        var response = (t as Resource<*>).data as SendOtpResponse?
                        if (response?.response == "201 CREATED") {
                            // The user id comes from the current value of the view model's
                            // `emailOrPhone`. When that value is null, `setUserId` is skipped but
                            // `VerifyEmailActivity` still opens.
                            val id = (owner as SignUpEmailActivity).signUpViewModel.emailOrPhone.value
                            id?.let {
                                ((owner as SignUpEmailActivity).application as MercyApp).setUserId(id)
                            }
                            (owner as SignUpEmailActivity).startActivity(Intent(owner as SignUpEmailActivity, VerifyEmailActivity::class.java))
                        } else {
                            (owner as SignUpEmailActivity).apply {
                                showToast(response?.data)
                            }
                        }
                    }
                    "LOADING" -> {}
                    "ERROR" -> {
                        (owner as SignUpEmailActivity).apply {
                            showToast((t as Resource<*>).message)
                        }
                    }
                }
            }
            6 -> {
                when ((t as Resource<*>).status) {
                    "SUCCESS" -> {
                        // On success the server message is shown through `showError` and the
                        // resend timer starts again. Of the three statuses, only ERROR sets the
                        // loading bar back to `GONE`.
                        val response = (t as Resource<*>).data as SendOtpResponse?
                        (owner as VerifyEmailActivity).showError(response?.data)
                        (owner as VerifyEmailActivity).startResendTimer()
                    }
                    "LOADING" -> (owner as VerifyEmailActivity).binding.loadingBar.visibility = View.VISIBLE
                    "ERROR" -> {
                        (owner as VerifyEmailActivity).apply {
                            // The bar shown during LOADING is hidden before the error message is
                            // displayed.
                            binding.loadingBar.visibility = View.GONE
                            showError((t as Resource<*>).message)
                        }
                    }
                }
            }
            7 -> {
                // This branch receives the response itself rather than a `Resource`, so it has no
                // LOADING or ERROR state. Only "201 CREATED" signs in, and any other value,
                // including null, shows data in a long toast.
                val response = t as GenericResponse?
                if (response?.response == "201 CREATED") {
                    // Registering and logging in both end signed in: the session token is stored,
                    // the first-login flag cleared and the dashboard opened as the new task.
                    (owner as VerifyPhoneNumberActivity).apply {
                        viewModel.sessionRepository.putValue("SESSION_TOKEN", response.token)
                        viewModel.sessionRepository.setFirstLogin(false)
                        val intent = Intent(this, DashBoardActivity::class.java)
                        // Combined with `NEW_TASK`, `CLEAR_TASK` empties the existing task, unlike
                        // the `CLEAR_TOP` used after email login.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        startActivity(intent)
                        finish()
                    }
                } else {
                    // The toast uses the activity as its context, and its text is null when the
                    // response is null.
                    Toast.makeText(owner as VerifyPhoneNumberActivity, response?.data, Toast.LENGTH_LONG).show()
                }
            }
            else -> {
                // Every index above 7 lands here. A null result or an empty mode list hides both
                // quickOptionsLayout and unlockSavedOptionsLayout.
                val result = t as PaymentModesResult?

                if (result != null) {
                    val paymentModeList = result.paymentModes
                    if (paymentModeList != null && paymentModeList.isNotEmpty()) {

                        // The flag decides between the unlock entry and the list of quick options.
                        // The two branches do not touch the same views: the unlock branch never
                        // sets `quickOptionsLayout` and leaves it as it was.
                        val isShowUnlockOptions = result.isShowUnlockOptions

                        // With isShowUnlockOptions set, only unlockSavedOptionsLayout is shown and viewAllText is hidden. unlockSavedOptionsLayout is
                        // restyled as a single unlock entry, and its offer text is hidden.
                        if (isShowUnlockOptions) {
                            (owner as CheckoutPaymentOptionsFragment).apply {
                                unlockSavedOptionsLayout?.visibility = View.VISIBLE
                                viewAllText?.visibility = View.GONE
                                unlockSavedOptionsLayout
                                    ?.setBackgroundColor(ContextCompat.getColor(requireContext(), com.mibeza.R.color.payu_color_ffffff))
                                unlockSavedOptionsLayout
                                    ?.findViewById<ImageView>(com.mibeza.R.id.ivPaymentOptionIcon)
                                    ?.setImageDrawable(context?.getDrawable(com.mibeza.R.drawable.payu_lock))
                                unlockSavedOptionsLayout
                                    ?.findViewById<TextView>(com.mibeza.R.id.tvPaymentOptionName)
                                    ?.text = context?.getString(com.mibeza.R.string.payu_unlock_saved_options)
                                // The details line formats `of_user` with the phone number from
                                // `SdkUiInitializer.apiLayer`'s payment params. The argument is
                                // null when `apiLayer` or its params are null.
                                unlockSavedOptionsLayout
                                    ?.findViewById<TextView>(com.mibeza.R.id.tvPaymentOptionDetails)
                                    ?.text =
                                    context?.getString(
                                        com.mibeza.R.string.of_user,
                                        SdkUiInitializer.apiLayer?.payUPaymentParams?.phone
                                    )
                                unlockSavedOptionsLayout
                                    ?.findViewById<TextView>(com.mibeza.R.id.tvOfferText)
                                    ?.visibility = View.GONE
                            }
                        } else {
                            (owner as CheckoutPaymentOptionsFragment).apply {
                                // Hiding the unlock entry here keeps only one of the two sections
                                // visible after the flag changes between emissions.
                                unlockSavedOptionsLayout?.visibility = View.GONE
                                quickOptionsLayout?.visibility = View.VISIBLE
                                quickOptionsRecycler?.visibility = View.VISIBLE

                                // `modeList` starts as the full list and is replaced only when it
                                // must be trimmed.
                                var modeList = paymentModeList
                                // At most three modes go to the adapter. viewAllText is shown only when
                                // more than three exist, for example 5 modes show the first 3 with
                                // viewAllText visible.
                                if (paymentModeList.size > 3) {
                                    viewAllText?.visibility = View.VISIBLE
                                    modeList = (paymentModeList.take(3) as? java.util.ArrayList<PaymentMode>)!!
                                } else {
                                    viewAllText?.visibility = View.GONE
                                }

                                // A new adapter, built with the fragment's context and
                                // `viewModel`, replaces the previous one on every emission.
                                quickOptionsRecycler?.adapter = QuickOptionsAdapter(context, viewModel, modeList)
                            }
                        }
                    } else {
                        (owner as CheckoutPaymentOptionsFragment).apply {
                            // Both sections are hidden, and `viewAllText` keeps whatever
                            // visibility it had before.
                            quickOptionsLayout?.visibility = View.GONE
                            unlockSavedOptionsLayout?.visibility = View.GONE
                        }
                    }
                } else {
                    (owner as CheckoutPaymentOptionsFragment).apply {
                        // A null result is handled the same way as an empty mode list.
                        quickOptionsLayout?.visibility = View.GONE
                        unlockSavedOptionsLayout?.visibility = View.GONE
                    }
                }
            }
        }
    }
}
