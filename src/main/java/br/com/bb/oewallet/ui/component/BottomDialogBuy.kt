/*
 * Shows a purchase bottom sheet in two stages. The first stage shows a body naming the card type.
 * A first tap on the confirm area switches to a payment body with the product image, card details
 * and payment method, and the next tap passes the typed password to the caller. createView
 * inflates the layout and caches each child view in a nullable field, so every setter here does
 * nothing until createView has run. Dismissing the sheet clears the password and the payment texts
 * through reset.
 */
package br.com.bb.oewallet.ui.component

import android.app.Activity
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.Fragment

import br.com.bb.oewallet.R
import br.com.bb.oewallet.entity.ContaCartaoDisponivel

class BottomDialogBuy(context: Activity) : SuperSheetPopup(context) {
    init {
        Fragment()
    }

    private var llConfirm: ViewGroup? = null
    private var llChangeCard: ViewGroup? = null
    private var llBodyPrePayment: ViewGroup? = null
    private var llBodyPayment: ViewGroup? = null
    private var textButton: TextView? = null
    private var edtPassword: EditText? = null
    private var imgProduct: ImageView? = null
    private var tvProduct: TextView? = null
    private var tvCardInfo: TextView? = null
    private var tvPaymentMethod: TextView? = null
    private var tvTitle: TextView? = null
    private var pbLoad: ProgressBar? = null
    /**
     * Caption read from the layout when it is inflated, so show can restore it after an earlier
     * run renamed the button to the confirm text.
     */
    private var textButtonDefault: CharSequence? = null

    override fun createView(): View {
        val viewLayout = LayoutInflater.from(context).inflate(R.layout.bottom_dialog_pre_buy, null)
        llConfirm = viewLayout.findViewById(R.id.ll_confirm)
        llChangeCard = viewLayout.findViewById(R.id.ll_change_card)
        llBodyPrePayment = viewLayout.findViewById(R.id.ll_body_pre_payment)
        llBodyPayment = viewLayout.findViewById(R.id.ll_body_payment)
        textButton = viewLayout.findViewById(R.id.text_button)
        textButtonDefault = textButton?.text
        edtPassword = viewLayout.findViewById(R.id.edt_password)
        imgProduct = viewLayout.findViewById(R.id.img_product)
        tvProduct = viewLayout.findViewById(R.id.tv_product)
        tvCardInfo = viewLayout.findViewById(R.id.tv_card_info)
        tvPaymentMethod = viewLayout.findViewById(R.id.tv_payment_method)
        tvTitle = viewLayout.findViewById(R.id.tv_title)
        pbLoad = viewLayout.findViewById(R.id.pb_load)
        return viewLayout
    }

    /**
     * Each call returns the sheet to the pre-payment stage and rewires both listeners, so a reused
     * dialog starts again from the first step.
     */
    fun show(contaCartaoDisponivel: ContaCartaoDisponivel, image: Bitmap, clickConfirm: (password: String) -> Unit, clickChangeCard: () -> Unit) {
        super.show()
        tvTitle?.text = "Suas compras serão vinculadas ao seu cartão ${contaCartaoDisponivel.valorTipoCaractere}"
        changeToPrePayment()
        textButton?.text = textButtonDefault

        // The first tap shows the payment body and then replaces this same listener, so only the
        // second and later taps reach clickConfirm.
        llConfirm?.setOnClickListener {
            changeToPayment(contaCartaoDisponivel, image)
            textButton?.text = "CONFIRMAR COMPRA"
            llConfirm?.setOnClickListener {
                // Sends the password as currently typed; the field is cleared only when the sheet
                // is dismissed.
                clickConfirm(edtPassword?.text.toString())
            }
        }

        llChangeCard?.setOnClickListener {
            clickChangeCard()
        }

        // Runs reset on dismissal, so reopening doesn't show the previous password, image or card
        // details.
        super.mBottomSheetDialog.setOnDismissListener {
            reset()
        }
    }

    fun changeToPrePayment() {
        llBodyPayment?.visibility = View.GONE
        llBodyPrePayment?.visibility = View.VISIBLE
    }

    /**
     * Fills the payment body before showing it: the product line gets the card type text, and the
     * card line gets the personalized name.
     */
    fun changeToPayment(contaCartaoDisponivel: ContaCartaoDisponivel, image: Bitmap) {
        imgProduct?.setImageBitmap(image)

        tvProduct?.text = contaCartaoDisponivel.valorTipoCaractere
        tvCardInfo?.text = contaCartaoDisponivel.nomePessoaPersonalizado
        tvPaymentMethod?.text = context.getString(R.string.debit_in_invoice)
        llBodyPayment?.visibility = View.VISIBLE
        llBodyPrePayment?.visibility = View.GONE
    }

    /**
     * Passing true makes the progress bar visible; false removes it from the layout.
     */
    fun collapseLoad(collapse: Boolean) {
        pbLoad?.visibility = if (collapse) View.VISIBLE else View.GONE
    }

    /**
     * Clears only the password and the payment-stage contents; the next show restores the title
     * and button caption.
     */
    private fun reset() {
        edtPassword?.text?.clear()
        imgProduct?.setImageDrawable(null)
        tvProduct?.text = ""
        tvCardInfo?.text = ""
        tvPaymentMethod?.text = ""
    }
}
