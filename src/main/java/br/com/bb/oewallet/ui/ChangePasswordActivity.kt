/*
 * Lets the user change the wallet password. The button passes the current, new and confirmation
 * fields to ChangePasswordViewModel, and the screen then reacts to its LiveData streams. Errors
 * are logged to analytics and shown in a snackbar. Success shows a toast and closes the screen,
 * loading blocks input, and each mci value sends a screen event. While the confirmation is typed,
 * an icon shows whether it matches the new password.
 */
package br.com.bb.oewallet.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.viewModels
import br.com.bb.oewallet.R
import br.com.bb.oewallet.extension.hide
import br.com.bb.oewallet.extension.show
import br.com.bb.oewallet.http.request.Password
import br.com.bb.oewallet.ui.widget.SnackbarUtil
import br.com.bb.oewallet.viewmodel.ChangePasswordViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_change_password.*

class ChangePasswordActivity : BaseActivity() {

  @Inject
  lateinit var factory: ViewModelFactory

  // viewModels creates the model lazily, so factory must already be injected when viewModel is
  // first read in onCreate.
  val viewModel: ChangePasswordViewModel by viewModels { factory }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_change_password)

    setupToolbar()

    btn_alterar_senha.setOnClickListener {
      viewModel.changeWalletPassword(
        Password.Wallet(et_senha_atual.text.toString()),
        Password.Wallet(et_nova_senha.text.toString()),
        Password.Wallet(et_confirmar_nova_senha.text.toString())
      )
    }

    et_confirmar_nova_senha.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {
        // s is the confirmation field's own text, so the length test holds whenever s is not null,
        // and the icon follows the text match alone. For example, new "abc" with confirm "ab"
        // gives the warning icon, and "abc" gives the check. Two empty fields also count as a
        // match.
        if (s?.length == et_confirmar_nova_senha.length() &&
          et_nova_senha.text.toString() == et_confirmar_nova_senha.text.toString()
        ) {
          et_confirmar_nova_senha.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, R.drawable.ic_check_green_24dp, 0
          )
        } else if (s?.length == et_confirmar_nova_senha.length() &&
          et_nova_senha.text.toString() != et_confirmar_nova_senha.text.toString()
        ) {
          et_confirmar_nova_senha.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, R.drawable.ic_warning_red_24dp, 0
          )
        } else {
          // Reached only when s is null, and it clears any icon.
          et_confirmar_nova_senha.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, 0, 0
          )
        }
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })

    subscribe()
  }

  override fun onStart() {
    super.onStart()
    // onStart runs each time the screen becomes visible again, so this call repeats after
    // returning from the background.
    viewModel.getMci_2()
  }

  private fun setupToolbar() {
    setSupportActionBar(toolbar)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
  }

  private fun subscribe() {
    viewModel.error.observe(this) { error ->
      sendEventToPiwik(
        "Erro",
        error.msg,
        viewModel.url.value,
        viewModel.mci.value,
        viewModel.deviceNickname.value
      )
      // make may return null, in which case no snackbar appears.
      SnackbarUtil.make(view, error)?.show()
    }

    viewModel.success.observe(this) { sucess ->
      Toast.makeText(this, sucess, Toast.LENGTH_LONG).show()
      finish()
    }

    // While loading, the window ignores touches
    viewModel.loading.observe(this) { isLoading ->
      if (isLoading) {
        view_loading.show {
          view_loading.visibility = View.VISIBLE
          this.window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
          )
        }
      } else {
        view_loading.hide {
          view_loading.visibility = View.GONE
          // Touches are blocked until loading becomes false, so a stream that stays true leaves
          // the window unresponsive.
          this.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
      }
    }

    // A new observer gets the current mci value right away, so a screen event can fire as soon as
    // observation starts.
    viewModel.mci.observe(this) { mci ->
      sendScreenToPiwik(activityPath, activityTitle, mci, viewModel.deviceNickname.value)
    }
  }
}
