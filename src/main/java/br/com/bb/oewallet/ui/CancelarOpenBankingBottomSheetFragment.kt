/*
 * Bottom sheet asking the user to confirm a cancellation: the keep button only dismisses, while
 * the confirm button dismisses and then notifies the optional listener. When started, it posts
 * work to run after layout that makes the sheet container fill the parent height and sets a 400dp
 * peek height.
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

class CancelarOpenBankingBottomSheetFragment(
    val listener: ResumoOpenBankingFragment.CancelarBottomSheetListener? = null
) : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bottom_sheet_cancelar_open_banking, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<AppCompatButton>(R.id.btnNaoCancelar).setOnClickListener {
            // Allowing state loss lets the dismissal go through even after the host's state is
            // saved.
            dismissAllowingStateLoss()
        }

        requireView().findViewById<AppCompatButton>(R.id.btnConfirmaCancelar).setOnClickListener {
            dismissAllowingStateLoss()
            // With no listener, confirming just closes the sheet.
            listener?.confirmouCancelamento()
        }
    }

    override fun onStart() {
        super.onStart()
        // Local copies let the null check smart-cast the fragment's dialog and view properties.
        val dialog = dialog
        if (dialog != null) {
            val view = view
            // Once laid out, stretch the sheet to full height with a 400dp peek
            view?.post {
                val parent = view.measuredHeight

                val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)

                (bottomSheet.layoutParams as? CoordinatorLayout.LayoutParams)?.apply {
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                }

                val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet).apply {
                    // 400dp is converted to pixels with the current display resources before it is
                    // set as the peek.
                    peekHeight = 400F.convertDpToPx(resources)
                }
            }
        }
    }

}
