/*
 * Builds a dialog for choosing where the card is delivered once an address arrives. The address,
 * neighbourhood and formatted CEP are shown as text, and two radio buttons, home and branch, start
 * from the holder's current shipping type. On OK the checked choice is sent to the fragment's
 * viewModel through changeCardShippingType, while Cancel does nothing. The dialog is kept in the
 * fragment's alertDialog field.
 */
package br.com.bb.oewallet.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer

import br.com.bb.oewallet.R
import br.com.bb.oewallet.entity.RespostaEndereco
import br.com.bb.oewallet.entity.TipoRecebimentoCartao

internal class ShippingAddressObserver<T>(private val fragment: CardAccountFragment) : Observer<RespostaEndereco> {

    override fun onChanged(endereco: RespostaEndereco) {
        val rootView = LayoutInflater.from(fragment.requireContext()).inflate(
            R.layout.dialog_change_card_shipping_address,
            null
        )

        rootView.findViewById<View>(R.id.enderecoLayout).visibility = View.VISIBLE
        val enderecoField = rootView.findViewById<TextView>(R.id.endereco)
        // CEP padded to 8 digits and shown as 00000-000
        val cep: String = "%08d".format(endereco.numeroCep)
        val cepFormatado: String = cep.take(5) + "-" + cep.takeLast(3)
        enderecoField.text =
            endereco.nomeEndereco + "\n" + endereco.nomeBairro + "\nCEP: $cepFormatado"
        val agenciaRadio = rootView.findViewById<RadioButton>(R.id.agencia)
        val residenciaRadio = rootView.findViewById<RadioButton>(R.id.residencia)

        // Both flags compare against the holder's tipoEnvioPlastico, so when detalhamentoPortador
        // or that field is null, neither button starts checked.
        residenciaRadio.isChecked =
            TipoRecebimentoCartao.RESIDENCIA == fragment.cardAccount.detalhamentoPortador?.tipoEnvioPlastico
        agenciaRadio.isChecked =
            TipoRecebimentoCartao.AGENCIA == (fragment.cardAccount.detalhamentoPortador?.tipoEnvioPlastico
                ?: null)

        // Each button clears the other when it becomes checked, so at most one stays checked;
        // unchecking a button triggers nothing.
        agenciaRadio.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked)
                residenciaRadio.isChecked = false
        }

        residenciaRadio.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked)
                agenciaRadio.isChecked = false
        }

        fragment.alertDialog = AlertDialog.Builder(
            fragment.requireContext(),
            R.style.AlertDialog
        )
            .setTitle(R.string.alterar_endereco_envio_cartao)
            .setView(rootView)
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()
                // The two checks are independent, but the listeners above allow at most one call.
                // With neither button checked, OK sends nothing.
                if (residenciaRadio.isChecked)
                    fragment.viewModel.changeCardShippingType(TipoRecebimentoCartao.RESIDENCIA)
                if (agenciaRadio.isChecked)
                    fragment.viewModel.changeCardShippingType(TipoRecebimentoCartao.AGENCIA)
            }
            .setNegativeButton(android.R.string.cancel) { _, _ -> }
            .show()
    }
}
