/*
 * Shows the store screen: a featured product card, a horizontal list of the other products, and
 * fixed cards that open external pages. Data comes from the activity-scoped StoreViewModel through
 * LiveData observers registered in subscribe. Those observers fill the featured card through
 * createViewDestaque and the list through bindList, while the loading, error and mci streams drive
 * the progress bar, a snackbar and analytics calls. The observers are tied to the view lifecycle
 * and must be attached before loadProducts runs.
 */
package br.com.bb.oewallet.ui

import javax.inject.Inject

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.annotation.AttrRes
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.bb.oewallet.R
import br.com.bb.oewallet.adapter.StoreAdapter
import br.com.bb.oewallet.entity.ListaTransacao
import br.com.bb.oewallet.extension.setImageFromUrl
import br.com.bb.oewallet.extension.toMoney
import br.com.bb.oewallet.helper.IntentHelper
import br.com.bb.oewallet.ui.widget.SnackbarUtil
import br.com.bb.oewallet.viewmodel.StoreViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory

import kotlinx.android.synthetic.main.fragment_store.*

import java.math.BigDecimal

class StoreFragment : BaseFragment() {

    /**
     * Must be set before viewModel is first read, because the activityViewModels delegate calls
     * this factory lazily on first access.
     */
    @Inject
    lateinit var factory: ViewModelFactory
    private lateinit var adapter: StoreAdapter

    /**
     * Scoped to the host activity, so fragments in the same activity share one instance, and its
     * data outlives this fragment's view.
     */
    private val viewModel: StoreViewModel by activityViewModels { factory }

    override fun getTitle() = getString(R.string.loja)

    companion object {
        // Arguments start as an empty Bundle, and nothing in this class reads them.
        fun newInstance() = StoreFragment().apply {
            arguments = Bundle()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_store, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, the items that onCreateOptionsMenu inflates from menu_store are never
        // added to the toolbar.
        setHasOptionsMenu(true)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after the view exists, so viewLifecycleOwner and the synthetic view references used
        // by subscribe and initViews are available.
        subscribe()
        initViews()
    }

    private fun initViews(){
        card_desafio.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://promo.example")
            startActivity(intent)
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so each return to the screen calls getMci again, while products are
        // requested once per view in subscribe.
        viewModel.getMci()
    }

    private fun createViewDestaque(featured: ListaTransacao) {
        iv_image.setImageFromUrl("https://images.example/mbp-server/imagens/${featured.codigoImagem}")
        tv_featured_title.text = featured.textoNomeProduto
        tv_featured_value.text = featured.valorRealProduto.toMoney()
        // compareTo ignores scale, so any zero value hides the points line. The line is shown here and
        // hidden again when the value is zero.
        if (featured.valorPontoProduto > BigDecimal(0.0)) {
            // toEngineeringString writes ordinary sizes without an exponent, so a value of 1500
            // prints as 1500.
            tv_featured_points.text = "Pontos: ${(featured.valorPontoProduto).toEngineeringString()}"
            tv_featured_points.visibility = View.VISIBLE
        } else {
            tv_featured_points.visibility = View.GONE
        }

        // Any value other than exactly "S", including null, dims the image to 40% opacity, and the
        // card stays clickable either way.
        if (featured.indicadorProdutoDisponivel == "S") {
            iv_image.alpha = 1f
        } else {
            iv_image.alpha = 0.4f

        }

        // Listeners are reassigned on each new product list, so a tap opens the latest featured
        // item.
        card_featured.setOnClickListener {
            val intent = IntentHelper.listProductStoreActivity(context, featured)
            startActivity(intent)
        }
        // This card gets its listener only here, so it does nothing until a list containing a
        // featured product has been bound.
        card_mais_promocoes.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://benefits.example/home-beneficios#/")
            startActivity(intent)
        }
    }

    private fun subscribe() {
        viewModel.productsStore.observe(viewLifecycleOwner, Observer {
            // The first product carrying the "S" highlight flag fills the featured card. Without
            // one, including on an empty list, the card keeps its layout content.
            it.firstOrNull { it.indicadorProdutoDestaque == "S" }?.let { featured -> createViewDestaque(featured) }
            // The list is rebound on every emission, even when no featured product was found.
            bindList(it)

        })
        // true hides the scroll content behind the progress bar, and false reverses that.
        viewModel.loading.observe(viewLifecycleOwner) {
            if (it) showLoad()
            else hideLoad()
        }

        viewModel.snackbarMessage.observe(viewLifecycleOwner) {
            // The error event is sent whether or not a snackbar can be shown, and the url, mci and
            // nickname values may still be null.
            sendEventToPiwik(
                "Erro",
                it.msg,
                viewModel.url.value,
                viewModel.mci.value,
                viewModel.deviceNickname.value
            )
            // The synthetic view_pager reference is null when that id is absent from the layout,
            // and make may also return null; either case skips the snackbar.
            if (view_pager != null) {
                SnackbarUtil.make(view_pager, it)?.show()
            }
        }

        viewModel.mci.observe(viewLifecycleOwner) {
            // Every mci emission logs a screen view, including the latest value, which is
            // delivered again when the view is recreated.
            sendScreenToPiwik(fragmentPath, getTitle(), it, viewModel.deviceNickname.value)
        }
        // Called last, so the loading, product and error observers are already attached when
        // results arrive.
        viewModel.loadProducts()
    }

    private fun bindList(list: List<ListaTransacao>) {
        // Every item flagged "S" is left out, not only the one in the featured card; for example,
        // five products with two flagged give a three-item list.
        adapter = StoreAdapter(list.filter { it.indicadorProdutoDestaque != "S" }) {
            val intent = IntentHelper.listProductStoreActivity(context, it)
            startActivity(intent)
        }
        // Each call replaces the adapter and the layout manager with new instances.
        rv_products.adapter = adapter
        rv_products.layoutManager =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
    }

    private fun showLoad() {
        progress_bar.visibility = View.VISIBLE
        scroll.visibility = View.GONE
    }

    private fun hideLoad() {
        progress_bar.visibility = View.GONE
        scroll.visibility = View.VISIBLE
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_store, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_see_notifications) {
            startActivity(IntentHelper.notificationStoreActivity(requireContext()))
        }
        // Returns the superclass result even after handling the notification item.
        return super.onOptionsItemSelected(item)
    }

    override fun getFragmentTag() = "StoreFragment"

    @AttrRes
    override fun getIcon(): Int = R.attr.storeIcon

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
