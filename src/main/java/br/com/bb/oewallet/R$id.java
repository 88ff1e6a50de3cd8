/*
 * Integer IDs for views in the wallet app's layouts, among them buttons, text fields, an image, a
 * recycler view, a toolbar, loading views, a page indicator and a view pager. Each is a public
 * static final int with no state or behaviour. Code elsewhere refers to a view by one of these
 * names rather than by its number.
 */
package br.com.bb.oewallet;

/**
 * The values are distinct and rise in declaration order, so each one identifies exactly one view.
 * Any added or renamed entry needs a value that no other entry uses.
 */
public final class R$id {
  public static final int bottom_navigation_view = 2131361925;
  
  public static final int btn_acesso_senha = 2131361936;
  
  public static final int btn_cuponeira = 2131361938;
  
  public static final int btn_esqueci_senha = 2131361939;
  
  public static final int btn_excluir = 2131361940;
  
  public static final int btn_ok = 2131361945;
  
  public static final int btn_primary_qrcode = 2131361946;
  
  public static final int btn_secondary_qrcode = 2131361948;
  
  public static final int btn_suspender = 2131361950;
  
  public static final int constraint_layout_wallet = 2131362000;
  
  public static final int et_senha = 2131362102;
  
  public static final int iv_foto = 2131362218;
  
  public static final int ll_body = 2131362251;
  
  public static final int page_indicator = 2131362351;
  
  public static final int progress = 2131362377;
  
  public static final int recycler_view = 2131362391;
  
  public static final int toolbar = 2131362556;
  
  public static final int tv_biometria = 2131362575;
  
  public static final int tv_btn_suspender = 2131362576;
  
  public static final int tv_code = 2131362581;
  
  public static final int tv_device_name = 2131362585;
  
  public static final int tv_nome = 2131362598;
  
  public static final int tv_nome_dispositivo = 2131362600;
  
  public static final int tv_status_token = 2131362611;
  
  public static final int tv_time = 2131362613;
  
  public static final int view_biometria = 2131362662;
  
  public static final int view_edit_conteudo = 2131362668;
  
  public static final int view_habilitar_biometria = 2131362672;
  
  public static final int view_list_conteudo = 2131362674;
  
  public static final int view_loading = 2131362675;
  
  public static final int view_login_cartao = 2131362677;
  
  public static final int view_pager = 2131362681;
  
  public static final int view_senha = 2131362683;
}
