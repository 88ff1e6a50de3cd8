/*
 * Lets the user choose a month and year, hands it to the view model and opens the quotation entry
 * screen when the view model publishes a CotacaoDolar. onCreate fills the masked field with the
 * current month, wires the apply button and the calendar icon, then sets up the toolbar and the
 * observers. onStart asks the view model for the mci, and each mci it publishes sends a screen
 * tracking event. The view model's LiveData drive the progress bar, the error snackbar and the
 * navigation. The date picker is limited to the range between getMinDate and today.
 */
package br.com.bb.oewallet.ui

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import br.com.bb.oewallet.R
import br.com.bb.oewallet.core.ErrorResource
import br.com.bb.oewallet.extension.toDate
import br.com.bb.oewallet.extension.toMillis
import br.com.bb.oewallet.extension.toString
import br.com.bb.oewallet.http.response.CotacaoDolar
import br.com.bb.oewallet.ui.widget.SnackbarUtil
import br.com.bb.oewallet.viewmodel.TaxaCambioViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory
import com.santalu.maskedittext.MaskEditText
import java.util.Calendar
import javax.inject.Inject
import org.threeten.bp.LocalDate
import org.threeten.bp.Month

class TaxaCambioActivity : BaseActivity() {
    @Inject
    lateinit var factory: ViewModelFactory

    /**
     * The lazy delegate reads factory on the first access to viewModel, so factory must be
     * injected before subscribe or onStart touch viewModel.
     */
    private val viewModel: TaxaCambioViewModel by viewModels { factory}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_taxa_cambio)

        val calendar = findViewById<MaskEditText>(R.id.edt_calendar)
        val initialCalendar = Calendar.getInstance()
        val date = initialCalendar.time
        // The field always holds text in MM/yyyy form, so the day of the month never reaches the
        // view model.
        calendar.setText(date.toString("MM/yyyy"))

        findViewById<RelativeLayout>(R.id.btn_apply).setOnClickListener {
            val calendar = findViewById<MaskEditText>(R.id.edt_calendar)
            // The typed text is parsed back with the same MM/yyyy pattern, and if parsing yields
            // null the click does nothing.
            val dateNew = calendar.text.toString().toDate("MM/yyyy")
            dateNew?.let { dateNew ->
                viewModel.applyDate( dateNew.time)
            }
        }

        findViewById<AppCompatImageView>(R.id.ic_date)
            .setOnClickListener {
                // Only the month and year of the picked date survive the MM/yyyy format, so any
                // day in the same month gives the same text.
                val callback = DatePickerDialog.OnDateSetListener { _, year, month, day ->
                    val newCal = Calendar.getInstance()
                    newCal.set(Calendar.YEAR, year)
                    // DatePickerDialog reports months from 0 to 11, the same range as
                    // Calendar.MONTH, so the value is set without conversion.
                    newCal.set(Calendar.MONTH, month)
                    newCal.set(Calendar.DAY_OF_MONTH, day)
                    findViewById<MaskEditText>(R.id.edt_calendar).setText(newCal.time.toString("MM/yyyy"))
                }
                getDatePickerDialog(callback).show()
            }
        setupToolbar()
        subscribe()
    }

    override fun onStart() {
        super.onStart()
        viewModel.getMci()
    }

    internal fun getDatePickerDialog(callback: DatePickerDialog.OnDateSetListener): DatePickerDialog {
        val now = LocalDate.now()
        val dpd = DatePickerDialog(
            this, callback, now.year,
            now.monthValue - 1,
            now.dayOfMonth
        )
        // The bounds are set only when today is not earlier than the minimum, so the picker never
        // gets a minDate later than its maxDate.
        if (now.isAfter(getMinDate()) || now.isEqual(getMinDate())) {
            dpd.datePicker.minDate = getMinDate().toMillis()
            dpd.datePicker.maxDate = now.toMillis()
        }
        return dpd
    }

    // Earliest selectable date: 180 days ago, but never before initialDate()
    private fun getMinDate(): LocalDate {
        val now = LocalDate.now().minusDays(180L)
        return if (now.isAfter(initialDate())) {
            now
        } else {
            initialDate()
        }
    }

    private fun initialDate(): LocalDate {
        return LocalDate.of(2020, Month.FEBRUARY, 28)
    }

    private fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            // The title is replaced only when the launching intent carries a COTACAO_DOLAR
            // parcelable, otherwise the toolbar keeps its default title.
            val args = intent.extras
            if (args != null) {
                if (args.getParcelable<CotacaoDolar>("COTACAO_DOLAR") != null) {
                    title = getString(R.string.taxa_cambio)
                }
            }
        }
    }

    private fun subscribe(){
        // Each CotacaoDolar the view model publishes starts a new screen, passing it under the
        // same COTACAO_DOLAR key that setupToolbar checks.
        viewModel.successTaxaCambio.observe(this, Observer<CotacaoDolar> { cotacao ->
            val intent = Intent(this, LancamentoCotacaoDolarActivity::class.java)
            intent.putExtra("COTACAO_DOLAR", cotacao)
            startActivity(intent)
        })
        viewModel.load.observe(this, Observer<Boolean> { load ->
            findViewById<ProgressBar>(R.id.progress).visibility = if (load) View.VISIBLE else View.GONE
        })
        // The tracking event uses whatever url, mci and deviceNickname values are current, which
        // may still be null, and the snackbar is shown only if make returns one.
        viewModel.error.observe(this, Observer<String> { message ->
            sendEventToPiwik(
                "Erro"
                , message
                , viewModel.url.value
                , viewModel.mci.value
                , viewModel.deviceNickname.value
            )
            SnackbarUtil.make(
                findViewById<ConstraintLayout>(R.id.ll_body),
                ErrorResource.Snackbar(message)
            )?.show()
        })
        // Since onStart requests the mci on every start, a screen event may be sent each time the
        // activity returns to the foreground.
        viewModel.mci.observe(this, Observer<String> { mci ->
            sendScreenToPiwik(
                activityPath,
                getString(R.string.taxa_cambio),
                mci,
                viewModel.deviceNickname.value
            )
        })
    }
}
