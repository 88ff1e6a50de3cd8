/*
 * Integer ids of string resources, one constant per string, passed to Android APIs such as
 * getString or Toast.makeText in place of the text itself.
 */
package br.com.bb.android.reactnative;

public final class R$string {

    public static final int api_ok = 2131886165;
    public static final int app_full_name = 2131886193;
    public static final int app_rating_encourage_message = 2131886225;
    public static final int app_rating_encourage_negative = 2131886226;
    public static final int app_rating_encourage_neutral = 2131886227;
    public static final int app_rating_encourage_positive = 2131886228;
    public static final int atencao = 2131886242;
    public static final int cancel = 2131886273;
    public static final int debugger_dialog_msg = 2131886419;
    public static final int erro = 2131886489;
    /**
     * Shares its name with the R.string.error_treat_urlscheme id that ExternalCallRouteActivity
     * shows in a short Toast when starting ReactNativeActivity throws.
     */
    public static final int error_treat_urlscheme = 2131886505;
    public static final int fb_location = 2131886537;
    public static final int fb_msg_location = 2131886538;
    public static final int folder_assets_bundles = 2131886554;
    public static final int liberar_taa = 2131886649;
    public static final int logar_bb = 2131886665;
    public static final int mensagem_app_to_app = 2131886695;
    public static final int mensagem_erro_app_to_app = 2131886696;
    public static final int msg_error_app_to_app_906 = 2131886735;
    public static final int requisitante_nao_identificado = 2131886942;
    public static final int rooted_dialog_msg = 2131886947;

}
