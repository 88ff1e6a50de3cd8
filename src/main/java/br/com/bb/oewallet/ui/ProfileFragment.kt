/*
 * Shows a profile screen for the client passed in as LoginData: the client's name and photo, a set
 * of menu buttons, a points balance and a limits block. Buttons either start activities directly
 * or call a ProfileViewModel method. The fragment then reacts to the matching LiveData emission by
 * opening a dialog, a screen, a PDF viewer or the login screen. onViewCreated fills the views and
 * sets the click listeners. onActivityCreated registers every observer and only then starts the
 * limit and points fetches, and onStart asks for the mci value each time the fragment becomes
 * visible.
 */
package br.com.bb.oewallet.ui

import javax.inject.Inject

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import br.com.bb.oewallet.R
import br.com.bb.oewallet.entity.LoginData
import br.com.bb.oewallet.extension.asBitmap
import br.com.bb.oewallet.helper.IntentHelper
import br.com.bb.oewallet.viewmodel.ProfileViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory

import com.google.android.material.bottomsheet.BottomSheetDialog

import de.hdodenhof.circleimageview.CircleImageView

class ProfileFragment : BaseFragment() {

    companion object {
        /**
         * Stores the login under "EXTRA_LOGIN", the same key that login reads back, so the two
         * strings must stay in step.
         */
        fun newInstance(data: LoginData) = ProfileFragment().apply {
            arguments = Bundle().apply {
                putParcelable("EXTRA_LOGIN", data)
            }
        }
    }

    /**
     * viewModels builds the view model lazily on first access, so factory must already be injected
     * when subscribe first touches viewModel.
     */
    @Inject
    lateinit var factory: ViewModelFactory
    private val viewModel: ProfileViewModel by viewModels { factory }

    /**
     * Read once, on first use. It is null when the fragment was created without newInstance; in
     * that case the name is set to null, no photo is loaded and client is never assigned.
     */
    private val login: LoginData? by lazy { arguments?.getParcelable<LoginData>("EXTRA_LOGIN") }

    override fun getFragmentTag(): String = "ProfileFragment"

    override fun getIcon(): Int = R.attr.profileIcon

