/*
 * Shows a store product's details from the transaction passed in the intent and lets the customer
 * choose how the card will look, then place an order protected by a card password. initialize
 * fills the texts and calls viewModel.find. The view model answers through one of preparePictures,
 * showImages or showWearables, and each of these rebinds the rl_next button. A photo the customer
 * picks comes back through onActivityResult, is saved to the cache and sent to createMask;
 * maskState then shows the result. The imagemGaleria and bitmapFile fields decide which order
 * method the buy dialog calls.
 */
package br.com.bb.oewallet.ui

import javax.inject.Inject

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import br.com.bb.oewallet.R
import br.com.bb.oewallet.core.ErrorResource
import br.com.bb.oewallet.entity.ContaCartaoDisponivel
import br.com.bb.oewallet.entity.ListaTransacao
import br.com.bb.oewallet.extension.toMoney
import br.com.bb.oewallet.http.request.RequisicaoMascaraCartao
import br.com.bb.oewallet.adapter.ColorSelectorAdapter
import br.com.bb.oewallet.adapter.ImageSelectAdapter
import br.com.bb.oewallet.ui.component.BottomDialogBuy
import br.com.bb.oewallet.ui.component.BottomDialogPhoto
import br.com.bb.oewallet.ui.component.RatingDialog
import br.com.bb.oewallet.ui.widget.CardAccountView
import br.com.bb.oewallet.ui.widget.CardPictureView
import br.com.bb.oewallet.ui.widget.SnackbarUtil
import br.com.bb.oewallet.viewmodel.DetailGalleryStoreViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.math.BigDecimal

class DetailGalleryStoreActivity : BaseActivity() {

    /**
     * Created in initialize. It is shown from rl_next in photo mode, and its
     * takePhotoIfContainsPermission runs after a permission grant.
     */
    private var dialogPhoto : BottomDialogPhoto? = null

    /**
     * Shown by the buy listener and dismissed on error, on success and on cancel. Loading updates
     * reach it only while it is showing.
     */
    var dialogBuy : BottomDialogBuy? = null
    /**
     * Set to true only when a gallery image is tapped and never reset, so from then on the gallery
     * order takes precedence over a saved photo file.
     */
    private var imagemGaleria = false
    /**
     * Written in onActivityResult from the picked image and used by incluirPedido only when
     * imagemGaleria is false.
     */
    private var bitmapFile : File? = null

    @Inject
    lateinit var factory: ViewModelFactory

    /**
     * factory must be set before the first access, which happens in subscribe during onCreate.
     */
    private val viewModel: DetailGalleryStoreViewModel by lazy {
        ViewModelProviders.of(this, factory).get(DetailGalleryStoreViewModel::class.java)
    }

    /**
     * Null when the extra is missing. Every use goes through let, so card previews, mask creation
     * and the buy dialog are then skipped.
     */
    private val contaCartaoDisponivel by lazy {
        intent.getParcelableExtra<ContaCartaoDisponivel?>("EXTRA_CONTA_CARTAO_DISPONIVEL")
    }

