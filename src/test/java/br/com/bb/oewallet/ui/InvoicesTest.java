/*
 * Exercises the invoices list in Home: listing both card accounts' invoices, a closed invoice's
 * bank slip, summary, receipt, charges and PDF export, then the debit-in-account payment form with
 * scheduling, cancelling, capping and refused confirmations. Each test logs in to Home on
 * InvoicesFragment and expands every month first, so all eight invoice rows are on screen. Views
 * are found by walking the decor views of the activity and of the latest dialog while it shows:
 * shown collects visible views by id, text finds the first TextView holding a string, and row
 * climbs from a view to the RecyclerView child around it. withText idles up to 100 times, so it
 * both waits for loads and asserts presence. The h2000dp screen height keeps long lists laid out,
 * so rows lower down exist as views to find.
 */
package br.com.bb.oewallet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import br.com.bb.oewallet.AppTestRunner;
import br.com.bb.oewallet.Device;
import br.com.bb.oewallet.R;
import br.com.bb.oewallet.Session;
import br.com.bb.oewallet.StartRunner;

import backend.BackendServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.FormatStyle;

/**
 * The invoices in Home after the card login, against the backend stand-in (first client): every
 * card account's invoices, a month's summary and transactions, its charges, PDF and bank slip, and
 * payments scheduled, cancelled and refused.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "h2000dp")
public class InvoicesTest {

    /**
     * This is Home as logIn leaves it, already on InvoicesFragment with every month expanded; pay
     * and openMonths both act on it.
     */
    private HomeActivity home;

    @Before
    public void logIn() throws Exception {
        Device.prepare();
        BackendServer.start();
        home = Session.home(InvoicesFragment.class.getName());
        // This runs last because the months it expands only exist once the list has loaded from
        // the server.
        openMonths();
    }

    @After
    public void stop() throws Exception {
        // As an @After method this runs even when a test fails, so the next test starts with a new
        // server.
        BackendServer.stop();
    }

    @Test
    public void everyInvoiceIsListedAndAClosedOneShowsItsBankSlipTransactionsChargesAndPdf() throws Exception {
        // Paid, closed, open and future invoices of both card accounts.
        for (String total : new String[] {"297,35", "918,58", "422,60", "639,90", "82,40", "852,34", "184,90", "298,90"}) {
            withText(home, total);
        }
        // Eight rows means every invoice, future ones included, is expanded; the reload wait in
        // the scheduling test relies on the same count.
        assertEquals(8, shown(home, R.id.item_invoice_tv_card).size());

        // The row's payment button opens a dialog of payment ways, and shown lists the dialog's
        // views first, so get(0) picks its button.
        row(home, "918,58").findViewById(R.id.item_invoice_btn_payment).performClick();
        StartRunner.idle();
        shown(home, R.id.btnGerarBoleto).get(0).performClick();
        BarcodeActivity slip = (BarcodeActivity) StartRunner.open(StartRunner.awaitNext(home));
        // The typeable line is found by its fixed opening digits, and it is also the view clicked
        // below to copy it.
        TextView line = (TextView) withText(slip, "00190.");
        assertNotNull(((ImageView) slip.findViewById(R.id.iv_barcode)).getDrawable());
        assertTrue(((TextView) slip.findViewById(R.id.tv_valor_saldo_a_pagar)).getText().toString().contains("918,58"));
        // Clicking copies the line to the clipboard with the dots and spaces removed, and the 47
        // characters checked are what is left.
        line.performClick();
        StartRunner.idle();
        String copied = slip.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
        assertEquals(line.getText().toString().replaceAll("[. ]", ""), copied);
        assertEquals(47, copied.length());

        // Clicking the row itself, not its payment button, opens the month's summary.
        row(home, "918,58").performClick();
        Intent opened = StartRunner.awaitNext(home);
        InvoiceSummaryActivity month = (InvoiceSummaryActivity) StartRunner.open(opened);
        withText(month, "137,79");
        // The receipt is reached by clicking the transaction's row in the summary list.
        row(month, "SUPERMERCADO BOM PRECO").performClick();
        // The invoice's transaction opens its receipt, found among the invoices (not in the timeline).
        ReceiptActivity receipt = (ReceiptActivity) StartRunner.open(StartRunner.awaitNext(month));
        withText(receipt, "432,18");
        assertEquals("SUPERMERCADO BOM PRECO", ((TextView) receipt.findViewById(R.id.tv_nome_compra)).getText().toString());

        // Menu items are clicked through the shadow, and each one starts a new activity that the
        // test opens itself.
        shadowOf(month).clickMenuItem(R.id.menu_cobrancas);
        InvoiceChargesActivity charges = (InvoiceChargesActivity) StartRunner.open(StartRunner.awaitNext(month));
        withText(charges, "14.50 %");
        withText(charges, "13.90 %");

        shadowOf(month).clickMenuItem(R.id.menu_exportStateReport);
        // Export writes the PDF to the app's Downloads folder and offers it through a chooser
        // wrapping a PDF-typed intent.
        Intent chooser = StartRunner.awaitNext(month);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("application/pdf", chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getType());
        File[] pdfs = month.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).listFiles();
        // Exactly one file is expected, which holds because each test starts with a new app whose
        // folder is empty.
        assertEquals(1, pdfs.length);
        // ISO_8859_1 maps every byte to one char, so the binary PDF reads without decoding errors
        // and both its header and its text can be searched.
        String pdf = new String(Files.readAllBytes(pdfs[0].toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains("SUPERMERCADO BOM PRECO"));
    }

    @Test
    public void aPaymentConfirmedForALaterDayIsScheduledThenCancelled() throws Exception {
        // The day is a week ahead so the payment is scheduled rather than made now, and it is
        // formatted in the medium localized style the confirmation uses.
        LocalDate day = LocalDate.now().plusDays(7);
        String date = day.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM));
        Intent payment = pay("422,60");
        InvoicePaymentActivity form = (InvoicePaymentActivity) StartRunner.open(payment);
        withText(form, "422,60");
        ((EditText) form.findViewById(R.id.et_valor)).setText("10000");
        form.findViewById(R.id.layout_botao_data_pagamento).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are 0-based while LocalDate's are 1-based, hence getMonthValue() - 1.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The first continue shows the confirmation with the chosen date, and the second submits
        // it to the server.
        form.findViewById(R.id.btn_continuar).performClick();
        withText(form, form.getString(R.string.confirmar));
        withText(form, date);
        form.findViewById(R.id.btn_continuar).performClick();
        // Submitting is asynchronous, so this idles up to 100 times until the form finishes.
        for (int i = 0; i < 100 && !form.isFinishing(); i++) {
            StartRunner.idle();
        }
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        // Back in the invoices, which load again.
        shadowOf(home).receiveResult(payment, Activity.RESULT_OK, null);
        withText(home, home.getString(R.string.msg_pgto_fatura_incluido));
        // The reload first drops the list, so this idles until the row count leaves 8 and then
        // expands the months again.
        for (int i = 0; i < 100 && shown(home, R.id.item_invoice_tv_card).size() == 8; i++) {
            StartRunner.idle();
        }
        openMonths();

        form = (InvoicePaymentActivity) StartRunner.open(pay("422,60"));
        // The schedules button lists the scheduled payments with checkboxes, and the one just
        // added makes three.
        form.findViewById(R.id.btn_agendamentos).performClick();
        withText(form, date);
        assertEquals(3, shown(form, R.id.checkbox).size());
        // Clicking the scheduled payment asks for confirmation in an alert, and its positive
        // button deletes it.
        row(form, date).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        withText(form, form.getString(R.string.msg_pagamento_excluido));
        // Reopening the list reads it again, so two rows and no row with the date show the
        // deletion took effect.
        form.findViewById(R.id.btn_agendamentos).performClick();
        StartRunner.idle();
        assertEquals(2, shown(form, R.id.checkbox).size());
        assertNull(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), date));
    }

    @Test
    public void anAmountAboveTheInvoiceIsReducedAndTheServersRefusalsAreShown() throws Exception {
        Intent payment = pay("918,58");
        InvoicePaymentActivity form = (InvoicePaymentActivity) StartRunner.open(payment);
        withText(form, "918,58");
        EditText amount = form.findViewById(R.id.et_valor);
        // The amount is above the invoice, so continue puts the invoice total in the field and
        // stays on the form without adding the confirmation fragment.
        amount.setText("200000");
        form.findViewById(R.id.btn_continuar).performClick();
        StartRunner.idle();
        assertEquals("918,58", amount.getText().toString());
        assertNull(form.getSupportFragmentManager().findFragmentByTag("InvoicePaymentConfirmationFragment"));
        // An emptied field does not go on.
        amount.setText("");
        form.findViewById(R.id.btn_continuar).performClick();
        StartRunner.idle();
        assertNull(form.getSupportFragmentManager().findFragmentByTag("InvoicePaymentConfirmationFragment"));
        // Zero gets past the form to the confirmation, and the refusal message comes back only
        // after submitting.
        amount.setText("0");
        assertRefused(form, "Informe o valor do pagamento.");

        // A fresh form is opened for the same invoice; the row holding 98765 is chosen before
        // confirming, and the refusal is about the balance.
        form = (InvoicePaymentActivity) StartRunner.open(payment);
        withText(form, "918,58");
        row(form, "98765").performClick();
        ((EditText) form.findViewById(R.id.et_valor)).setText("50000");
        assertRefused(form, "Saldo insuficiente na conta.");
    }

    /**
     * It confirms twice, waits for the message and checks that the form stays open after the
     * refusal.
     */
    private static void assertRefused(InvoicePaymentActivity form, String message) {
        form.findViewById(R.id.btn_continuar).performClick();
        withText(form, form.getString(R.string.confirmar));
        form.findViewById(R.id.btn_continuar).performClick();
        withText(form, message);
        assertFalse(form.isFinishing());
    }

    // A month with a future invoice starts collapsed: opens every month.
    private void openMonths() {
        // This waits for the list to load before counting month headers.
        withText(home, "918,58");
        // The counts are read again on every pass because expanding a month changes both the rows
        // and the views that are shown.
        for (int i = 0; i < shown(home, R.id.tv_mes_ano).size(); i++) {
            int invoices = shown(home, R.id.item_invoice_tv_card).size();
            // Clicking a month toggles it; if the row count dropped, the month had been open and
            // was collapsed, so it is clicked again to reopen it.
            row(shown(home, R.id.tv_mes_ano).get(i)).performClick();
            StartRunner.idle();
            if (shown(home, R.id.item_invoice_tv_card).size() < invoices) {
                row(shown(home, R.id.tv_mes_ano).get(i)).performClick();
                StartRunner.idle();
            }
        }
    }

    /** Chooses the debit in account for the listed invoice with this total; returns the intent started. */
    private Intent pay(String total) {
        row(home, total).findViewById(R.id.item_invoice_btn_payment).performClick();
        StartRunner.idle();
        shown(home, R.id.btnDebitarConta).get(0).performClick();
        return StartRunner.awaitNext(home);
    }

    /** The shown views with this id, in the dialog on top first, then on the screen. */
    private static List<View> shown(Activity activity, int id) {
        List<View> found = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Dialog views go first, so callers taking get(0) reach a button in the dialog on top
        // before one on the screen behind it.
        if (dialog != null && dialog.isShowing()) found.addAll(shown(dialog.getWindow().getDecorView(), id));
        found.addAll(shown(activity.getWindow().getDecorView(), id));
        return found;
    }

    private static List<View> shown(View view, int id) {
        List<View> found = new ArrayList<>();
        // Only visible views count here, and the search recurses into every child of a ViewGroup,
        // depth first.
        if (view.getId() == id && view.isShown()) found.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found.addAll(shown(((ViewGroup) view).getChildAt(i), id));
        }
        return found;
    }

    /** The list row (a RecyclerView's child) holding the text. */
    private static View row(Activity activity, String part) {
        return row(withText(activity, part));
    }

    private static View row(View view) {
        // This climbs until the parent is a RecyclerView; a view that is in none fails with an
        // exception once the parent is no longer a View.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Idles until a text view holds the text, in the dialog on top or on the screen. */
    private static TextView withText(Activity activity, String part) {
        // There are up to 100 tries with an idle between them, and the error names the activity
        // where the text never appeared.
        for (int i = 0; i < 100; i++) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView found = dialog != null && dialog.isShowing() ? text(dialog.getWindow().getDecorView(), part) : null;
            if (found == null) found = text(activity.getWindow().getDecorView(), part);
            if (found != null) return found;
            StartRunner.idle();
        }
        throw new AssertionError("\"" + part + "\" not shown on " + activity.getClass().getSimpleName());
    }

    // Hidden views count too: a snackbar's layout stays invisible until its animation runs.
    private static TextView text(View view, String part) {
        // This returns the first match in depth-first order, so a text found in an earlier view
        // hides later ones.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(part)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = text(((ViewGroup) view).getChildAt(i), part);
                if (found != null) return found;
            }
        }
        return null;
    }
}
