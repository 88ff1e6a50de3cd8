/*
 * Lets the user pick cards for open banking from the SMS validation response, then opens the
 * summary screen. The response comes in through the fragment arguments. Group 2 of the client's
 * groupings feeds a RecyclerView, and the adapter callback stores the current selection in
 * cartoesRetorno. The Advance button checks that selection. It pushes ResumoOpenBankingFragment
 * with the selection, or shows a bottom sheet when cards exist but none are chosen.
 */
package br.com.bb.oewallet.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.bb.oewallet.R
import br.com.bb.oewallet.adapter.ListaCartoesOpenBankingAdapter
import br.com.bb.oewallet.http.response.ItemLista
import br.com.bb.oewallet.http.response.RespostaValidacaoSms
import dagger.android.support.DaggerFragment

class CartoesOpenBankingFragment : DaggerFragment() {

    lateinit var respostaValidacaoSms: RespostaValidacaoSms
    private var cartoesRetorno = ArrayList<ItemLista>()


    companion object {
        // Stores the response under the key that onCreate reads back; creating the fragment
        // without this factory makes onCreate throw.
        fun newInstance(respostaValidacaoSms: RespostaValidacaoSms): CartoesOpenBankingFragment {
            val fragment = CartoesOpenBankingFragment()
            val bundle = Bundle()
            bundle.putParcelable("RESPOSTA_VALIDACAO", respostaValidacaoSms)

            fragment.arguments = bundle
            return fragment
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Throws NullPointerException when arguments are missing or hold no parcel under this key.
        this.respostaValidacaoSms = arguments?.getParcelable("RESPOSTA_VALIDACAO")!!
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View = inflater.inflate(R.layout.fragment_cartoes_open_banking, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // verifica se existe cartoes
        val listaFinal = respostaValidacaoSms.respostaAgrupamentosCliente.data.objects.find { it.group == 2 }?.list
        // Covers both a missing group 2 and an empty list; then clSemCartoes keeps its layout
        // visibility and the RecyclerView gets no adapter.
        if (!listaFinal.isNullOrEmpty()) {
            // existe cartoes
            requireView().findViewById<ConstraintLayout>(R.id.clSemCartoes).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.rvCartoesOpenbanking).layoutManager =
                LinearLayoutManager(
                    context,
                    LinearLayoutManager.VERTICAL,
                    false
                )
            // Each callback swaps in a fresh copy of what the adapter passes, so cartoesRetorno
            // holds the latest selection rather than accumulating.
            requireView().findViewById<RecyclerView>(R.id.rvCartoesOpenbanking).adapter =
                ListaCartoesOpenBankingAdapter(listaFinal) { cartoesSelecionados ->
                    cartoesRetorno = ArrayList()
                    cartoesRetorno.addAll(cartoesSelecionados)
                }
        }

        requireView().findViewById<LinearLayout>(R.id.btnCartoesAvancar).setOnClickListener {
            // Example: cards listed, none picked gives size 0 and a GONE panel, so the bottom
            // sheet opens; a visible no-cards panel lets the user advance with an empty list.
            if (cartoesRetorno.size > 0 || requireView().findViewById<ConstraintLayout>(R.id.clSemCartoes).visibility == View.VISIBLE) {
                startResumoOpenBankingFragment()
            } else {
                showBottomSheet()
            }
        }
    }


    fun startResumoOpenBankingFragment() {

        val resumoOpenBankingFragment =
            ResumoOpenBankingFragment.newInstance(respostaValidacaoSms, cartoesRetorno)

        // add, not replace, keeps this fragment beneath the summary, and the back-stack entry lets
        // Back return here with its selection intact.
        val transaction = parentFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out
        )

        transaction.add(
            R.id.open_banking_container,
            resumoOpenBankingFragment,
            resumoOpenBankingFragment::class.java.name
        )
        transaction.addToBackStack(resumoOpenBankingFragment::class.java.name)
        transaction.commit()
    }

    private fun showBottomSheet() {
        CartoesBottomSheetFragment().show(parentFragmentManager, "CartoesBottomSheetFragment")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
