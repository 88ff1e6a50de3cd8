/*
 * Provides a base bottom sheet with a shared layout, an OK button that closes it, and a sheet that
 * opens full height with a set peek height. onViewCreated wires the button and then calls the six
 * abstract text hooks in a fixed order, so subclasses only fill in content. onStart waits for
 * layout, then resizes the Material sheet container and sets its peek height from the height
 * property.
 */
package br.com.bb.oewallet.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.coordinatorlayout.widget.CoordinatorLayout

import br.com.bb.oewallet.R
import br.com.bb.oewallet.extension.convertDpToPx

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class DefaultBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.bottom_sheet_default, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // dismissAllowingStateLoss closes the sheet even after the host state has been saved,
        // where plain dismiss would throw.
        requireView().findViewById<AppCompatButton>(R.id.btnOkDefaultBS).setOnClickListener {
            dismissAllowingStateLoss()
        }

        //title
        setTitle()

        //header
        setHeader()

        //desc
        setDesc()

        //ok
        setBtnOkText()

        //btn esquerda
        setBtnEsquerdaText()

        //btn direita
        setBtnDireitaText()
    }

    override fun onStart() {
        super.onStart()

        val dialog = this.dialog
        dialog?.let {
            view?.let { view ->
                // Expands the sheet and sets its peek height once the view is laid out
                view.post {
                    view.measuredHeight
                    // Here it is the dialog, and design_bottom_sheet is the container that the
                    // Material library creates around this fragment's view.
                    val parent = it.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                    (parent.layoutParams as? CoordinatorLayout.LayoutParams)?.let {
                        // MATCH_PARENT lets the sheet grow to the full height of the coordinator
                        // instead of wrapping its content.
                        it.height = CoordinatorLayout.LayoutParams.MATCH_PARENT
                    }
                    val behaviour = BottomSheetBehavior.from(parent)
                    // The peek height comes from height, 300F unless changed, passed through
                    // convertDpToPx, so a change has to be made before onStart.
                    behaviour.peekHeight = height.convertDpToPx(resources)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    //region Abstract Methods

    abstract fun setTitle()
    abstract fun setHeader()
    abstract fun setDesc()
    abstract fun setBtnOkText()
    abstract fun setBtnEsquerdaText()
    abstract fun setBtnDireitaText()

    //endregion

    var height = 300F
        /**
         * JvmName renames the generated setter so it does not clash on the JVM with the explicit
         * setHeight(Float) below.
         */
        @JvmName("heightValue") set

    /**
     * This is the setter Java callers see for height, and it only matters if called before onStart
     * runs.
     */
    fun setHeight(height: Float) {
        this.height = height
    }
}
