/*
 * Shows a bottom-sheet dialog that asks for a 6-character SMS code for the phone passed to
 * newInstance. When the view is created it requests a challenge, and the user can then resend it
 * or confirm the code. The view model's validou result dismisses the sheet and adds either the
 * data screen or the error screen to the parent's container. onStart sizes the sheet after layout,
 * and onResume focuses the field and opens the keyboard. The shared isBackPressed flag decides
 * whether a dismissal also finishes the hosting activity.
 */
package br.com.bb.oewallet.ui

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import br.com.bb.oewallet.R
import br.com.bb.oewallet.extension.convertDpToPx
import br.com.bb.oewallet.http.response.RespostaValidacaoSms
import br.com.bb.oewallet.viewmodel.CodigoSmsOpbViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.android.support.DaggerAppCompatDialogFragment
import javax.inject.Inject

class CodigoSmsOpbBottomSheetFragment : DaggerAppCompatDialogFragment() {

    companion object {
        const val HEIGHT_ARG = "HEIGHT_ARG"
        const val TELEFONE_ARG = "TELEFONE_ARG"
        const val IS_LISTA = "IS_LISTA"
        /**
         * Packs the arguments into a Bundle so they survive fragment recreation. onCreateView
         * reads them back with the defaults 0, "" and false.
         */
        fun newInstance(height: Int, telefone: String, isLista: Boolean): CodigoSmsOpbBottomSheetFragment {
            val fragment = CodigoSmsOpbBottomSheetFragment()
            val bundle = Bundle()
            bundle.putInt(HEIGHT_ARG, height)
            bundle.putString(TELEFONE_ARG, telefone)
            bundle.putBoolean(IS_LISTA, isLista)
            fragment.arguments = bundle
            return fragment
        }
    }

    @Inject
    lateinit var factory: ViewModelFactory

    private val viewModel by viewModels<CodigoSmsOpbViewModel> { factory }

    private var listaViewHeight: Int = 0
    private var telefone = ""
    private var isLista = false
    /**
     * Starts true, so any dismissal is treated as the user leaving. Only the validation observer
     * clears it, just before its own dismiss.
     */
    private var isBackPressed = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // If the arguments are absent, the fields fall back to 0, "" and false, so the sheet peeks
        // at height 0 and the challenge goes to an empty phone.
        listaViewHeight = this.arguments?.getInt(HEIGHT_ARG, 0) ?: 0
        telefone = this.arguments?.getString(TELEFONE_ARG, "") ?: ""
        isLista = this.arguments?.getBoolean(IS_LISTA, false) ?: false
        return inflater.inflate(R.layout.bottom_sheet_codigo_sms_opb, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribe()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // super.onDismiss runs in both branches. The activity is finished only when the sheet was
        // not opened from a list and was not closed by the validation result.
        if (!isLista && isBackPressed) {
            super.onDismiss(dialog)
            requireActivity().finish()
        } else {
            super.onDismiss(dialog)
        }
    }

    /**
     * Called from onViewCreated, so a challenge is requested again each time the view is
     * recreated, in addition to any taps on the resend button.
     */
    private fun subscribe() = with(viewModel) {
        solicitarDesafio(telefone)

        requireView().findViewById<AppCompatButton>(R.id.btnCodigoEnviar).setOnClickListener {
            solicitarDesafio(telefone)
        }

        requireView().findViewById<AppCompatButton>(R.id.btnCodigoConfirmar).setOnClickListener {
            // Only the length after trimming is checked. For example, " 123456 " passes as
            // "123456", while "12345" gets the inline error.
            if (requireView().findViewById<EditText>(R.id.edtCodigoSms)?.text.toString().trim().length == 6) {
                requireView().findViewById<EditText>(R.id.edtCodigoSms)?.error = null
                requireView().findViewById<EditText>(R.id.edtCodigoSms)?.clearFocus()

                // The loading overlay stays visible until the validou observer hides it.
                requireView().findViewById<FrameLayout>(R.id.loadingCodigoSms).visibility = View.VISIBLE
                validarDesafio(requireView().findViewById<EditText>(R.id.edtCodigoSms)?.text.toString().trim())
            } else {
                requireView().findViewById<EditText>(R.id.edtCodigoSms)?.error = "Código deve conter 6 dígitos"
            }
        }

        // Bound to viewLifecycleOwner so the observer stops with the view. Each result is
        // destructured into a success flag and a nullable RespostaValidacaoSms.
        validou.observe(  viewLifecycleOwner) { (code, msm) ->
            requireView().findViewById<FrameLayout>(R.id.loadingCodigoSms).visibility = View.GONE

            // Cleared before dismissing so onDismiss does not finish the activity while the next
            // screen is being added.
            isBackPressed = false
            dismissAllowingStateLoss()

            if (code)
                // Success with a non-null response opens the data screen. Success with a null
                // response, or any failure, opens the error screen with whatever msm holds.
                msm?.let { startDadosOpenBankingFragment(it) } ?: startOpenBankingErroSmsFragment(msm)
            else
                startOpenBankingErroSmsFragment(msm)
        }
    }

    /**
     * Adds the screen on top of R.id.container in the parent manager and records a back-stack
     * entry named after the class, so back returns to the previous screen.
     */
    fun startDadosOpenBankingFragment(respostaValidacaoSms: RespostaValidacaoSms) {
        val newFragmentTag = DadosOpenBankingFragment::class.java.name
        val newFragment = DadosOpenBankingFragment.newInstance(respostaValidacaoSms)

        parentFragmentManager.beginTransaction().apply {
            setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
            add(R.id.container, newFragment, newFragmentTag)
            addToBackStack(newFragmentTag)
            commit()
        }
    }

    fun startOpenBankingErroSmsFragment(it: RespostaValidacaoSms?) {
        val newFragmentTag = OpenBankingErroSmsFragment::class.java.name
        val newFragment = OpenBankingErroSmsFragment.newInstance(it)

        parentFragmentManager.beginTransaction().apply {
            setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
            add(R.id.container, newFragment, newFragmentTag)
            addToBackStack(newFragmentTag)
            commit()
        }
    }

    override fun onStart() {
        super.onStart()

        // Posted so it runs after the dialog's content is laid out. It then stretches the Material
        // bottom-sheet container to full height below a 20 dp top margin and sets its peek height
        // to listaViewHeight.
        dialog?.let { d ->
            view?.post {
                view?.measuredHeight
                val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet)
                val lp = bottomSheet.layoutParams
                if (lp is CoordinatorLayout.LayoutParams) {
                    lp.topMargin = 20.0f.convertDpToPx(resources)
                    lp.height = ViewGroup.LayoutParams.MATCH_PARENT
                }
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.peekHeight = listaViewHeight
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The keyboard is shown 50 ms after resume, queued on the code field itself rather than
        // run immediately.
        requireView().findViewById<EditText>(R.id.edtCodigoSms).postDelayed({
            showKeyboard(requireView().findViewById<EditText>(R.id.edtCodigoSms))
        }, 50L)
    }

    private fun showKeyboard(view: EditText) {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Focus is requested first because the input method only shows for a focused view.
        view.requestFocus()
        imm.showSoftInput(view, 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
