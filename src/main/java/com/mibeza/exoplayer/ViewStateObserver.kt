/*
 * Turns LiveData updates into UI changes for several screens, and the callId fixed at construction
 * chooses which owner type and value type are expected. Branches 0, 1, 3, 4, 5 and 9 read a
 * Resource and switch on its status string, usually toggling a progress view, filling in data or
 * showing the message as a toast. Branches 2, 6, 7 and 8 take a nullable String, and any other id
 * stores a nullable Long on a payment fragment. An owner or value of the wrong type for the chosen
 * branch throws ClassCastException on the first update.
 */
package com.mibeza.exoplayer

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.mibeza.MercyApp
import com.mibeza.R
import com.mibeza.model.GenericResponse
import com.mibeza.model.TransactionHistoryResponse
import com.mibeza.model.UserProfileDataResponse
import com.mibeza.model.WatchlistDataResponse
import com.mibeza.modules.dashboard.activity.subscription.SubscriptionActivity
import com.mibeza.modules.dashboard.fragments.contactUs.ContactUsFragment
import com.mibeza.modules.dashboard.fragments.user_profile.LogOutDialogFragment
import com.mibeza.modules.dashboard.fragments.user_profile.UserProfileFragment
import com.mibeza.modules.dashboard.fragments.watchlist.WatchListFragment
import com.mibeza.modules.dashboard.fragments.watchlist.adapter.WatchLaterAdapter
import com.mibeza.modules.login_register.email.forgot_password.ForgotPasswordActivity
import com.mibeza.modules.login_register.email.login.LoginEmailActivity
import com.mibeza.modules.login_register.email.register.SignUpEmailActivity
import com.mibeza.modules.payment.transactionhistory.TransactionHistoryActivity
import com.mibeza.modules.payment.transactionhistory.TransactionHistoryAdapter
import com.mibeza.modules.splash.SplashActivity
import com.mibeza.utils.Resource
import com.payu.ui.view.fragments.CheckoutPaymentOptionsFragment

// one observer type shared by several screens; callId selects the screen
class ViewStateObserver(private val owner: Any, private val callId: Int) : Observer<Any?> {