    override fun getTitle(): String = getString(R.string.perfil)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment adds no options menu items of its own.
        setHasOptionsMenu(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.findViewById(R.id.tv_nome_cliente) as TextView).text = login?.name
        // The photo is only decoded when login carries one; asBitmap also receives the default
        // account drawable.
        login?.photo?.let {
            val bitmap = it.asBitmap(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_account_circle_black_24dp
                )
            )
            (view.findViewById(R.id.iv_foto) as CircleImageView).setImageBitmap(bitmap)
        }
        setupListeners()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        subscribe()
    }

    override fun onStart() {
        super.onStart()
        viewModel.getMci()
    }

    private fun setupListeners() {
        // Each lookup uses a safe call, so a button missing from the layout is skipped silently
        // rather than failing.
        view?.findViewById<LinearLayout>(R.id.btn_open_bank)?.setOnClickListener { startActivity(Intent(activity, OpenBankingActivity::class.java)) }
        view?.findViewById<LinearLayout>(R.id.btn_configuracoes)?.setOnClickListener { viewModel.openSettings() }
        view?.findViewById<LinearLayout>(R.id.btn_informacoes)?.setOnClickListener { viewModel.openAppInfo() }
        view?.findViewById<LinearLayout>(R.id.btn_limits)?.setOnClickListener { viewModel.openLimits() }
        view?.findViewById<LinearLayout>(R.id.btn_alterar_senha)?.setOnClickListener {
            val intent = Intent(requireContext(), ChangePasswordActivity::class.java)
            startActivity(intent)
        }
        view?.findViewById<LinearLayout>(R.id.btn_contratos)?.setOnClickListener { viewModel.openContracts() }
        view?.findViewById<LinearLayout>(R.id.btn_ligue_para_nos)?.setOnClickListener { viewModel.openPhoneList() }
        view?.findViewById<LinearLayout>(R.id.btn_sair)?.setOnClickListener { viewModel.logout() }
        view?.findViewById<LinearLayout>(R.id.btn_taxa_cambio)?.setOnClickListener {
            startActivity(
                Intent(
                    activity,
                    TaxaCambioActivity::class.java
                )
            )
        }
        view?.findViewById<LinearLayout>(R.id.btn_emails)?.setOnClickListener { startActivity(IntentHelper.termoEmailActivity(requireContext())) }
        view?.findViewById<LinearLayout>(R.id.btn_emergency_credit)?.setOnClickListener {
            startActivity(EmergencyCreditActivity.newIntentInstance(requireContext()))
        }
    }

    private fun subscribe() {
        // client is assigned before the fetch calls at the end of this method.
        login?.let { viewModel.client.value = it }
        observePoints()
        observeSettings()

        // Each emission builds a fresh bottom sheet, so every openSettings event shows a new
        // dialog.
        viewModel.openSettings.observe(viewLifecycleOwner, Observer {
            val dialog = BottomSheetDialog(requireContext())
            val settings = layoutInflater.inflate(R.layout.dialog_app_settings, null)

            settings.findViewById<View>(R.id.ib_app_settings).setOnClickListener { viewModel.openAppPermissions() }

            settings.findViewById<Switch>(R.id.sw_purchase_limits).apply {
                // The switch is set from the emitted value before its listener is attached, so
                // setting the initial state does not call displayPurchaseLimits back.
                isChecked = it.isDisplayLimits
                setOnCheckedChangeListener { _, isChecked ->
                    viewModel.displayPurchaseLimits(isChecked)
                }
            }

            dialog.setContentView(settings)
            dialog.show()
        })

        viewModel.openAppInfo.observe(viewLifecycleOwner, Observer {
            val dialogBuilder = AlertDialog.Builder(requireContext(), R.style.AlertDialog)
            dialogBuilder.setTitle(R.string.informacoes)
            val customLayout = layoutInflater.inflate(R.layout.dialog_app_info, null)
            // The version text is a fixed literal, not read from the package info.
            customLayout.findViewById<TextView>(R.id.tv_versao).text = "4.20.15-648"
            dialogBuilder.setView(customLayout)
            dialogBuilder.setPositiveButton(android.R.string.ok) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            dialogBuilder.show()
        })

        viewModel.openContracts.observe(viewLifecycleOwner, Observer {
            val intent = Intent(Intent.ACTION_VIEW)
            val url = getString(R.string.url_contrato_cartao)

            val uri = Uri.parse(url)
            intent.setDataAndType(uri, "application/pdf")
            // With NO_HISTORY the viewer activity is not kept in the back stack once the user
            // leaves it.
            intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
            val pm = requireActivity().packageManager
            // resolveActivity returns null when no installed app can view a PDF URI; the user then
            // gets the erro_contrato toast instead of an ActivityNotFoundException.
            if (pm != null && intent.resolveActivity(pm) != null) {
                startActivity(intent)
            } else {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.erro_contrato),
                    Toast.LENGTH_LONG
                ).show()
            }
        })

        viewModel.openPhoneList.observe(viewLifecycleOwner, Observer {
            startActivity(Intent(context, PhonesActivity::class.java))
        })

        viewModel.logout.observe(viewLifecycleOwner, Observer {
            val intent = Intent(requireContext(), LoginActivity::class.java)
            // CLEAR_TASK together with NEW_TASK empties the current task before LoginActivity
            // starts, and finish() also closes this activity, so Back cannot return to the profile
            // after logout.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            activity?.finish()
        })

        viewModel.openLimits.observe(viewLifecycleOwner, Observer {
            val intent = Intent(requireContext(), LimitsActivity::class.java)
            // LimitsActivity receives the value 0 under the "limit_screen" key.
            intent.putExtra("limit_screen", 0)
            startActivity(intent)
        })

        viewModel.errorLimits.observe(viewLifecycleOwner, Observer {
            // url, mci and deviceNickname are read at the moment of the error, so any of them may
            // still be null if not yet emitted.
            sendEventToPiwik(
                "Erro",
                it,
                viewModel.url.value,
                viewModel.mci.value,
                viewModel.deviceNickname.value
            )
        })

        // Each mci emission, for example the one requested in onStart, triggers a screen report
        // with the current deviceNickname value.
        viewModel.mci.observe(viewLifecycleOwner, Observer {
            sendScreenToPiwik(
                fragmentPath,
                getTitle(),
                it,
                viewModel.deviceNickname.value
            )
        })

        // The fetches start after every observer is registered, so their first results are not
        // missed by the views.
        viewModel.fetchLimits()
        viewModel.fetchPoints()
    }

    private fun observeSettings() {
        // Shows or hides the limits block from each emitted boolean.
        viewModel.isDisplayingPurchaseLimits.observe(viewLifecycleOwner, Observer {
            view?.findViewById<LinearLayout>(R.id.view_limites)?.visibility =
                if (it) View.VISIBLE else View.GONE
        })

        viewModel.openAppPermissions.observe(viewLifecycleOwner, Observer {
            startActivity(IntentHelper.appSettings(requireContext()))
        })
    }

    private fun observePoints() {
        viewModel.points.observe(viewLifecycleOwner, Observer {
            // Writes the points value as received, with no formatting.
            view?.findViewById<TextView>(R.id.tv_saldo_livelo)?.text = it
        })

        viewModel.loadingPoints.observe(viewLifecycleOwner, Observer {
            view?.findViewById<ProgressBar>(R.id.pb_saldo_livelo)?.visibility =
                if (it) View.VISIBLE else View.GONE
        })

        // On a points error the message is reported, then written into the balance text view in
        // place of a number.
        viewModel.errorPoints.observe(viewLifecycleOwner, Observer {
            sendEventToPiwik(
                "Erro",
                it,
                viewModel.url.value,
                viewModel.mci.value,
                viewModel.deviceNickname.value
            )
            view?.findViewById<TextView>(R.id.tv_saldo_livelo)?.text = it
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
