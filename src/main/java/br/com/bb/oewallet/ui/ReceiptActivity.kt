/*
 * Shows a card-transaction receipt in one screen. ReceiptActivity reads a ReceiptData extra and
 * places a ReceiptFragment in the container. The fragment builds a RequisicaoComprovante from that
 * data, asks ReceiptViewModel to fetch it, and fills the layout from the LiveData it observes.
 * Fee, IOF and installment taps either push new fragments onto the back stack or start other
 * activities. The share menu item captures the transaction view as a JPEG and sends it through a
 * chooser. The activity hides the share item while the IOF screen is shown and re-enables it when
 * the receipt fragment's view is set up again.
 */
package br.com.bb.oewallet.ui

import javax.inject.Inject

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Paint
import android.os.Bundle
import android.os.Environment
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import br.com.bb.oewallet.R
import br.com.bb.oewallet.core.ErrorResourceObserver
import br.com.bb.oewallet.entity.IndicadorContestacao
import br.com.bb.oewallet.entity.TipoAutorizacao
import br.com.bb.oewallet.extension.DateUtils
import br.com.bb.oewallet.extension.categoryImageRes
import br.com.bb.oewallet.extension.dollarQuotation
import br.com.bb.oewallet.extension.getImageResource
import br.com.bb.oewallet.extension.toBitmap
import br.com.bb.oewallet.extension.toMoney
import br.com.bb.oewallet.helper.IntentHelper
import br.com.bb.oewallet.http.request.RequisicaoComprovante
import br.com.bb.oewallet.viewmodel.ReceiptData
import br.com.bb.oewallet.viewmodel.ReceiptViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import kotlinx.android.synthetic.main.fragment_receipt.*
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

class ReceiptActivity : BaseActivity() {

    /**
     * Null until onCreateOptionsMenu runs; exibirCompartilhar does nothing while it is null.
     */
    private var menuShared: Menu? = null
    /**
     * Set only when the intent carries the receipt extra, so the share action needs that extra to
     * have been present.
     */
    private lateinit var receiptFragment: ReceiptFragment

