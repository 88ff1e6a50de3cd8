/*
 * Shows the installments of one purchase. newInstance packs the purchase data into the arguments,
 * and onViewCreated reads them back to show the title (with its installment suffix stripped) and
 * the value. subscribe then asks the activity-scoped ParcelsViewModel to load the installments and
 * observes its error, loading and parcels LiveData to show a toast and pop the back stack, swap
 * the progress bar for the content, or fill the list. The anticipate button replaces the container
 * with ParcelAnticipationFragment, passing whatever parcels the view model holds at that moment.
 */
package br.com.bb.oewallet.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.bb.oewallet.R
import br.com.bb.oewallet.adapter.ParcelsAdapter
import br.com.bb.oewallet.http.response.RespostaParcelasCompra
import br.com.bb.oewallet.ui.widget.ActionButton
import br.com.bb.oewallet.viewmodel.ParcelsViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

class ParcelsFragment : DaggerFragment() {

    @Inject
    lateinit var factory: ViewModelFactory

    /**
     * Scoped to the hosting activity, so the same instance outlives this fragment's replacement.
     * It is built by the injected factory, which DaggerFragment supplies in onAttach, before any
     * access here.
     */
    private val viewModel: ParcelsViewModel by activityViewModels {
        factory
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_parcels, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as ReceiptActivity).exibirCompartilhar(false)

        val extras = arguments

        val title = extras?.getString("EXTRA_PURCHASE_TITLE")
        view?.findViewById<TextView>(R.id.tv_titulo_compra)?.text =
            removeParcelInformation(title)
        view?.findViewById<TextView>(R.id.tv_valor_compra)?.text =
            extras?.getString("EXTRA_PURCHASE_VALUE")

        // exibe o botão de antecipar na tela de parcelas
        this.requireView().findViewById<ActionButton>(R.id.view_antecipar).visibility = (View.VISIBLE)

