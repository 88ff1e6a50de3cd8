/*
 * Shows the terms-acceptance step of the virtual card flow. newInstance packs the card account,
 * the mode and an optional card into arguments, and lazy properties unpack them. Ticking the
 * checkbox restyles the continue button as active or inactive. A tap on the button checks the box
 * again at click time and, only when the box is ticked, replaces this screen with
 * CreateOurocardEFragment, passing on the same three values.
 */
package br.com.bb.oewallet.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import br.com.bb.oewallet.R
import br.com.bb.oewallet.entity.Cartao
import br.com.bb.oewallet.entity.ContaCartao
import br.com.bb.oewallet.viewmodel.CreateOurocardEViewModel.Mode
import dagger.android.support.DaggerFragment

class CreateOurocardETermFragment : DaggerFragment() {

    private val cardAccount: ContaCartao? by lazy {
        arguments?.getParcelable<ContaCartao>("EXTRA_CARD_ACCOUNT")
    }

    private val mode: Mode by lazy {
        // The mode arrives as its name string, and only "CREATE" maps back to CREATE, so missing
        // arguments or any other name yield EDIT.
        if (arguments?.getString("EXTRA_MODE") == Mode.CREATE.name)
            Mode.CREATE
        else
            Mode.EDIT
    }

    private val card: Cartao? by lazy {
        arguments?.getParcelable<Cartao>("EXTRA_CARD")
    }

    companion object {

        fun newInstance(cardAccount: ContaCartao, mode: Mode, card: Cartao?): CreateOurocardETermFragment {

            return CreateOurocardETermFragment().apply {
                arguments = Bundle().also {
                    it.putParcelable("EXTRA_CARD_ACCOUNT", cardAccount)
                    // Stored as a name string rather than a serializable value; the mode property
                    // above reads it back by comparing names.
                    it.putString("EXTRA_MODE", mode.name)
                    it.putParcelable("EXTRA_CARD", card)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.fragment_term_e_card, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }

    private fun setupViews() {

        // The handler is attached before the checkbox is touched, but it does nothing until the
        // box is ticked, because it reads the box on every click.
        clickContinuar()

        view!!.findViewById<CheckBox>(R.id.checkbox_termo_ecartao).setOnCheckedChangeListener { _, _ ->
            val selected = view!!.findViewById<CheckBox>(R.id.checkbox_termo_ecartao).isChecked
            alteraBotao(selected)

        }
    }

    private fun alteraBotao(ehSelecionado: Boolean) {

        if (ehSelecionado) {
            view!!.findViewById<Button>(R.id.btn_continuar).isClickable = true
            view!!.findViewById<Button>(R.id.btn_continuar).setBackgroundColor(resources.getColor(R.color.blue))
            view!!.findViewById<Button>(R.id.btn_continuar).setTextColor(Color.WHITE)
            // Registering again is harmless, since the handler does not depend on when it was set
            // and only reads the checkbox at click time.
            clickContinuar()
        } else {
            view!!.findViewById<Button>(R.id.btn_continuar).isClickable = false
            // Unchecked state: a light gray background with gray text marks the button as
            // inactive.
            view!!.findViewById<Button>(R.id.btn_continuar).setBackgroundColor(resources.getColor(R.color.light_gray_30))
            view!!.findViewById<Button>(R.id.btn_continuar).setTextColor(resources.getColor(R.color.gray_30))
        }
    }

    private fun clickContinuar() {

        view!!.findViewById<Button>(R.id.btn_continuar).setOnClickListener {

            val isSelected = view!!.findViewById<CheckBox>(R.id.checkbox_termo_ecartao).isChecked
            if (isSelected) {

                // requireNotNull throws if the arguments lacked a card account. The replace
                // targets the activity's mainContent container, so the terms fragment is removed.
                // Because the transaction is not added to the back stack, pressing Back does not
                // return to the terms screen.
                val fragment = CreateOurocardEFragment.newInstance(requireNotNull(cardAccount), mode, card)
                requireActivity().supportFragmentManager.beginTransaction().replace(
                    R.id.mainContent,
                    fragment,
                    "CreateOurocardEFragment"
                )
                    .commit()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