    /**
     * True calls invalidateOptionsMenu, which rebuilds the menu through onCreateOptionsMenu and
     * brings the share item back. False hides item 0 of the current menu without rebuilding it.
     */
    fun exibirCompartilhar(showMenuOptions: Boolean) {
        menuShared?.let {
            if (showMenuOptions) {
                invalidateOptionsMenu()
            } else {
                it.getItem(0).isVisible = false
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_receipt)
        // The same key is used by ReceiptFragment.newInstance and by the fragment's receiptData,
        // so all three must stay in step.
        intent.getParcelableExtra<ReceiptData>("EXTRA_RECEIPT_DATA")?.let {
            receiptFragment = ReceiptFragment.newInstance(it)
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.container, receiptFragment, ReceiptFragment::class.java.simpleName)
            }.commit()
        }
        setupToolbar()
    }

    /**
     * The IOF screen replaces the receipt and goes on the back stack, so back returns to the
     * receipt. Sharing is hidden while it shows.
     */
    fun showIOFExplanation(username: String?) {
        val fragment = IOFExplanationFragment.newInstance(username)
        supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left,
                    R.anim.enter_from_left, R.anim.exit_to_right)
            replace(R.id.container, fragment, "TAG_IOF_EXPLANATION")
            addToBackStack("TAG_IOF_EXPLANATION")
        }.commit()
        exibirCompartilhar(false)
    }

    override fun onBackPressed() {
        // The stack is popped here only when it holds more than one entry; with one or none the
        // call goes to the superclass.
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_activity_receipt, menu)
        menuShared = menu
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Share falls through to the superclass result rather than returning true; home is mapped to
     * the same path as the back key.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            item.itemId == R.id.action_share -> receiptFragment.actionShare()
            item.itemId == android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    class ReceiptFragment : BaseFragment() {

        @Inject
        lateinit var factory: ViewModelFactory

        /**
         * Created lazily on first access, which happens in subscribe or onStart, so the injected
         * factory must be set before then.
         */
        private val viewModel by viewModels<ReceiptViewModel> { factory }

        /**
         * Read lazily from the arguments set in newInstance; null if the fragment was created
         * without them.
         */
        private val receiptData by lazy { arguments?.getParcelable<ReceiptData>("EXTRA_RECEIPT_DATA") }

        override fun getFragmentTag(): String = ""

        override fun getIcon(): Int = 0

        /**
         * Falls back to an empty title when there is no attached activity or it is not a
         * ReceiptActivity.
         */
        override fun getTitle(): String = try {
                (requireActivity() as ReceiptActivity).activityTitle
            } catch (e: Exception) {
                ""
            }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            return inflater.inflate(R.layout.fragment_receipt, container, false)
        }

        /**
         * Observers are attached before the title is set. Calling exibirCompartilhar(true) here
         * restores the share item hidden by showIOFExplanation.
         */
        override fun onActivityCreated(savedInstanceState: Bundle?) {
            super.onActivityCreated(savedInstanceState)
            subscribe()
            (activity as? AppCompatActivity)?.supportActionBar?.title = getString(R.string.comprovante)
            (activity as ReceiptActivity).exibirCompartilhar(true)
        }

        /**
         * Requests mci on every start; each value emitted triggers the screen report set up in
         * subscribe.
         */
        override fun onStart() {
            super.onStart()
            viewModel.getMci()
        }

        @SuppressLint("SetTextI18n")
        private fun subscribe() {
            // receiptData must be non-null, because it is passed with !!. cardNumber and
            // transactionAuthorizationCode must be set too. A missing transactionDate throws
            // before any fetch. The date becomes day, month and four-digit year with no
            // separators, and the time becomes HHmmss; for example 09:05:30 gives "090530".
            viewModel.fetch(
                receiptData?.run {
                    val date = transactionDate ?: throw IllegalArgumentException("Data da transação está vazia")
                    RequisicaoComprovante(
                        cardNumber!!,
                        transactionAuthorizationCode!!,
                        date.toLocalDate().format(DateTimeFormatter.ofPattern("ddMMyyyy")),
                        date.toLocalTime().format(DateTimeFormatter.ofPattern("HHmmss")),
                        mdu.orEmpty(),
                        transactionType
                    )
                },
                receiptData!!
            )

            // The transaction view and the progress bar are shown one at a time, never both.
            viewModel.loading.observe(viewLifecycleOwner, Observer {
                if (it) {
                    view_transacao.visibility = View.GONE
                    progress_bar.visibility = View.VISIBLE
                } else {
                    view_transacao.visibility = View.VISIBLE
                    progress_bar.visibility = View.GONE
                }
            })

            viewModel.successTaxaCambio.observe(viewLifecycleOwner, Observer {
                Intent(requireContext(), LancamentoCotacaoDolarActivity::class.java).let { intent ->
                    intent.putExtra("COTACAO_DOLAR", it)
                    startActivity(intent)
                }
            })

            viewModel.iofExplanation.observe(viewLifecycleOwner, Observer {
                (requireActivity() as ReceiptActivity).showIOFExplanation(it)
            })

            // The observer receives mci, url and deviceNickname as they stand when it is
            // subscribed, not later values.
            viewModel.error.observe(viewLifecycleOwner, ErrorResourceObserver(
                    requireActivity(),
                    viewModel.mci.value,
                    viewModel.url.value,
                    viewModel.deviceNickname.value
            ))

            viewModel.mci.observe(viewLifecycleOwner, Observer { mci ->
                sendScreenToPiwik(
                        fragmentPath,
                        getTitle(),
                        mci,
                        viewModel.deviceNickname.value
                )
            })

            // A null receipt or comprovante ends at the !! check on contestation further down.
            viewModel.receipt.observe(viewLifecycleOwner, Observer { receipt ->
                val comprovante = receipt?.comprovante

                tv_data_compra.text = receipt?.transactionDate?.format(DateUtils.DTF_MEDIUM_DATE_TIME)?.capitalize()

                // The strike-through flag is only ever added here, never cleared by this observer.
                if (receipt?.typeAuthorization == TipoAutorizacao.REVERTIDO) {
                    tv_valor_transacao.paintFlags = tv_valor_transacao.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }

                comprovante?.let {
                    tv_nome_compra.text = it.textoHistoricoTransacao
                    iv_categoria.setImageResource(it.categoryImageRes())
                    tv_moeda.text = "R$"
                    tv_tipo_transacao.text = it.textoTipoTransacao.capitalize()
                    // For values in reais only the plain amount is shown. Otherwise the total is
                    // shown and the fee panel is opened; the IOF block and the original-currency
                    // line are added only when their checks pass.
                    if (it.isReal) {
                        tv_valor_transacao.text = it.valorTransacao.toMoney(false)
                    } else {
                        tv_valor_transacao.text = it.valorTransacaoTotal.toMoney(false)
                        vw_taxas.visibility = View.VISIBLE
                        if (it.possuiIOF()) cl_calculo_imposto.visibility = View.VISIBLE
                        if (it.isMoedaEstrangeira) {
                            tv_valor_moeda_original_valor_dolar_transacao.apply {
                                visibility = View.VISIBLE
                                text = getString(R.string.valor_moeda_entrangeira_valor_dolar_transacao,
                                        receipt.currencySymbol,
                                        it.valorMoedaOriginalTransacao.toMoney(false),
                                        it.valorDolarTransacao.toMoney(false)
                                )
                            }
                        }
                        // The formatted string must contain "("; everything from the first "(" to
                        // the end is drawn at 80% size. For a 20-character string with "(" at
                        // index 12, the span covers indices 12 to 20.
                        val string = getString(R.string.valor_dolar_transacao_numero_lote_cobranca, it.valorDolarTransacao.toMoney(false), it.numeroLoteCobranca.dollarQuotation())
                        val spannable = SpannableString(string)
                        spannable.setSpan(
                                RelativeSizeSpan(0.8f),
                                string.indexOf("("),
                                string.length,
                                0
                        )
                        tv_valor_dolar_transacao_numero_lote_cobranca.text = spannable
                        tv_valor_transacao_detalhe.text = it.valorTransacao.toMoney()
                        // Only the bracketed part is shrunk; indexOf(")") + 1 makes the end
                        // exclusive, so the closing bracket is included.
                        val iofText = getString(R.string.valor_iof_transacao_mais_valor_transacao, it.valorIofTransacao.toMoney(), it.valorTransacao.toMoney())
                        val iofSpannable = SpannableString(iofText)
                        iofSpannable.setSpan(
                                RelativeSizeSpan(0.8f),
                                iofText.indexOf("("),
                                iofText.indexOf(")") + 1,
                                0
                        )
                        tv_valor_iof_transacao_mais_valor_transacao.text = iofSpannable
                        tv_valor_total_detalhe.text = it.valorTransacaoTotal.toMoney()

                        vw_taxas.setOnClickListener {
                            // Falls back to the current time when there is no transaction date or no result for it
                            val result = receipt.transactionDate
                                    ?.atZone(ZoneId.systemDefault())
                                    ?.toInstant()
                                    ?.toEpochMilli()
                                    ?.let { millis -> viewModel.fetchDates(millis) }
                            if (result == null) {
                                viewModel.fetchDates(Date().time)
                            }
                        }

                        cl_calculo_imposto.setOnClickListener {
                            viewModel.showIOFExplanation()
                        }
                    }
                }

                // A count above 1 shows the installment row, so 3 fills both texts with 3. A count
                // of 1 or null hides the row.
                comprovante?.quantidadeParcelaTransacao.let {
                    if (it != null && it > 1) {
                        view_parcelas.visibility = View.VISIBLE
                        tv_qtd_parcelas.text = getString(R.string.em_x_vezes, it)
                        tv_parcelas.text = getString(R.string.x_parcelas, it)
                    } else view_parcelas.visibility = View.GONE
                }

                // takeLast(4) keeps the last four digits of the card number; for example
                // 1234567890123456 gives "3456".
                tv_nome_cartao.text = getString(R.string.x_final_x, comprovante?.subModalidade, receipt?.cardNumber?.toString()?.takeLast(4))

                comprovante?.bandeira?.getImageResource()?.let {
                    iv_bandeira.setImageResource(it)
                }

                // Matching ignores case, so "CREDITO" and "Credito" both show the estimated
                // points.
                if ("credito".equals(comprovante?.textoTipoTransacao, ignoreCase = true)) {
                    group_pontos.visibility = View.VISIBLE
                    tv_pontos.text = getString(R.string.x_estimados, comprovante?.quantidadePontoTransacao.toString())
                } else
                    group_pontos.visibility = View.GONE

                tv_numero_documento.text = receipt?.transactionAuthorizationCode

                // For non-contestable receipts the button is hidden, and a non-zero
                // numeroProtocolo shows the alert icon and text. Contestable receipts show the
                // button and hide both.
                if (comprovante!!.indicadorContestacao == IndicadorContestacao.NAO_CONTESTAVEL) {
                    if (comprovante.numeroProtocolo != 0) {
                        icon_alerta_contestacao.visibility = View.VISIBLE
                        tv_compra_contestada.visibility = View.VISIBLE
                    }
                    btn_contestacao.visibility = View.GONE
                } else {
                    icon_alerta_contestacao.visibility = View.GONE
                    tv_compra_contestada.visibility = View.GONE
                    btn_contestacao.visibility = View.VISIBLE

                    btn_contestacao.setOnClickListener {
                        val intent = IntentHelper.contestationActivity(
                                requireContext(),
                                receipt
                        )

                        startActivity(intent)
                    }
                }

                // Replaces the receipt with ParcelsFragment on the back stack. The transaction
                // code, date, card account and title must all be set, because they are passed with
                // !!.
                view_parcelas.setOnClickListener {
                    receiptData?.let { entity ->
                        requireFragmentManager().beginTransaction().apply {
                            setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left,
                                    R.anim.enter_from_left, R.anim.exit_to_right)
                            replace(R.id.container,
                                    ParcelsFragment.newInstance(
                                            entity.transactionAuthorizationCode!!,
                                            entity.transactionDate!!,
                                            entity.cardAccountNumber!!,
                                            entity.transactionTitle!!,
                                            comprovante.valorTransacao.toMoney()!!,
                                            comprovante.isAntecipavel,
                                            entity.cardNumber.toString()
                                    ), ParcelsFragment::class.java.simpleName)
                            addToBackStack(ParcelsFragment::class.java.simpleName)
                        }.commit()
                    }
                }
            })
        }

        override fun onDestroyView() {
            super.onDestroyView()
        }

        companion object {
            /**
             * Stores data under the key that receiptData reads back.
             */
            fun newInstance(data: ReceiptData) = ReceiptFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("EXTRA_RECEIPT_DATA", data)
                }
            }
        }

        /**
         * Runs only when the app's external pictures directory exists and the transaction view has
         * a positive width and height. It writes comprovante.jpg at quality 100, replacing any
         * earlier file of that name. It then shares the file through a FileProvider content URI as
         * image/jpeg in a chooser.
         */
        fun actionShare() {
            activity?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.let { external ->
                if (view_transacao?.width?.let { it > 0 } != true || view_transacao?.height?.let { it > 0 } != true) return@let
                val newFile = File(external.absolutePath, "comprovante.jpg")

                FileOutputStream(newFile).use { outPutStream ->
                    if (view_transacao?.width?.let { it > 0 } == true && view_transacao?.height?.let { it > 0 } == true) {
                        view_transacao?.let { view ->
                            takeScreenshot(view).compress(Bitmap.CompressFormat.JPEG, 100, outPutStream)
                        }
                    }
                    val contentUri = context?.let {
                        // FileProvider throws if no provider with this authority is declared for
                        // the app.
                        FileProvider.getUriForFile(it, "br.com.bb.oewallet.provider", newFile)
                    }

                    contentUri?.run {
                        Intent().apply {
                            action = Intent.ACTION_SEND
                            putExtra(Intent.EXTRA_STREAM, this@run)
                            type = "image/jpeg"
                            startActivity(Intent.createChooser(this, getString(R.string.compartilhar_comprovante)))
                        }
                    }
                }
            }
        }

        /**
         * The contestation button is shown again only for contestable receipts, the same rule the
         * receipt observer applies. That keeps the screen as it was once the bitmap is taken.
         */
        private fun takeScreenshot(view: View): Bitmap {
            // The contestation button is kept out of the captured image
            btn_contestacao.visibility = View.GONE
            val bitmap = view.toBitmap()
            if (viewModel.receipt.value?.comprovante?.indicadorContestacao != IndicadorContestacao.NAO_CONTESTAVEL) {
                btn_contestacao?.visibility = View.VISIBLE
            }
            return bitmap
        }
    }
}
