/*
 * Screen for requesting a password reset. It binds ForgotPasswordViewModel to the layout and shows
 * validation messages from errorMessage as toasts. It also watches forgotPasswordResult: on
 * "SUCCESS" it shows the server text, records the identifier and hands it to
 * ResetPasswordActivity, then closes itself. On "ERROR" it shows the message.
 */
package com.mibeza.modules.login_register.email.forgot_password

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.mibeza.MercyApp
import com.mibeza.R
import com.mibeza.databinding.ForgotPasswordBinding

class ForgotPasswordActivity : HiltForgotPasswordActivity() {

    var binding: ForgotPasswordBinding? = null
    var viewModel: ForgotPasswordViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password) as ForgotPasswordBinding
        viewModel = ViewModelProvider(this).get(ForgotPasswordViewModel::class.java)
        // Setting the lifecycle owner lets LiveData-backed expressions in the layout update while
        // this activity is active.
        binding?.setViewModel(viewModel)
        binding?.setLifecycleOwner(this)

        viewModel?.errorMessage?.observe(this, androidx.lifecycle.Observer { resource ->
            showToast(resource)
        })

        // "LOADING" has no branch, so nothing visible changes while the request runs.
        viewModel?.forgotPasswordResult?.observe(this, androidx.lifecycle.Observer { resource ->
            when (resource.status) {
                "SUCCESS" -> {
                    showToast(resource.data?.data)
                    viewModel?.submittedIdentifier = viewModel?.emailOrMobile?.value?.trim() ?: ""
                    val intent = Intent(this, ResetPasswordActivity::class.java)
                    // The trimmed input is passed under the key "emailid". It has already passed
                    // validation, because "SUCCESS" is only posted after a valid submission.
                    intent.putExtra("emailid", viewModel?.emailOrMobile?.value?.trim())
                    startActivity(intent)
                    // Finishing removes this screen from the back stack, so Back from the reset
                    // screen does not return here.
                    this.finish()
                }
                "ERROR" -> showToast(resource.message)
            }
        })
    }

    /**
     * trackCustom is called on every resume, not only on first creation, so returning to this
     * screen calls it again.
     */
    override fun onResume() {
        super.onResume()
        (application as MercyApp).trackCustom("http://app.example/", "Forgot Password")
    }

    /**
     * A null text shows nothing, so empty messages are skipped.
     */
    fun showToast(text: String?) {
        text?.let {
            Toast.makeText(this, it, Toast.LENGTH_LONG).show()
        }
    }
}
