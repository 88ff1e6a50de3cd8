/*
 * Tests the profile fragment and the screens it opens, for a client whose login is kept in the
 * session field. HomeActivity is opened with that login response as an extra, and the profile
 * fragment is shown on it. Other screens are opened directly and polled with waitUntil until the
 * server's data appears. The limits and changePassword helpers each run one submission, and the
 * caller then checks the result. count and text return sentinel values (-1 and null) while a view
 * is still missing, so polling conditions stay false instead of throwing. The password test ends
 * by logging in again through the session with the old and new passwords.
 */
package br.com.bb.oewallet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static br.com.bb.oewallet.Session.open;
import static br.com.bb.oewallet.Session.showing;
import static br.com.bb.oewallet.Session.waitUntil;

import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import br.com.bb.oewallet.AppTestRunner;
import br.com.bb.oewallet.Device;
import br.com.bb.oewallet.R;
import br.com.bb.oewallet.Session;
import br.com.bb.oewallet.StartRunner;
import br.com.bb.oewallet.http.response.RespostaLimiteAjuste;
import br.com.bb.oewallet.ui.util.EmailSwipeCallback;
import br.com.bb.oewallet.viewmodel.ProfileViewModel;

import backend.BackendServer;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The profile and the screens it opens, against the backend stand-in, for a client logged in by
 * card and wallet password through ClientRepository in the set-up.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ProfileTest {

    /**
     * Holds the login response that home() passes to Home, and the wallet id and walletLogin used
     * for direct logins.
     */
    private Session session;

    @Before
    public void login() throws Exception {
        Device.prepare();
        BackendServer.start();
        session = new Session("4984000011112222", "112233", "246810");
    }

    @After
    public void stop() throws Exception {
        BackendServer.stop();
    }

    @Test
    public void profileShowsPointsAndLimitsOpensEachEntryAndLogsOut() throws Exception {
        HomeActivity home = home();
        Fragment profile = StartRunner.showFragment(home, ProfileFragment.class.getName());
        // Waiting for the points balance makes sure the profile data has loaded before the view
        // model is read.
        waitUntil(() -> "12840".equals(text(home, R.id.tv_saldo_livelo)));
        // A provider on the fragment returns the same ProfileViewModel instance the fragment uses.
        // BigDecimal.equals also compares scale, so the expected value must be written "1830.5"
        // and not "1830.50".
        ProfileViewModel viewModel = new ViewModelProvider(profile).get(ProfileViewModel.class);
        assertEquals(new BigDecimal("1830.5"), ((RespostaLimiteAjuste) viewModel.getLimits().getValue()).getValorLimiteUtilizadoTotal());

        // The entries and opened arrays run in parallel: the button at index i must start the
        // class at index i, so both need the same order and length.
        int[] entries = {R.id.btn_limits, R.id.btn_alterar_senha, R.id.btn_ligue_para_nos, R.id.btn_taxa_cambio,
                R.id.btn_emails, R.id.btn_emergency_credit, R.id.btn_open_bank};
        Class<?>[] opened = {LimitsActivity.class, ChangePasswordActivity.class, PhonesActivity.class, TaxaCambioActivity.class,
                TermoEmailActivity.class, EmergencyCreditActivity.class, OpenBankingActivity.class};
        for (int i = 0; i < entries.length; i++) {
            home.findViewById(entries[i]).performClick();
            assertEquals(opened[i].getName(), StartRunner.awaitNext(home).getComponent().getClassName());
        }
        // The card contract: with no PDF viewer the screen says so; a viewer gets the stand-in's PDF.
        home.findViewById(R.id.btn_contratos).performClick();
        // With no activity resolving the PDF view intent, the screen shows its contract error
        // toast.
        assertEquals(home.getString(R.string.erro_contrato), ShadowToast.getTextOfLatestToast());
        // Registers an activity with a default-category ACTION_VIEW filter for application/pdf
        // over https, so the same tap now finds a viewer.
        ComponentName viewer = new ComponentName("viewer.pdf", "viewer.pdf.ViewActivity");
        IntentFilter pdf = new IntentFilter(Intent.ACTION_VIEW, "application/pdf");
        pdf.addCategory(Intent.CATEGORY_DEFAULT);
        pdf.addDataScheme("https");
        shadowOf(home.getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(home.getPackageManager()).addIntentFilterForActivity(viewer, pdf);
        home.findViewById(R.id.btn_contratos).performClick();
        // Session.fetch loads the intent's data URI and returns the content type first and the
        // body second.
        String[] contract = Session.fetch(StartRunner.awaitNext(home).getData());
        assertEquals("application/pdf", contract[0]);
        assertTrue(contract[1].startsWith("%PDF") && contract[1].contains("(Contrato de emissão e uso do cartão de crédito)"));

        // Logging out starts LoginActivity.
        home.findViewById(R.id.btn_sair).performClick();
        assertEquals(LoginActivity.class.getName(), StartRunner.awaitNext(home).getComponent().getClassName());
    }

    @Test
    public void aLimitBelowTheUsedAmountIsRefusedAnotherIsContractedAndTheAutomaticLimitTurnedOff() throws Exception {
        // The typed digits are read as cents: "600000" shows as 6.000,00 below, so "100000" is
        // 1.000,00, under the 1830.5 already used.
        limits(1, "100000");
        // The refusal comes as a dialog whose standard message view holds the server's text.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(android.R.id.message));
        assertEquals("O limite não pode ficar abaixo do valor já utilizado.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        LimitsActivity limits = limits(1, "600000");
        waitUntil(() -> showing(limits, LimitsChangeSuccessFragment.class));
        // Backing out of the success step finishes the screen with RESULT_OK.
        limits.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(limits).getResultCode());
        LimitsActivity again = open(LimitsActivity.class, new Intent().putExtra("limit_screen", 1));
        // Screen 1 reopened shows the contracted limit as the current one.
        waitUntil(() -> String.valueOf(text(again, R.id.tv_limite_atual)).endsWith("6.000,00"));

        LimitsActivity options = open(LimitsActivity.class, new Intent());
        // With no limit_screen extra, the screen shows the automatic-increase switch, which starts
        // checked.
        waitUntil(() -> ((CompoundButton) options.findViewById(R.id.sw_aumento_automativo)).isChecked());
        options.findViewById(R.id.sw_aumento_automativo).performClick();
        StartRunner.idle();
        // A new instance reads the switch state again, so unchecked means the change was kept.
        LimitsActivity reopened = open(LimitsActivity.class, new Intent());
        StartRunner.idle();
        assertFalse(((CompoundButton) reopened.findViewById(R.id.sw_aumento_automativo)).isChecked());
    }

    @Test
    public void emergencyCreditIsAsked() throws Exception {
        EmergencyCreditActivity activity = open(EmergencyCreditActivity.class, new Intent());
        waitUntil(() -> activity.findViewById(R.id.swt_emergency_credit).isShown());
        activity.findViewById(R.id.swt_emergency_credit).performClick();
        // The switch must be turned on before confirming for the request to be sent.
        activity.findViewById(R.id.btn_emergency_credit_confirm).performClick();
        waitUntil(() -> showing(activity, SucessoFragment.class));
        assertTrue(StartRunner.shows(activity, activity.getString(R.string.avaliacao_emergencial_credito_aderida)));
    }

    @Test
    public void anInvalidEmailIsRefusedAValidOneAddedThenRemovedAndPermissionsSent() throws Exception {
        TermoEmailActivity activity = open(TermoEmailActivity.class, new Intent());
        // The list starts with two addresses. count returns -1 until the list and its adapter
        // exist.
        waitUntil(() -> count(activity) == 2);
        activity.findViewById(R.id.btn_novo).performClick();
        waitUntil(() -> showing(activity, TermoEmailCadastroFragment.class));
        ((EditText) activity.findViewById(R.id.et_email)).setText("maria@semdominio");
        // An address with no dot in its domain is refused, and the screen shows the message
        // checked next.
        activity.findViewById(R.id.btn_continue).performClick();
        waitUntil(() -> StartRunner.shows(activity, "E-mail inválido."));
        ((EditText) activity.findViewById(R.id.et_email)).setText("maria.nova@correio.example");
        activity.findViewById(R.id.btn_continue).performClick();
        waitUntil(() -> showing(activity, SucessoFragment.class));
        // OK on the success screen returns to the list, now with the new address as a third row.
        activity.findViewById(R.id.btn_ok).performClick();
        waitUntil(() -> count(activity) == 3);

        RecyclerView list = activity.findViewById(R.id.rv_emails);
        // The swipe is simulated by calling onSwiped on a fresh callback with the third row. No
        // ItemTouchHelper is attached, yet the confirmation dialog still names the address.
        new EmailSwipeCallback().onSwiped(list.findViewHolderForAdapterPosition(2), ItemTouchHelper.LEFT);
        TextView question = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Deseja excluir o e-mail maria.nova@correio.example?", question.getText().toString());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> count(activity) == 2);

        // The banner extra makes the presentation fragment show first, and its advance button
        // leads to the address list.
        TermoEmailActivity banner = open(TermoEmailActivity.class, new Intent().putExtra("show_barner_extra", true));
        waitUntil(() -> showing(banner, TermoEmailApresentacaoFragment.class));
        banner.findViewById(R.id.btn_termo_email_avancar).performClick();
        waitUntil(() -> count(banner) == 2);
        banner.findViewById(R.id.btn_termo_autorizacao).performClick();
        waitUntil(() -> showing(banner, TermoEmailOpcoesFragment.class));
        // Accepting the term and then choosing not to receive sends the permission change that the
        // success message confirms.
        banner.findViewById(R.id.swt_aceitar_termo).performClick();
        banner.findViewById(R.id.btn_nao_desejo_receber).performClick();
        waitUntil(() -> showing(banner, SucessoFragment.class));
        assertTrue(StartRunner.shows(banner, banner.getString(R.string.mensagem_permissoes_alteradas_sucesso)));
    }

    @Test
    public void shortOrDifferingPasswordsAreRefusedHereAWrongOneByTheServerAndTheNewOneIsUsedAtTheNextLogin() throws Exception {
        ChangePasswordActivity activity = open(ChangePasswordActivity.class, new Intent());
        // A four-digit new password is refused locally.
        changePassword(activity, "246810", "1357", "1357");
        assertTrue(StartRunner.shows(activity, activity.getString(R.string.preencha_nova_senha_corretamente)));
        // Six-digit entries that do not match are refused locally.
        changePassword(activity, "246810", "135790", "135791");
        assertTrue(StartRunner.shows(activity, activity.getString(R.string.msg_senhas_nao_conferem)));
        // A wrong current password passes the local checks and is refused by the server.
        changePassword(activity, "111111", "135790", "135790");
        waitUntil(() -> StartRunner.shows(activity, "Senha atual inválida."));
        changePassword(activity, "246810", "135790", "135790");
        // A correct change finishes the screen and shows the success toast.
        waitUntil(activity::isFinishing);
        assertEquals("Senha alterada com sucesso.", ShadowToast.getTextOfLatestToast());

        // The old password no longer opens the wallet, and the new one does, checked through the
        // session's own login call.
        assertFalse(session.walletLogin(session.login.getWallet().getId(), "246810").isSuccessful());
        assertTrue(session.walletLogin(session.login.getWallet().getId(), "135790").isSuccessful());
    }

    private void changePassword(ChangePasswordActivity activity, String current, String password, String confirmation) {
        ((EditText) activity.findViewById(R.id.et_senha_atual)).setText(current);
        ((EditText) activity.findViewById(R.id.et_nova_senha)).setText(password);
        ((EditText) activity.findViewById(R.id.et_confirmar_nova_senha)).setText(confirmation);
        activity.findViewById(R.id.btn_alterar_senha).performClick();
        // Idling lets the validation messages or the request's result show before the caller
        // checks them.
        StartRunner.idle();
    }

    private LimitsActivity limits(int screen, String value) {
        // limit_screen picks which limit screen opens, and the value is typed once its advance
        // button shows.
        LimitsActivity activity = open(LimitsActivity.class, new Intent().putExtra("limit_screen", screen));
        waitUntil(() -> activity.findViewById(R.id.btn_avancar) != null && activity.findViewById(R.id.btn_avancar).isShown());
        ((EditText) activity.findViewById(R.id.et_limite_selecionado)).setText(value);
        activity.findViewById(R.id.btn_avancar).performClick();
        waitUntil(() -> showing(activity, LimitsEmergencyFragment.class));
        // The emergency question must contain the 19,90 fee before it is answered no.
        waitUntil(() -> String.valueOf(text(activity, R.id.tv_question)).contains("19,90"));
        activity.findViewById(R.id.btn_nao).performClick();
        waitUntil(() -> showing(activity, LimitsChangeSubmissionFragment.class));
        // The confirm button submits the change, and the outcome (refusal dialog or success) is
        // left for the caller to check.
        activity.findViewById(R.id.btn_confirm).performClick();
        StartRunner.idle();
        return activity;
    }

    private HomeActivity home() {
        // Home gets the login response stored by the set-up through the EXTRA_LOGIN_RESPONSE
        // extra.
        return open(HomeActivity.class, new Intent().putExtra("EXTRA_LOGIN_RESPONSE", session.login));
    }

    private static int count(FragmentActivity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_emails);
        // Returns -1 while the list or its adapter is missing, so a wait for a real count cannot
        // match too early.
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        // Returns null for a missing view. Callers use a literal's equals or String.valueOf, so
        // null never throws.
        return view == null ? null : view.getText().toString();
    }

}