    /**
     * The layout must be set before any findViewById. subscribe runs before initialize so the
     * observers exist when find is called.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gallery_detail)
        setupToolbar()
        subscribe()
        initialize()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including the return from the image picker. The mci observer reacts
        // to it, so a screen event can be sent each time.
        viewModel.getMci_2()
    }

    private fun initialize() {
        // Without this extra no text is filled and find is never called, so no observer binds the
        // buy button. The dialogs are still created.
        val transacao = intent.getParcelableExtra<ListaTransacao?>("EXTRA_TRANSACAO")
        if (transacao != null) {
            findViewById<TextView>(R.id.tv_details).text =
                transacao.textoDescontoProduto.replace("#", "")
            findViewById<TextView>(R.id.tv_how_to_use).text =
                transacao.textoInformacaoAdicionalProduto
            findViewById<TextView>(R.id.tv_name).text = transacao.textoNomeProduto
            findViewById<TextView>(R.id.tv_value).run {
                text = transacao.valorRealProduto.toMoney()
            }
            // Filled only for a positive point value. Zero leaves the view with its layout text.
            if (transacao.valorPontoProduto > BigDecimal(0)) {
                findViewById<TextView>(R.id.tv_points).apply {
                    text = "Pontos: ${transacao.valorPontoProduto.toPlainString()}"
                    visibility
                }
            }
            // The view model decides which of the three display modes to emit.
            viewModel.find(transacao)
        }
        dialogBuy = BottomDialogBuy(this@DetailGalleryStoreActivity)
        dialogPhoto = BottomDialogPhoto(this@DetailGalleryStoreActivity)
    }

    private fun subscribe() {
        // Photo mode: no list is bound, and the button opens the photo dialog instead of buying.
        viewModel.preparePictures.observe(this, Observer { bindViewToPicture() })
        // first is the list of pictures; second is the transaction that the chosen code is written
        // into.
        viewModel.showImages.observe(this, Observer { lista ->
            setEventBuyImageDefined(lista.second)
            val adapter = ImageSelectAdapter(this@DetailGalleryStoreActivity, lista.first,
                { picture, image ->
                    contaCartaoDisponivel?.let {
                        findViewById<CardAccountView>(R.id.card_demonstration)
                            .setup(it, image.toBitmap())
                    }
                    // salva o código da imagem escolhida pelo cliente
                    lista.second.codigoImagem = picture.codigoConjuntoImagem
                    // Routes the purchase to incluirPedidoGaleria.
                    imagemGaleria = true
                })
            findViewById<RecyclerView>(R.id.rv_list_horizontal).adapter = adapter
        })
        viewModel.showWearables.observe(this, Observer { lista ->
            setEventBuyImageDefined(lista.second)
            findViewById<TextView>(R.id.tv_description_list).text =
                getString(R.string.escolher_cor)
            // The first colour is preselected and its code stored, so buying without tapping a
            // colour still sends a code. A null or empty list leaves codigoImagem unchanged.
            if (lista.first?.isNotEmpty() == true) {
                val codigo = lista.first!![0].codigoConjuntoImagem
                lista.second.codigoImagem = codigo
                contaCartaoDisponivel?.let {
                    findViewById<CardAccountView>(R.id.card_demonstration)
                        .setup(it, codLogo = codigo)
                }
            }
            val adapter = ColorSelectorAdapter(this@DetailGalleryStoreActivity, lista.first,
                { color ->
                    color?.let {
                        lista.second.codigoImagem = color.codigoConjuntoImagem
                        contaCartaoDisponivel?.let {
                            findViewById<CardAccountView>(R.id.card_demonstration)
                                .setup(it, codLogo = color.codigoConjuntoImagem)
                        }
                    }
                })

            findViewById<RecyclerView>(R.id.rv_list_horizontal).adapter = adapter
        })
        // Every error also closes the buy dialog, so a retry means reopening it.
        viewModel.snackbarMessage.observe(this, Observer { snack ->
            sendEventToPiwik("Erro",
                snack.msg,
                viewModel.url.value,
                viewModel.mci.value,
                viewModel.deviceNickname.value)
            SnackbarUtil.make(findViewById(R.id.ll_body), snack)?.show()
            dialogBuy?.dismiss()
        })
        viewModel.successPedido.observe(this, Observer {
            dialogBuy?.dismiss()
            // The rating check runs only after the success dialog closes. Its RatingDialog
            // finishes the activity through the third callback.
            SucessPaymentStoreDialog.newInstance().show(supportFragmentManager) {
                viewModel.showRatingIfNeeded()
            }
        })
        viewModel.loadingDialog.observe(this, Observer { loading ->
            if (dialogBuy?.isShowing == true)
                dialogBuy?.collapseLoad(loading)
        })
        // The mask result replaces the demonstration card with pictureCard, using second as the
        // first argument and first's url as the second.
        viewModel.maskState.observe(this, Observer { maskPicture ->
            findViewById<CardPictureView>(R.id.pictureCard).setup(maskPicture.second,
                maskPicture.first.url)
            findViewById<CardPictureView>(R.id.pictureCard).visibility = View.VISIBLE
            findViewById<CardAccountView>(R.id.card_demonstration).visibility =
                View.GONE
        })
        viewModel.showRating.observe(this, Observer {
            RatingDialog().show(this,
                { viewModel.ratingAskMeLater() },
                { viewModel.ratingNeverShow() },
                { finish() })
        })
        viewModel.mci.observe(this, Observer {
            sendScreenToPiwik(activityPath,
                "Detalhes da Compra na Loja",
                it,
                viewModel.deviceNickname.value)
        })
    }

    fun setupToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            subtitle = getString(R.string.loja)
        }
    }

    /**
     * Replaces any earlier listener on rl_next, so the last call wins. It is called from
     * showImages, showWearables and after a photo is picked.
     */
    private fun setEventBuyImageDefined(transacao: ListaTransacao) {
        findViewById<TextView>(R.id.tv_button_next).text = getString(R.string.comprar)
        findViewById<RelativeLayout>(R.id.rl_next).setOnClickListener {
            contaCartaoDisponivel?.let { contaCartaoDisponivel ->
                dialogBuy?.show(
                    contaCartaoDisponivel, findViewById<CardAccountView>(
                    R.id.card_demonstration).getBitmap() ,
                    { password ->
                        if (password.isEmpty() || password.length < 6) {
                            SnackbarUtil.make(findViewById(R.id.ll_body),
                                ErrorResource.Snackbar.error(getString(R.string.password_card_invalid)))?.show()
                        } else {
                            // Product type 5 goes to incluirPedidoPulseira. Otherwise a gallery
                            // choice wins, then a saved photo. With neither, nothing is sent and
                            // the dialog stays open.
                            if (transacao.codigoTipoProduto == 5)
                                viewModel.incluirPedidoPulseira(
                                    password,
                                    transacao,
                                    contaCartaoDisponivel
                                )
                            else {
                                if (imagemGaleria)
                                    viewModel.incluirPedidoGaleria(
                                        password,
                                        transacao,
                                        contaCartaoDisponivel
                                    )
                                else if (bitmapFile!= null)
                                    viewModel.incluirPedido(
                                        password,
                                        transacao,
                                        contaCartaoDisponivel,bitmapFile!!
                                    )
                            }
                        }
                    }, {
                        // The second callback closes the dialog and leaves the activity.
                        dialogBuy?.dismiss()
                        finish()
                    }
                )
            }
        }
    }

