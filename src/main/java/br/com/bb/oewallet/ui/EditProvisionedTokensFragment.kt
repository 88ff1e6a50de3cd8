/*
 * Screen for one provisioned wallet token. It shows the token's device name and status and labels
 * the action button by status. It sends suspend, reactivate or delete requests through
 * EditProvisionedTokensViewModel. The token and brand code arrive in the arguments bundle built by
 * newInstance, and views are filled in onActivityCreated. The view model's snackbar messages
 * appear over the content. Its update state goes to ProvisionedTokensActivity.finishActivity.
 */
package br.com.bb.oewallet.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import br.com.bb.oewallet.R
import br.com.bb.oewallet.entity.StatusToken
import br.com.bb.oewallet.entity.TokenGoogle
import br.com.bb.oewallet.ui.widget.SnackbarUtil
import br.com.bb.oewallet.viewmodel.EditProvisionedTokensViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class EditProvisionedTokensFragment : DaggerFragment() {

    @Inject
    lateinit var factory: ViewModelFactory
    /**
     * Created on first access through the injected factory, so factory must be injected before
     * then. The view model is scoped to this fragment.
     */
    internal val viewModel: EditProvisionedTokensViewModel by lazy {
        ViewModelProviders.of(this, factory).get(EditProvisionedTokensViewModel::class.java)
    }

    private lateinit var token: TokenGoogle
    /**
     * Holds -1 until it is read from the arguments in onActivityCreated.
     */
    private var brand: Int = -1

    companion object {
        private const val EXTRA_TOKEN = "EXTRA_TOKEN"
        private const val EXTRA_BRAND_CODE = "EXTRA_BRAND_CODE"

        /**
         * Use this instead of the constructor. The arguments bundle survives fragment recreation,
         * and onActivityCreated reads the token and brand back from it.
         */
        fun newInstance(token: TokenGoogle, brandCode: Int): EditProvisionedTokensFragment {
            val fragment = EditProvisionedTokensFragment()

            val args = Bundle()
            args.putParcelable(EXTRA_TOKEN, token)
            args.putInt(EXTRA_BRAND_CODE, brandCode)
            fragment.arguments = args

            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_edit_provisioned_tokens, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        arguments?.let {
            it.getParcelable<TokenGoogle>(EXTRA_TOKEN)
                    ?.also {
                        token = it
                        super.requireView().findViewById<TextView>(R.id.tv_device_name)
                                .setText(it.nomeDispositivo)
                        super.requireView().findViewById<TextView>(R.id.tv_status_token)
                                .setText(it.codigoEstado.name)
                        // Button label by status: ATIVO shows suspender, SUSPENSO shows reativar,
                        // INATIVO shows ativar. Any other status keeps the layout's default label.
                        when (it.codigoEstado) {
                            StatusToken.ATIVO -> super.requireView().findViewById<TextView>(R.id.tv_btn_suspender)
                                    .setText(getString(R.string.suspender))
                            StatusToken.SUSPENSO -> super.requireView().findViewById<TextView>(R.id.tv_btn_suspender)
                                    .setText(getString(R.string.reativar))
                            StatusToken.INATIVO -> super.requireView().findViewById<TextView>(R.id.tv_btn_suspender)
                                    .setText(getString(R.string.ativar))
                            else -> {}
                        }
                    }
            // Bundle.getInt returns 0 when the key is absent.
            brand = it.getInt(EXTRA_BRAND_CODE)
        }

        InstrumentationCallbacks.setOnClickListenerCalled(super.requireView().findViewById<RelativeLayout>(R.id.btn_suspender)) {
            // The same click handler runs for every status. It passes the current token and the
            // brand code to the view model.
            viewModel.updateProvisionedToken(token, brand)
        }

        InstrumentationCallbacks.setOnClickListenerCalled(super.requireView().findViewById<RelativeLayout>(R.id.btn_excluir)) {
            viewModel.removeAprovisionedToken(token)
        }

        // Observers are bound to the fragment's lifecycle (this), not to the view's lifecycle.
        viewModel.snackbarMessage.observe(this) {
            val snackbar = SnackbarUtil.make(super.requireView().findViewById<LinearLayout>(R.id.view_edit_conteudo)
                    as ViewGroup, it)
            snackbar?.show()
        }

        viewModel.updateProvisionedTokenState.observe(this) { status ->
            val activity = activity as ProvisionedTokensActivity
            activity.finishActivity(status);
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
