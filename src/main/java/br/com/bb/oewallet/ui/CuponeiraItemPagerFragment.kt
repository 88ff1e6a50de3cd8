/*
 * Shows one featured coupon as a carousel page: newInstance stores the ListaAtributo in the
 * arguments Bundle, and onViewCreated reads it back to fill the image, title and description. Taps
 * on the body forward that coupon to a callback the owner sets with setOnClickItem.
 */
package br.com.bb.oewallet.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import br.com.bb.oewallet.R
import br.com.bb.oewallet.extension.setImageFromUrl
import br.com.bb.oewallet.http.response.ListaAtributo

import kotlinx.android.synthetic.main.fragment_item_cuponeira.*

class CuponeiraItemPagerFragment : Fragment() {

    // Lives only in memory and is not restored with the fragment, so after recreation it stays
    // null until the owner sets it again.
    var click: ((ListaAtributo) -> Unit)? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.fragment_item_cuponeira, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The key must match the one written in newInstance.
        val capuneira = arguments?.getParcelable<ListaAtributo>("EXTRA_REPOSTA_CUPONEIRA")

        // The image URL is built from the coupon's codigoBeneficio.
        iv_image.setImageFromUrl("https://wallet.example/mbp-server/cupons/${capuneira?.codigoBeneficio}/image")

        tv_title.text = capuneira?.nomeBeneficio

        tv_description.text = capuneira?.textoDescricaoBeneficio

        // Taps do nothing when no callback is set or the coupon argument is missing.
        ll_body.setOnClickListener {  capuneira?.let { cupom -> click?.invoke(cupom) } }
    }

    fun setOnClickItem(click: ((ListaAtributo) -> Unit)) {
        this.click = click
    }

    companion object {

        fun newInstance(capuneira: ListaAtributo): CuponeiraItemPagerFragment {

            val args = Bundle()
            args.putParcelable("EXTRA_REPOSTA_CUPONEIRA", capuneira)

            val fragment = CuponeiraItemPagerFragment()
            fragment.arguments = args

            return fragment
        }
    }
}
