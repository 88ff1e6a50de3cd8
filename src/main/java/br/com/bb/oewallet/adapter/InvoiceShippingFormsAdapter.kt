/*
 * Lists invoice delivery types as single-choice rows. Each row is checked only when its type
 * equals current, so a null current leaves every row unchecked. Rows show each type's display name
 * unless an address was passed; then every row shows that address in its place.
 */
package br.com.bb.oewallet.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView

import androidx.recyclerview.widget.RecyclerView

import br.com.bb.oewallet.entity.RespostaEndereco
import br.com.bb.oewallet.entity.TipoServicoEnvio

/**
 * Ways the invoice can be sent, with the account's current one checked; a click hands the chosen
 * one to listener. Built from an address, it lists that address as the only form, by mail.
 */
class InvoiceShippingFormsAdapter(
    private val shippingTypes: List<TipoServicoEnvio>,
    private val current: TipoServicoEnvio?,
    private val address: RespostaEndereco? = null,
    private val listener: ((TipoServicoEnvio) -> Unit)? = null
) : RecyclerView.Adapter<InvoiceShippingFormsAdapter.FormViewHolder>() {

    /**
     * Address-only form: one IMPRESSA row, already checked, with no listener, so a click on it
     * does nothing.
     */
    constructor(address: RespostaEndereco) :
            this(listOf(TipoServicoEnvio.IMPRESSA), TipoServicoEnvio.IMPRESSA, address)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FormViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_single_choice, parent, false)
        return FormViewHolder(view)
    }

    override fun getItemCount(): Int = shippingTypes.size

    override fun onBindViewHolder(holder: FormViewHolder, position: Int) {
        holder.bind(shippingTypes[position])
    }

    inner class FormViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val tvForm: CheckedTextView = itemView.findViewById(android.R.id.text1)

        fun bind(tipo: TipoServicoEnvio) {
            // Two lines: nomeEndereco and nomeBairro, then nomeMunicipio - siglaUf followed by the
            // CEP number.
            tvForm.text = address?.let {
                "${it.nomeEndereco}, ${it.nomeBairro}\n${it.nomeMunicipio} - ${it.siglaUf}, CEP ${it.numeroCep}"
            } ?: tipo.nomeExibicao
            // Set on every bind because rows are recycled and would otherwise keep another type's
            // check mark.
            tvForm.isChecked = tipo == current
            itemView.setOnClickListener { listener?.invoke(tipo) }
        }
    }
}
