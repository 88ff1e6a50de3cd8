/*
 * Walks the Open Banking screens for a client whose login is done in the set-up by a Session built
 * with card and wallet credentials. Each test opens activities with Session.open and polls with
 * waitUntil until the data loaded from the server is on screen. The counts asserted are three
 * institutions, two purposes, three then two received consents, two transmitted consents and four
 * cards. Bottom sheets are shown as dialogs, so confirm and find look for their buttons in the
 * latest dialog rather than in the activity. The detail field keeps the controller of the last
 * received-consent screen, so one test can recreate it for a rotation.
 */
package br.com.bb.oewallet.ui;

import static br.com.bb.oewallet.Session.open;
import static br.com.bb.oewallet.Session.showing;
import static br.com.bb.oewallet.Session.waitUntil;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.bb.oewallet.AppTestRunner;
import br.com.bb.oewallet.Device;
import br.com.bb.oewallet.R;
import br.com.bb.oewallet.Session;
import br.com.bb.oewallet.StartRunner;

import backend.BackendServer;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/**
 * Open Banking from the profile, against the backend stand-in, for a client logged in in the
 * set-up: a new consent, the received and transmitted consents, and the SMS challenge of a
 * transmission and the consent it saves for the client's receiver.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OpenBankingTest {

    /** The received consent's detail screen that detail opened last. */
    private ActivityController<OpenBankingDetalharRecebidoConsentimentoActivity> detail;

    @Before
    public void login() throws Exception {
        Device.prepare();
        BackendServer.start();
        // The Session only performs the login here, and the tests do not keep it.
        new Session("4984000011112222", "112233", "246810");
    }

    @After
    public void stop() throws Exception {
        BackendServer.stop();
    }

    @Test
    public void aNewConsentIsRegisteredAndAuthorisedOnlyWithAPeriodChosen() throws Exception {
        OpenBankingNovoConsentimentoActivity activity = open(OpenBankingNovoConsentimentoActivity.class, new Intent());
        ListView institutions = activity.findViewById(R.id.lvInstituicao);
        // Waits for the institution list to be filled with three entries before the first is
        // tapped.
        waitUntil(() -> institutions.getAdapter() != null && institutions.getAdapter().getCount() == 3);
        institutions.performItemClick(null, 0, 0);
        waitUntil(() -> showing(activity, NovoConsentimentoCompartilhamentoDadosFragment.class));
        LinearLayout purposes = activity.findViewById(R.id.llObjetivos);
        // Both purposes must be added to the layout before the first is tapped.
        waitUntil(() -> purposes.getChildCount() == 2);
        purposes.getChildAt(0).performClick();
        waitUntil(() -> showing(activity, NovoConsentimentoFinalidadeFragment.class));
        waitUntil(() -> ((LinearLayout) activity.findViewById(R.id.llFinalidades)).getChildCount() > 0);
        // The purpose step advances only once at least one item has been added to the list.
        activity.findViewById(R.id.btnFinalidadeAvancar).performClick();
        waitUntil(() -> showing(activity, NovoConsentimentoTempoFragment.class));
        // A custom period with no date chosen is refused with a toast, and the test stays on the
        // period step.
        activity.findViewById(R.id.rbPersonalizado).performClick();
        activity.findViewById(R.id.btnTempoAvancar).performClick();
        assertEquals("Selecione uma data entre 6 e 12 meses", ShadowToast.getTextOfLatestToast());
        // Choosing 12 months falls within the stated 6-to-12 range, so the summary step follows.
        activity.findViewById(R.id.rb12Meses).performClick();
        activity.findViewById(R.id.btnTempoAvancar).performClick();
        waitUntil(() -> showing(activity, NovoConsentimentoResumoFragment.class));
        activity.findViewById(R.id.btnResumoConsentimentoConfirmar).performClick();

        Intent next = StartRunner.awaitNext(activity);
        assertEquals(OpenBankingRecepcaoFinalizadaActivity.class.getName(), next.getComponent().getClassName());
        OpenBankingRecepcaoFinalizadaActivity done = open(OpenBankingRecepcaoFinalizadaActivity.class, next);
        // The success layout appears only after the registration call returns.
        waitUntil(() -> done.findViewById(R.id.llSucessoRecepcao).getVisibility() == View.VISIBLE);
        // received() reopens the manage screen and counts the rows in its received list.
        assertEquals(3, received());
    }

    @Test
    public void aReceivedConsentIsRenewedAndAnotherRevoked() throws Exception {
        // The renew button opens a bottom sheet, and idling lets the sheet show before the
        // rotation.
        detail(0).findViewById(R.id.btnRenovar).performClick();
        StartRunner.idle();
        // A rotation with the sheet open brings the sheet back, and it closes as before.
        OpenBankingDetalharRecebidoConsentimentoActivity renewed = detail.recreate().get();
        // The left sheet button closes the sheet without renewing, so the renew button must show
        // again.
        confirm(renewed, R.id.btnEsquerdaDefaultBS);
        waitUntil(() -> renewed.findViewById(R.id.btnRenovar).isShown());
        renewed.findViewById(R.id.btnRenovar).performClick();
        // The right button confirms the renewal, and OK closes the result sheet, after which the
        // screen finishes.
        confirm(renewed, R.id.btnDireitaDefaultBS);
        confirm(renewed, R.id.btnOkDefaultBS);
        waitUntil(renewed::isFinishing);
        // Renewing leaves the number of active received consents unchanged.
        assertEquals(3, received());

        OpenBankingDetalharRecebidoConsentimentoActivity revoked = detail(1);
        // Revoking the second consent goes through the same confirm-then-OK pair and removes one
        // row from the list.
        revoked.findViewById(R.id.btnRevogar).performClick();
        confirm(revoked, R.id.btnDireitaDefaultBS);
        confirm(revoked, R.id.btnOkDefaultBS);
        waitUntil(revoked::isFinishing);
        assertEquals(2, received());
    }

    @Test
    public void anInactiveReceivedConsentShowsItsAfternoonStartIn24HourForm() throws Exception {
        ConsentimentoRecebidoInativoActivity inactive = open(ConsentimentoRecebidoInativoActivity.class, new Intent());
        RecyclerView list = inactive.findViewById(R.id.rv_consentimento_recebido);
        // The inactive list holds one consent, whose row opens the detail screen.
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        OpenBankingDetalharRecebidoConsentimentoActivity detail = open(OpenBankingDetalharRecebidoConsentimentoActivity.class, StartRunner.awaitNext(inactive));
        TextView start = detail.findViewById(R.id.tvDataDetalhar);
        // Waits for the start date to be filled, then expects the afternoon hour as 14 rather than
        // 02.
        waitUntil(() -> start.getText().length() > 0);
        // Created 2025-05-20T14:00:00Z.
        assertEquals("20/05/25 - 14:00", start.getText().toString());
    }

    @Test
    public void aTransmittedConsentIsRevoked() throws Exception {
        OpenBankingGerenciarCompartilhamentoActivity manage = open(OpenBankingGerenciarCompartilhamentoActivity.class, new Intent());
        ((androidx.viewpager.widget.ViewPager) manage.findViewById(R.id.pager_compartilhamento)).setCurrentItem(1);
        RecyclerView list = manage.findViewById(R.id.rv_consentimento_transmitido);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        OpenBankingDetalharConsentimentoActivity detail = open(OpenBankingDetalharConsentimentoActivity.class, StartRunner.awaitNext(manage));
        waitUntil(() -> detail.findViewById(R.id.btn_revogar_transmissao).isShown());
        detail.findViewById(R.id.btn_revogar_transmissao).performClick();
        // btn_atualizar is the button of the revocation sheet that confirms the revocation.
        confirm(detail, R.id.btn_atualizar);
        // Waits until the term text reads the "encerrado" string, which shows the revocation has
        // taken effect.
        waitUntil(() -> detail.getString(R.string.encerrado).equals(((TextView) detail.findViewById(R.id.tv_prazo_compartilhamento_revogado)).getText().toString()));

        OpenBankingGerenciarCompartilhamentoActivity again = open(OpenBankingGerenciarCompartilhamentoActivity.class, new Intent());
        ((androidx.viewpager.widget.ViewPager) again.findViewById(R.id.pager_compartilhamento)).setCurrentItem(1);
        RecyclerView active = again.findViewById(R.id.rv_consentimento_transmitido);
        // A fresh manage screen lists one fewer transmitted consent.
        waitUntil(() -> active.getAdapter() != null && active.getAdapter().getItemCount() == 1);
    }

    @Test
    public void theSmsChallengeRefusesAnEmptyAndAWrongCodeThenTheRightOneSharesTheChosenCard() throws Exception {
        // Hands two phones and a session cookie to Session.transmission before the SMS flow is
        // opened.
        Session.transmission(List.of("(61) 99876-5432", "(61) 3333-4444"), "JSESSIONID=opb-1");
        OpenBankingValidacaoSmsActivity activity = open(OpenBankingValidacaoSmsActivity.class, new Intent());
        waitUntil(() -> showing(activity, ListaCelularesOpenBankingFragment.class));
        RecyclerView list = activity.findViewById(R.id.rvCelularesOpb);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Tapping a phone opens the code sheet in a dialog, which is why its views are found
        // through find.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitUntil(() -> find(activity, R.id.btnCodigoConfirmar) != null);
        typingTime();
        find(activity, R.id.btnCodigoConfirmar).performClick();
        // An empty code is caught locally and reported as an error on the EditText.
        assertEquals("Código deve conter 6 dígitos", ((EditText) find(activity, R.id.edtCodigoSms)).getError().toString());
        ((EditText) find(activity, R.id.edtCodigoSms)).setText("000000");
        // A six-digit code the server rejects leads to the error fragment.
        find(activity, R.id.btnCodigoConfirmar).performClick();
        waitUntil(() -> showing(activity, OpenBankingErroSmsFragment.class));

        // A new activity instance restarts the flow, and this time the code is one the server
        // accepts.
        OpenBankingValidacaoSmsActivity again = open(OpenBankingValidacaoSmsActivity.class, new Intent());
        RecyclerView phonesAgain = again.findViewById(R.id.rvCelularesOpb);
        waitUntil(() -> phonesAgain.getAdapter() != null && phonesAgain.getAdapter().getItemCount() == 2);
        phonesAgain.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitUntil(() -> find(again, R.id.edtCodigoSms) != null);
        typingTime();
        ((EditText) find(again, R.id.edtCodigoSms)).setText("765432");
        find(again, R.id.btnCodigoConfirmar).performClick();
        waitUntil(() -> showing(again, DadosOpenBankingFragment.class));

        again.findViewById(R.id.btnTransmissaoAvancar).performClick();
        waitUntil(() -> showing(again, CartoesOpenBankingFragment.class));
        RecyclerView cards = again.findViewById(R.id.rvCartoesOpenbanking);
        waitUntil(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 4);
        // Advancing before any card is checked raises a sheet that its OK button dismisses.
        again.findViewById(R.id.btnCartoesAvancar).performClick();
        confirm(again, R.id.btnOkDefaultBS);
        // A card checked by its row, then unchecked by its box, is not shared.
        cards.findViewHolderForAdapterPosition(0).itemView.performClick();
        cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cbCartao).performClick();
        // Only this second card stays checked, so the summary lists a single card.
        cards.findViewHolderForAdapterPosition(1).itemView.performClick();
        again.findViewById(R.id.btnCartoesAvancar).performClick();
        waitUntil(() -> showing(again, ResumoOpenBankingFragment.class));
        assertEquals(1, ((RecyclerView) again.findViewById(R.id.rvResumoCartoes)).getAdapter().getItemCount());
        assertEquals("Cooperativa Vale Verde", ((TextView) again.findViewById(R.id.tvReceptoraResumo)).getText().toString());
        again.findViewById(R.id.btnResumoConfirmar).performClick();
        // Confirming the summary starts an ACTION_VIEW intent instead of another screen of the
        // app.
        assertEquals(Intent.ACTION_VIEW, StartRunner.awaitNext(again).getAction());
        OpenBankingGerenciarCompartilhamentoActivity manage = open(OpenBankingGerenciarCompartilhamentoActivity.class, new Intent());
        RecyclerView transmitted = manage.findViewById(R.id.rv_consentimento_transmitido);
        waitUntil(() -> transmitted.getAdapter() != null && transmitted.getAdapter().getItemCount() == 3);
        // The new consent lists under the client's receiver.
        transmitted.scrollToPosition(2);
        // Idling lays out the scrolled list, so the holder at position 2 exists when it is read.
        StartRunner.idle();
        assertEquals("Cooperativa Vale Verde", ((TextView) transmitted.findViewHolderForAdapterPosition(2).itemView
                .findViewById(R.id.tv_nome_banco_consentimento)).getText().toString());
    }

    /**
     * Builds the detail screen with Robolectric.buildActivity instead of Session.open, so its
     * controller can be stored in the detail field for recreate. Waits until the list has more
     * rows than the position asked for, then until the renew button shows.
     */
    private OpenBankingDetalharRecebidoConsentimentoActivity detail(int position) {
        OpenBankingGerenciarCompartilhamentoActivity manage = open(OpenBankingGerenciarCompartilhamentoActivity.class, new Intent());
        RecyclerView list = manage.findViewById(R.id.rv_consentimento_recebido);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        this.detail = Robolectric.buildActivity(OpenBankingDetalharRecebidoConsentimentoActivity.class, StartRunner.awaitNext(manage)).setup();
        OpenBankingDetalharRecebidoConsentimentoActivity detail = this.detail.get();
        waitUntil(() -> detail.findViewById(R.id.btnRenovar).isShown());
        return detail;
    }

    /** How many active received consents the list shows. */
    private int received() {
        OpenBankingGerenciarCompartilhamentoActivity manage = open(OpenBankingGerenciarCompartilhamentoActivity.class, new Intent());
        RecyclerView list = manage.findViewById(R.id.rv_consentimento_recebido);
        // Waits for at least one row, so this never returns zero. An empty list would keep it
        // polling.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list.getAdapter().getItemCount();
    }

    /** Taps the button of the sheet on top once it shows. */
    private static void confirm(Activity activity, int button) {
        // The button is looked up again on each poll, because the sheet's dialog may not exist
        // yet.
        waitUntil(() -> find(activity, button) != null && find(activity, button).isShown());
        find(activity, button).performClick();
        StartRunner.idle();
    }

    /** The user reads the sheet before typing: its delayed focus request runs first. */
    private static void typingTime() {
        // Moving the main looper's clock forward 100 ms runs any tasks posted with delays of up to
        // that length.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    private static View find(Activity activity, int id) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Returns null when there is no dialog or the latest one is not showing, so waitUntil
        // keeps polling instead of clicking a closed sheet.
        return dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
    }
}