    /**
     * The cast of owner at the top of each branch also smart-casts it, so the rest of the branch
     * can use that type's members directly.
     */
    override fun onChanged(value: Any?) {
        when (callId) {
            0 -> {
                owner as ExoplayerActivity
                val resource = value as Resource<*>
                when (resource.status) {
                    "LOADING" -> {
                    }
                    "SUCCESS" -> {
                        // data may be null, in which case showToast is passed null.
                        val genericResponse = resource.data as GenericResponse?
                        val videoName = owner.videoName
                        // The analytics event needs a video name, but the toast is shown either
                        // way.
                        if (videoName != null) {
                            (owner.application as MercyApp).trackEvent(
                                "Watchlist",
                                "Watchlist - Add",
                                videoName
                            )
                        }
                        owner.showToast(genericResponse?.data)
                    }
                    "ERROR" -> {
                        owner.showToast(resource.message)
                    }
                    else -> {
                    }
                }
            }

            1 -> {
                owner as SubscriptionActivity
                val resource = value as Resource<*>
                when (resource.status) {
                    "LOADING" -> {
                    }
                    "SUCCESS" -> {
                        // A null payload leaves every field unchanged, while a payload whose data
                        // is null throws at the !! below.
                        val profileDataResponse = resource.data as UserProfileDataResponse?
                        if (profileDataResponse != null) {
                            owner.userName = profileDataResponse.data!!.name
                            owner.emailInput = profileDataResponse.data.email
                            if (owner.emailInput == null) {
                                owner.emailInput = profileDataResponse.data.mobile + "@gmail.com"
                            }
                            Log.e("email", owner.emailInput.toString())
                            val mobile: String? = profileDataResponse.data.mobile
                            if (mobile == null || mobile.isEmpty()) {
                                // With no mobile, a ten-digit phone is made up: nanoTime is
                                // multiplied by a random factor below 1000 and truncated to a
                                // Long, then its first nine characters are prefixed with 9. For
                                // example, a product of 482913376650112 gives "482913376", so
                                // phone becomes "9482913376". A product with fewer than nine
                                // digits makes substring throw.
                                var generatedString =
                                    System.nanoTime().times(Math.random() * 1000).toLong().toString()
                                val str = generatedString
                                generatedString = str.substring(0, 9)
                                Math.floor(Math.random() * 9000000000L)
                                owner.phone = "9$generatedString"
                                Log.e("phone1", owner.phone.toString())
                            } else {
                                owner.phone = mobile
                                Log.e("phone", owner.phone.toString())
                            }
                            // split always returns at least one element, so "MibeZa" is used
                            // only when the email is null.
                            if (owner.userName == null) {
                                val email1: String? = profileDataResponse.data.email
                                val splitEmail = email1?.split("@")
                                owner.userName =
                                    if (splitEmail != null && splitEmail.isNotEmpty()) {
                                        splitEmail[0]
                                    } else {
                                        "MibeZa"
                                    }
                            }
                        }
                    }
                    "ERROR" -> owner.showToast(resource.message)
                }
            }

            // Branches 2, 6, 7 and 8 only forward a String or null to the owner's toast.
            2 -> {
                owner as ContactUsFragment
                owner.showToast(value as String?)
            }

            3 -> {
                owner as LogOutDialogFragment
                val resource = value as Resource<*>
                when (resource.status) {
                    "LOADING" -> {
                    }
                    "SUCCESS" -> {
                        // Logout counts as done only when response equals the exact text "200 OK";
                        // any other response shows the server's data text.
                        val genericResponse2 = resource.data as GenericResponse?
                        if (genericResponse2?.response == "200 OK") {
                            val googleSignOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                                .requestEmail()
                                .build()
                            val mGoogleSignInClient =
                                GoogleSignIn.getClient(owner.requireActivity(), googleSignOptions)
                            // The sign-out result is ignored, and the navigation below does not
                            // wait for it.
                            mGoogleSignInClient.signOut().addOnCompleteListener { }

                            val activity = owner.requireActivity()
                            // requireActivity throws instead of returning null, so this check
                            // always holds.
                            if (activity != null) {
                                owner.startActivity(
                                    Intent(activity, SplashActivity::class.java)
                                )
                                // The splash screen is started first, and then this activity and
                                // those below it with the same affinity are finished. This leaves
                                // the splash as the remaining screen, so back does not return to
                                // the logged-in pages.
                                ActivityCompat.finishAffinity(activity)
                            }
                        } else {
                            owner.showToast(genericResponse2?.data)
                        }
                    }
                    "ERROR" -> {
                        owner.showToast(resource.message)
                    }
                    else -> {
                    }
                }
            }

            4 -> {
                owner as UserProfileFragment
                val resource = value as Resource<*>
                // LOADING shows the binding's progressBar, while SUCCESS hides the view with id
                // progress_circular; ERROR and EMPTY change neither.
                when (resource.status) {
                    "LOADING" -> owner.binding?.progressBar?.isVisible = true
                    "EMPTY" -> {
                    }
                    "SUCCESS" -> {
                        val genericResponse = resource.data as GenericResponse?
                        owner.binding?.emailInput?.isSelected=false
                        owner.binding?.phoneInput?.isSelected=false
                        owner.binding?.emailInput?.isFocusable=false
                        owner.binding?.phoneInput?.isFocusable=false
                        owner.binding?.emailInput?.setFocusableInTouchMode(true)
                        owner.binding?.phoneInput?.setFocusableInTouchMode(true)
                        owner.binding?.lastNameInput?.requestFocus()
                        owner.findCachedViewById<ProgressBar>(R.id.progress_circular)?.setVisibility(View.GONE)
                        Toast.makeText(owner.requireContext(),"profile updated successfully",Toast.LENGTH_SHORT).show()
                    }
                    "ERROR" -> owner.showToast(resource.message)
                    else -> {
                    }
                }
            }


            5 -> {
                owner as WatchListFragment
                val resource = value as Resource<*>
                when (resource.status) {
                    "LOADING" -> {
                        owner.binding?.progressCircular?.isVisible = true
                    }
                    "SUCCESS" -> {
                        // The cast requires non-null data on SUCCESS, so a null payload throws
                        // before the progress bar is hidden.
                        val data = resource.data as WatchlistDataResponse
                        owner.binding?.progressCircular?.isVisible = false

                        // An empty list shows textViewEmpty, but an empty adapter is still
                        // installed below.
                        if (data.data.isEmpty()) {
                            owner.binding?.textViewEmpty?.setVisibility(View.VISIBLE)
                        } else {
                            owner.binding?.textViewEmpty?.setVisibility(View.GONE)
                        }
                        // A new adapter replaces the old one on every SUCCESS and is kept in
                        // owner.adapter. Any exception here, including a missing rv_watchlist view
                        // at the !!, is logged with an empty message and otherwise dropped.
                        try {
                            owner.adapter = WatchLaterAdapter(owner.requireActivity(), owner, data.data)
                            owner.findCachedViewById<RecyclerView>(R.id.rv_watchlist)!!.adapter = owner.adapter

                        } catch (e: Exception) {
                            Log.e("watchlist", "")
                        }
                    }
                    "ERROR" -> {
                        // ERROR hides the spinner before the toast, so a failed load does not
                        // leave it spinning.
                        owner.binding?.progressCircular?.isVisible = false
                        owner.showToast(resource.message)
                    }
                    else -> {
                    }
                }
            }

            6 -> {
                owner as ForgotPasswordActivity
                owner.showToast(value as String?)
            }

            7 -> {
                owner as LoginEmailActivity
                owner.showToast(value as String?)
            }


            8 -> {
                owner as SignUpEmailActivity
                owner.showToast(value as String?)
            }


            9 -> {
                owner as TransactionHistoryActivity
                // Every binding access in this branch uses !!, so an update that arrives while
                // binding is null throws.
                val resource = value as Resource<*>
                when (resource.status) {
                    "LOADING" -> {
                        owner.binding!!.progressCircular?.isVisible = true
                    }
                    "SUCCESS" -> {
                        // The adapter receives the whole response, not just its list, while the
                        // empty-state view is toggled from data.data.
                        val data = resource.data as TransactionHistoryResponse
                        owner.binding!!.progressCircular?.isVisible = false
                        if (data.data.isEmpty()) {
                            owner.binding!!.textViewEmpty?.isVisible = true
                        } else {
                            owner.binding!!.textViewEmpty?.isVisible = false
                        }
                        // Failures while building the adapter are logged under the same tag as the
                        // watchlist branch and swallowed.
                        try {
                            val adapter=TransactionHistoryAdapter(data)
                            owner.binding!!.recyclerView.adapter=adapter
                        } catch (e: Exception) {
                            Log.e("watchlist", "")
                        }
                    }
                    "ERROR" -> {
                        owner.binding!!.progressCircular?.isVisible = false
                        // Unlike the other branches, this error toast is built directly with the
                        // activity as context.
                        Toast.makeText(owner,resource.message,Toast.LENGTH_SHORT).show()
                    }
                    else -> {
                    }
                }
            }
            else -> {
                // Any other callId expects an owner of type CheckoutPaymentOptionsFragment and a
                // Long or null value.
                owner as CheckoutPaymentOptionsFragment
                // A null value clears lastClickTime, and a value of any other type throws
                // ClassCastException.
                owner.lastClickTime = value as Long?
            }
        }
    }



}