    /**
     * Uses one fixed name in cacheDir, so each pick overwrites the last file. createNewFile only
     * returns false when the file already exists, and FileOutputStream truncates it anyway.
     */
    private fun getBitmapToFile(bitmap : Bitmap): File {
        val file = File(cacheDir, "pedidoLoja")
        file.createNewFile()
        //Convert bitmap to byte array
        val bos = ByteArrayOutputStream()
        // PNG is lossless, so the quality argument has no effect. The whole image is held in
        // memory before it is written.
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, bos)
        val bitmapdata = bos.toByteArray()

        //write the bytes in file
        FileOutputStream(file).use { fos ->
            fos.write(bitmapdata)
            fos.flush()
        }

        return file
    }

    /**
     * Hides ll_body_image and turns the button into "choose image".
     */
    private fun bindViewToPicture() {
        findViewById<TextView>(R.id.tv_button_next).text = getString(R.string.escolher_imagem)
        findViewById<LinearLayout>(R.id.ll_body_image).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.rl_next).setOnClickListener {
            dialogPhoto?.show()
        }
    }

    private fun showTextError(text : String) {
        SnackbarUtil.make(findViewById(R.id.ll_body),
            ErrorResource.Snackbar.error(text))?.show()
    }

    /**
     * The parameter is a Uri, and the bitmap is loaded from it again. A null plastic number
     * becomes 0 and a null name becomes "". The button is then rebound to buying if the view model
     * already holds a transaction.
     */
    private fun showActivityCropImage(intent:Uri?){
        val myBitmap = MediaStore.Images.Media.getBitmap(contentResolver, intent)
        contaCartaoDisponivel?.let { viewModel.createMask(
            RequisicaoMascaraCartao(
                it.numeroContaCartao,
                it.numeroPlastico?:0,
                it.nomePessoaPersonalizado?:"",
                it.codigoModalidade,
                it.codigoDependenciaContaCorrenteVinculado,
                it.numeroContaCorrenteVinculado), BitmapDrawable(myBitmap)) }
        viewModel.listaTransacaoLiveData.value?.let { setEventBuyImageDefined(it) }
    }

    /**
     * Any request code with RESULT_OK is treated as a picked image.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        when {
            resultCode == Activity.RESULT_OK -> {
                val bitmap = MediaStore.Images.Media.getBitmap(contentResolver, intent?.data)
                bitmapFile = getBitmapToFile(bitmap)
                showActivityCropImage(intent?.data)
            }
            // Result code 64 only shows a message asking for an image from the images folder.
            resultCode == 64
                    -> showTextError("Selecione uma imagem do diretório imagens!")
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked. An empty array, as when the request is cancelled,
        // counts as denied.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED){
            dialogPhoto?.takePhotoIfContainsPermission()
        } else
            showTextError("Permissão negada")
    }

}