        view.findViewById<ActionButton>(R.id.view_antecipar)?.setOnClickListener {

            // Uses the fade animations for both enter/exit and the reverse pop transition.
            val ft = requireFragmentManager().beginTransaction()
            ft.setCustomAnimations(
                R.anim.fade_in,
                R.anim.fade_out,
                R.anim.fade_in,
                R.anim.fade_out
            )
            // May still be null if the load has not emitted yet. It is passed on as is.
            val parcels = viewModel.parcels.value
            ft.replace(
                R.id.container,
                ParcelAnticipationFragment.newInstance(
                    parcels,
                    title,
                    arguments?.getString("EXTRA_CARD_NUMBER")
                ),
                "ParcelAnticipationFragment"
            )
            // Lets Back return to this list instead of closing the screen.
            ft.addToBackStack("ParcelAnticipationFragment")
            ft.commit()
        }

    }

    /**
     * Strips installment text from a purchase title. With a slash after the last "PARC",
     * everything from "PARC" onward is dropped: "LOJA X PARC 02/10" becomes "LOJA X". Otherwise,
     * with "=", only the text after the digits that follow it is kept: "LOJA PARC=12 ABC" becomes
     * "ABC". With neither, the title is returned unchanged.
     */
    private fun removeParcelInformation(title: String?): String? {

        if (title == null) {
            return null
        }

        var shortcut = 0
        var titleFinal: String? = title
        try {
            shortcut = title.lastIndexOf("PARC")
            // lastIndexOf, so only the final "PARC" counts when the title contains several.
            if (shortcut > -1) {
                val subParcel = title.substring(shortcut)
                if (subParcel.indexOf("/") > 0) {
                    titleFinal =
                        title.substring(0, shortcut).trim { it <= ' ' }
                } else {
                    if (subParcel.indexOf("=") > -1) {
                        val afterEquals =
                            subParcel.substring(subParcel.indexOf("=") + 1)
                        val digits: CharArray = afterEquals.toCharArray()
                        var index = 0
                        // Skips the run of digits right after "="; an empty run leaves index at 0.
                        while (index < digits.size && digits[index].isDigit()) {
                            index++
                        }
                        // The trim removes spaces and control characters (anything at or below a
                        // space) from both ends.
                        titleFinal = String(digits, index, digits.size - index).trim({ it <= ' ' })
                    }
                }
            }
        } catch (e: Exception) {

        }
        // Any exception inside the try leaves the value reached so far.
        return titleFinal
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val actionBar = (activity as? AppCompatActivity)?.supportActionBar
        actionBar?.title = getString(R.string.parcelas)

        // The observers below are bound to the view's lifecycle, not the fragment's.
        subscribe()
    }

    /**
     * Runs from onActivityCreated each time the view is created, so coming back from the back
     * stack triggers a fresh load and fresh observers.
     */
    private fun subscribe() {
        arguments?.let { extras ->
            val approvalCode = extras.getString("EXTRA_APPROVAL_CODE").orEmpty()
            // Non-null cast: throws if the arguments lack the date, which newInstance always puts
            // in.
            val transactionDate =
                extras.getSerializable("EXTRA_TRANSACTION_DATE") as LocalDateTime
            val cardAccountNumber = extras.getInt("EXTRA_CARD_ACCOUNT_NUMBER")
            val cardNumber = extras.getString("EXTRA_CARD_NUMBER")
            // The view model receives only the date part in yyyy-MM-dd form; the time of day is
            // dropped.
            val strDate = transactionDate.format(DateTimeFormatter.ISO_LOCAL_DATE)
            viewModel.load(
                approvalCode, strDate, cardAccountNumber,
                purchaseTitle = extras.getString("EXTRA_PURCHASE_TITLE"),
                plasticNumber = extras.getString("EXTRA_CARD_NUMBER")

            )

            // Pops the top back-stack entry, leaving this screen when it was added with
            // addToBackStack.
            viewModel.error.observe(viewLifecycleOwner, Observer { message ->
                Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
                (activity as? AppCompatActivity)?.supportFragmentManager?.popBackStack()
            })

            viewModel.loading.observe(viewLifecycleOwner, Observer { isLoading ->
                if (isLoading) {
                    requireView().findViewById<ProgressBar>(R.id.progress_bar)?.visibility =
                        View.VISIBLE
                    // INVISIBLE rather than GONE keeps the content's space in the layout while
                    // loading.
                    requireView().findViewById<ConstraintLayout>(R.id.view_parcelas)?.visibility = View.INVISIBLE
                } else {
                    requireView().findViewById<ProgressBar>(R.id.progress_bar)?.visibility =
                        View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.view_parcelas)?.visibility =
                        View.VISIBLE
                }
            })

            // Each emission installs a new adapter and layout manager on the same RecyclerView.
            viewModel.parcels.observe(viewLifecycleOwner, Observer { compra ->
                requireView().findViewById<RecyclerView>(R.id.recycler_view)?.apply {
                    isNestedScrollingEnabled = false
                    adapter = ParcelsAdapter(
                        compra.parcelas
                    )
                    layoutManager = LinearLayoutManager(requireContext())
                    // The guard stops a second divider from stacking on every emission, since
                    // decorations persist on the view.
                    if (itemDecorationCount == 0) addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
                }
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * The Bundle keys here must match the strings read in onViewCreated and subscribe.
         */
        fun newInstance(
            approvalCode: String,
            date: LocalDateTime,
            cardAccountNumber: Int,
            title: String,
            value: String,
            canBeAnticipated: Boolean,
            numberPlastic: String
        ): ParcelsFragment {

            val fragment = ParcelsFragment()
            val extras = Bundle().apply {
                putString("EXTRA_PURCHASE_VALUE", value)
                putString("EXTRA_PURCHASE_TITLE", title)
                putString("EXTRA_APPROVAL_CODE", approvalCode)
                putString("EXTRA_CARD_NUMBER", numberPlastic)
                putSerializable("EXTRA_TRANSACTION_DATE", date)
                putInt("EXTRA_CARD_ACCOUNT_NUMBER", cardAccountNumber)
                putBoolean("EXTRA_CAN_BE_ANTICIPATED", canBeAnticipated)
            }
            fragment.arguments = extras
            return fragment
        }
    }
}
