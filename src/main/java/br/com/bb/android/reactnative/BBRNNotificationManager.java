package br.com.bb.android.reactnative;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import br.com.bb.android.analytics.lib.managers.AnalyticsManager;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BBRNNotificationManager extends ReactContextBaseJavaModule {

  public static final String dbName = "Notificationsv2";
  public static final int NOTIFICATION_VIEW = 66;
  public static final int codMsgLida = 3;
  public static final int codMsgDeletada = 6;

  SQLiteDatabase db;
  private static ReactApplicationContext curReactContext;

  @Override
  public String getName() {
    return "BBRNNotificationManager";
  }

  public BBRNNotificationManager(ReactApplicationContext reactContext) {
    super(reactContext);

    curReactContext = reactContext;
    ReactNativeEventEmitter.setReactContext(reactContext);

    reactContext.deleteDatabase("Notifications");

    db = reactContext.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
    db.execSQL("CREATE TABLE IF NOT EXISTS notifications (" +
      "listaNumeroNotificacaoCliente INTEGER," +
      "listaTextoMensagemEvento TEXT," +
      "listaTextoConteudoEvento TEXT," +
      "listaCodigoCliente INTEGER," +
      "listaNumeroTitular INTEGER," +
      "listaNumeroMatriculaFuncionario INTEGER," +
      "listaCodigoSistemaMovel INTEGER," +
      "listaCodigoVersaoSistemaMovel TEXT," +
      "listaCodigoEventoNotificacao INTEGER," +
      "listaCodigoIdentificadorDispositivoCliente TEXT," +
      "listaDataInclusaoEventoNotificacao TEXT," +
      "listaSiglaSistema TEXT," +
      "listaCodigoUsuarioResponsavelCadastramento TEXT," +
      "listaCodigoTipoNotificacaoCliente INTEGER," +
      "listaNomeTipoNotificacaoCliente TEXT," +
      "listaTextoComUniversalResourceLocatorCentralizador TEXT," +
      "listaTimestampInclusaoEventoNotificacao TEXT," +
      "listaTimestampEstadoNotificacaoCliente TEXT," +
      "listaCodigoEstadoNotificacaoCliente INTEGER," +
      "listaIndicadorExibicaoCentralNotificacao TEXT," +
      "listaIndicadorExibicaoBarraNotificacao TEXT," +
      "listaIndicadorSigiloMensagem TEXT," +
      "listaCodigoCategoriaNotificacaoCliente INTEGER," +
      "listaNomeCategoriaNotificacaoCliente TEXT," +
      "selecionada BOOLEAN" +
      ")");
  }

  @ReactMethod
  public void checkUserAndDelete(String userMci, Promise promise) {
    try {
      SharedPreferences sharedPreferences = getReactApplicationContext().getSharedPreferences("USER_MCI_PREF", Context.MODE_PRIVATE);
      String storedMci = sharedPreferences.getString("mci", null);
      
      if(storedMci == null || !storedMci.equals(userMci)) {
        db.execSQL("DELETE FROM notifications");

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("mci", userMci);
        editor.apply();
        promise.resolve(false);

        countAndSaveNotifications();
      }

      promise.resolve(true);
    } catch (Exception e) {
      Map<String, String> eventos = new HashMap<>();
      eventos.put("exception", e.getMessage() != null ? e.getMessage() : "");

      AnalyticsManager.sendPiwikEvent("PUSH_NOTIFICATION_DELETE_NOTIFICATION_EXCEPTION", "DELETE_NOTIFICATION", e.getMessage() != null ? e.getMessage() : "Sem mensagem", getReactApplicationContext());
      AnalyticsManager.sendScreenGoogleAnalytics("DELETE_NOTIFICATION_EXCEPTION", eventos, getReactApplicationContext());

      promise.reject("Erro ao salvar notificações", e);
    }
  }

  @ReactMethod
  public void saveNotifications(String notificationsJson, Promise promise) {
    ArrayList<JSONObject> savedNotifications = new ArrayList<>();

    try {
      JSONArray notificationsArray = new JSONArray(notificationsJson);

      for (int i = 0; i < notificationsArray.length(); i++) {
        JSONObject notification = notificationsArray.getJSONObject(i);
        long listaNumeroNotificacaoCliente = notification.getLong("listaNumeroNotificacaoCliente");
        
        Cursor cursor = db.rawQuery(
          "SELECT COUNT(1) FROM notifications WHERE listaNumeroNotificacaoCliente = ?",
          new String[]{String.valueOf(listaNumeroNotificacaoCliente)}
        );
        
        boolean exists = false;
        if (cursor != null && cursor.moveToFirst()) {
          int count = cursor.getInt(0);
          cursor.close();
          exists = (count > 0);
        }

        if (!exists) {
          Object[] params = {
            notification.getLong("listaNumeroNotificacaoCliente"),
            notification.getString("listaTextoMensagemEvento"),
            notification.getString("listaTextoConteudoEvento"),
            notification.getLong("listaCodigoCliente"),
            notification.getInt("listaNumeroTitular"),
            notification.getLong("listaNumeroMatriculaFuncionario"),
            notification.getInt("listaCodigoSistemaMovel"),
            notification.getString("listaCodigoVersaoSistemaMovel"),
            notification.getInt("listaCodigoEventoNotificacao"),
            notification.getString("listaCodigoIdentificadorDispositivoCliente"),
            notification.getString("listaDataInclusaoEventoNotificacao"),
            notification.getString("listaSiglaSistema"),
            notification.getString("listaCodigoUsuarioResponsavelCadastramento"),
            notification.getInt("listaCodigoTipoNotificacaoCliente"),
            notification.getString("listaNomeTipoNotificacaoCliente"),
            notification.getString("listaTextoComUniversalResourceLocatorCentralizador"),
            notification.getString("listaTimestampInclusaoEventoNotificacao"),
            notification.getString("listaTimestampEstadoNotificacaoCliente"),
            notification.getInt("listaCodigoEstadoNotificacaoCliente"),
            notification.getString("listaIndicadorExibicaoCentralNotificacao"),
            notification.getString("listaIndicadorExibicaoBarraNotificacao"),
            notification.getString("listaIndicadorSigiloMensagem"),
            notification.getInt("listaCodigoCategoriaNotificacaoCliente"),
            notification.getString("listaNomeCategoriaNotificacaoCliente"),
            false
          };

          db.execSQL("INSERT INTO notifications (" +
            "listaNumeroNotificacaoCliente, " +
            "listaTextoMensagemEvento, " +
            "listaTextoConteudoEvento, " +
            "listaCodigoCliente, " +
            "listaNumeroTitular, " +
            "listaNumeroMatriculaFuncionario, " +
            "listaCodigoSistemaMovel, " +
            "listaCodigoVersaoSistemaMovel, " +
            "listaCodigoEventoNotificacao, " +
            "listaCodigoIdentificadorDispositivoCliente, " +
            "listaDataInclusaoEventoNotificacao, " +
            "listaSiglaSistema, " +
            "listaCodigoUsuarioResponsavelCadastramento, " +
            "listaCodigoTipoNotificacaoCliente, " +
            "listaNomeTipoNotificacaoCliente, " +
            "listaTextoComUniversalResourceLocatorCentralizador, " +
            "listaTimestampInclusaoEventoNotificacao, " +
            "listaTimestampEstadoNotificacaoCliente, " +
            "listaCodigoEstadoNotificacaoCliente, " +
            "listaIndicadorExibicaoCentralNotificacao, " +
            "listaIndicadorExibicaoBarraNotificacao, " +
            "listaIndicadorSigiloMensagem, " +
            "listaCodigoCategoriaNotificacaoCliente, " +
            "listaNomeCategoriaNotificacaoCliente, " +
            "selecionada" +
            ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);", params);
          savedNotifications.add(notification);
        }
      }

      JSONArray result = new JSONArray(savedNotifications);
      promise.resolve(result.toString());

      countAndSaveNotifications();
    } catch (Exception e) {
      Map<String, String> eventos = new HashMap<>();
      eventos.put("exception", e.getMessage() != null ? e.getMessage() : "");

      AnalyticsManager.sendPiwikEvent("PUSH_NOTIFICATION_SAVE_NOTIFICATIONS_EXCEPTION", "SAVE_NOTIFICATIONS", e.getMessage() != null ? e.getMessage() : "Sem mensagem", getReactApplicationContext());
      AnalyticsManager.sendScreenGoogleAnalytics("SAVE_NOTIFICATIONS_EXCEPTION", eventos, getReactApplicationContext());

      promise.reject("Erro ao salvar notificações", e);
    }
  }

  @ReactMethod
  public void updateNotification(String notificationJson, Promise promise) {
    try {
      JSONObject notification = new JSONObject(notificationJson);
      long listaNumeroNotificacaoCliente = notification.getLong("listaNumeroNotificacaoCliente");

      Cursor cursor = db.rawQuery(
          "SELECT COUNT(1) FROM notifications WHERE listaNumeroNotificacaoCliente = ?",
          new String[]{String.valueOf(listaNumeroNotificacaoCliente)}
      );

      boolean exists = true;
      if (cursor != null && cursor.moveToFirst()) {
          int count = cursor.getInt(0);
          cursor.close();
          exists = (count > 0);
      }

      if (!exists) {
          promise.reject("Erro ao atualizar notificação", "Notificação não encontrada.");
          return;
      }

      db.execSQL("UPDATE notifications SET listaCodigoEstadoNotificacaoCliente = ? WHERE listaNumeroNotificacaoCliente = ?",
              new Object[]{ notification.getInt("listaCodigoEstadoNotificacaoCliente"), listaNumeroNotificacaoCliente });

      promise.resolve("Notificação atualizada com sucesso");
    } catch (Exception e) {
      Map<String, String> eventos = new HashMap<>();
      eventos.put("exception", e.getMessage() != null ? e.getMessage() : "");

      AnalyticsManager.sendPiwikEvent("PUSH_NOTIFICATION_UPDATE_NOTIFICATIONS_EXCEPTION", "UPDATE_NOTIFICATIONS", e.getMessage() != null ? e.getMessage() : "Sem mensagem", getReactApplicationContext());
      AnalyticsManager.sendScreenGoogleAnalytics("UPDATE_NOTIFICATIONS_EXCEPTION", eventos, getReactApplicationContext());

      promise.reject("Erro ao atualizar notificação", e);
    }
  }

  @ReactMethod
  public void getNotifications(Promise promise) {
    try {
      db.execSQL("DELETE FROM notifications WHERE listaCodigoEstadoNotificacaoCliente = ?", new String[]{ String.valueOf(codMsgDeletada) });

      Cursor cursor = db.rawQuery("SELECT * FROM notifications", null);
      JSONArray resultArray = new JSONArray();

      while (cursor.moveToNext()) {
          JSONObject notification = new JSONObject();

          addValueToJSON(cursor, notification, "listaNumeroNotificacaoCliente", "long");
          addValueToJSON(cursor, notification, "listaTextoMensagemEvento", "string");
          addValueToJSON(cursor, notification, "listaTextoConteudoEvento", "string");
          addValueToJSON(cursor, notification, "listaCodigoCliente", "long");
          addValueToJSON(cursor, notification, "listaNumeroTitular", "int");
          addValueToJSON(cursor, notification, "listaNumeroMatriculaFuncionario", "long");
          addValueToJSON(cursor, notification, "listaCodigoSistemaMovel", "int");
          addValueToJSON(cursor, notification, "listaCodigoVersaoSistemaMovel", "string");
          addValueToJSON(cursor, notification, "listaCodigoEventoNotificacao", "int");
          addValueToJSON(cursor, notification, "listaCodigoIdentificadorDispositivoCliente", "string");
          addValueToJSON(cursor, notification, "listaDataInclusaoEventoNotificacao", "string");
          addValueToJSON(cursor, notification, "listaSiglaSistema", "string");
          addValueToJSON(cursor, notification, "listaCodigoUsuarioResponsavelCadastramento", "string");
          addValueToJSON(cursor, notification, "listaCodigoTipoNotificacaoCliente", "int");
          addValueToJSON(cursor, notification, "listaNomeTipoNotificacaoCliente", "string");
          addValueToJSON(cursor, notification, "listaTextoComUniversalResourceLocatorCentralizador", "string");
          addValueToJSON(cursor, notification, "listaTimestampInclusaoEventoNotificacao", "string");
          addValueToJSON(cursor, notification, "listaTimestampEstadoNotificacaoCliente", "string");
          addValueToJSON(cursor, notification, "listaCodigoEstadoNotificacaoCliente", "int");
          addValueToJSON(cursor, notification, "listaIndicadorExibicaoCentralNotificacao", "string");
          addValueToJSON(cursor, notification, "listaIndicadorExibicaoBarraNotificacao", "string");
          addValueToJSON(cursor, notification, "listaIndicadorSigiloMensagem", "string");
          addValueToJSON(cursor, notification, "listaCodigoCategoriaNotificacaoCliente", "int");
          addValueToJSON(cursor, notification, "listaNomeCategoriaNotificacaoCliente", "string");
          addValueToJSON(cursor, notification, "selecionada", "boolean");

          resultArray.put(notification);
      }

      cursor.close();
      promise.resolve(resultArray.toString());
      countAndSaveNotifications();
    } catch (Exception e) {
      Map<String, String> eventos = new HashMap<>();
      eventos.put("exception", e.getMessage() != null ? e.getMessage() : "");

      AnalyticsManager.sendPiwikEvent("PUSH_NOTIFICATION_GET_NOTIFICATIONS_EXCEPTION", "GET_NOTIFICATIONS", e.getMessage() != null ? e.getMessage() : "Sem mensagem", getReactApplicationContext());
      AnalyticsManager.sendScreenGoogleAnalytics("GET_NOTIFICATIONS_EXCEPTION", eventos, getReactApplicationContext());

      promise.reject("Erro ao obter notificações", e);
    }
  }

  private void countAndSaveNotifications() {
    new Thread(new Runnable() {
      @Override
      public void run() {
        try {
          Cursor cursor = db.rawQuery(
            "SELECT COUNT(*) FROM notifications WHERE listaCodigoEstadoNotificacaoCliente < ?",
            new String[]{ String.valueOf(codMsgLida) }
          );

          int count = 0;
          if (cursor.moveToFirst()) {
            count = cursor.getInt(0);
          }
          cursor.close();

          SharedPreferences prefs = getReactApplicationContext()
            .getSharedPreferences("USER_NOT_PREF", Context.MODE_PRIVATE);

          SharedPreferences.Editor editor = prefs.edit();
          editor.putInt("notificationCount", count);
          editor.apply();

          getReactApplicationContext()
            .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
            .emit("notificationCountUpdated", count);
        } catch (Exception e) {
          Log.e("NotificationCounter", "Error counting notifications", e);
        }
      }
    }).start();
  }

  @ReactMethod
  public void countNotificationsWithStatusLessThanThree(Promise promise) {
    try {
      SharedPreferences sharedPreferences = getReactApplicationContext()
          .getSharedPreferences("USER_NOT_PREF", Context.MODE_PRIVATE);
      int count = sharedPreferences.getInt("notificationCount", 0);
      promise.resolve(count);
    } catch (Exception e) {
      promise.reject("Erro ao obter contagem de notificações", e);
    }
  }

  @ReactMethod
  public void countNotificationsFromDataBase(Promise promise) {
    try {
        Cursor cursor = db.rawQuery(
            "SELECT COUNT(*) FROM notifications WHERE listaCodigoEstadoNotificacaoCliente < ?",
            new String[]{ String.valueOf(codMsgLida) }
        );

        int count = 0;
        if (cursor.moveToFirst()) {
            count = cursor.getInt(0);
        }
        cursor.close();

        promise.resolve(count);
    } catch (Exception e) {
        promise.reject("Erro ao contar notificações", e);
    }
  }

  private void addValueToJSON(Cursor cursor, JSONObject json, String columnName, String type) {
    try {
        int columnIndex = cursor.getColumnIndex(columnName);
        if (columnIndex != -1) {
            switch (type) {
                case "long":
                    json.put(columnName, cursor.getLong(columnIndex));
                    break;
                case "int":
                    json.put(columnName, cursor.getInt(columnIndex));
                    break;
                case "string":
                    json.put(columnName, cursor.getString(columnIndex));
                    break;
                case "boolean":
                    json.put(columnName, cursor.getInt(columnIndex) == 1);
                    break;
            }
        }
    } catch (JSONException e) {
    }
  }

  @ReactMethod
  public void deleteNotifications(ReadableArray listaNumeroNotificacaoCliente, Promise promise) {
    try {
      db.beginTransaction();

      for (int i = 0; i < listaNumeroNotificacaoCliente.size(); i++) {
          long id = (long) listaNumeroNotificacaoCliente.getDouble(i);
          String deleteQuery = "DELETE FROM notifications WHERE listaNumeroNotificacaoCliente = ?;";
          db.execSQL(deleteQuery, new Object[]{id});
      }

      db.setTransactionSuccessful();
      promise.resolve("Notificações excluídas com sucesso");

      countAndSaveNotifications();
    } catch (Exception e) {
      Map<String, String> eventos = new HashMap<>();
      eventos.put("exception", e.getMessage() != null ? e.getMessage() : "");

      AnalyticsManager.sendPiwikEvent("PUSH_NOTIFICATION_DELETE_NOTIFICATIONS_EXCEPTION", "DELETE_NOTIFICATIONS", e.getMessage() != null ? e.getMessage() : "Sem mensagem", getReactApplicationContext());
      AnalyticsManager.sendScreenGoogleAnalytics("DELETE_NOTIFICATIONS_EXCEPTION", eventos, getReactApplicationContext());

      promise.reject("Erro ao excluir notificações", e);
    } finally {
      db.endTransaction();
    }
  }

  @ReactMethod
  public void markAsRead(ReadableArray listaNumeroNotificacaoCliente, Promise promise) {
    try {
        db.beginTransaction();

        for (int i = 0; i < listaNumeroNotificacaoCliente.size(); i++) {
            long id = (long) listaNumeroNotificacaoCliente.getDouble(i);
            String updateQuery = "UPDATE notifications SET listaCodigoEstadoNotificacaoCliente = "+ codMsgLida +" WHERE listaNumeroNotificacaoCliente = ?;";
            db.execSQL(updateQuery, new Object[]{id});
        }

        db.setTransactionSuccessful();
        promise.resolve("Notificações marcadas como lidas com sucesso");

        countAndSaveNotifications();
    } catch (Exception e) {
      Map<String, String> eventos = new HashMap<>();
      eventos.put("exception", e.getMessage() != null ? e.getMessage() : "");

      AnalyticsManager.sendPiwikEvent("PUSH_NOTIFICATION_MARK_READ_NOTIFICATIONS", "MARK_READ_NOTIFICATIONS", e.getMessage() != null ? e.getMessage() : "Sem mensagem", getReactApplicationContext());
      AnalyticsManager.sendScreenGoogleAnalytics("MARK_READ_NOTIFICATIONS_EXCEPTION", eventos, getReactApplicationContext());

      promise.reject("Erro ao marcar notificações como lidas", e);
    } finally {
        db.endTransaction();
    }
  }

  public static void saveNewNotification(RespostaUpdateNotificacao notificacao, String numeroNotificacao, Context context) {
    SQLiteDatabase localDb = context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);

    try {
      long listaNumeroNotificacaoCliente = Long.parseLong(numeroNotificacao);
      
      Cursor cursor = localDb.rawQuery(
        "SELECT COUNT(1) FROM notifications WHERE listaNumeroNotificacaoCliente = ?",
        new String[]{String.valueOf(listaNumeroNotificacaoCliente)}
      );
      
      boolean exists = false;
      if (cursor != null && cursor.moveToFirst()) {
        int count = cursor.getInt(0);
        cursor.close();
        exists = (count > 0);
      }
      
      if (exists) {
          return;
      }

      String textoConteudoEvento = notificacao.getTextoConteudoEvento() != null ? notificacao.getTextoConteudoEvento() : "";
      textoConteudoEvento = textoConteudoEvento.replaceAll("[^\\x20-\\x7E]", "");

      Object[] params = {
        listaNumeroNotificacaoCliente,
        notificacao.getTextoMensagemEvento() != null ? notificacao.getTextoMensagemEvento() : "",
        textoConteudoEvento,
        notificacao.getCodigoCliente() != null ? notificacao.getCodigoCliente().intValue() : 0,
        notificacao.getCodigoTipoTitularidade() != null ? notificacao.getCodigoTipoTitularidade().intValue() : 0,
        notificacao.getNumeroMatriculaFuncionario() != null ? notificacao.getNumeroMatriculaFuncionario().intValue() : 0,
        notificacao.getCodigoSistemaMovel() != null ? notificacao.getCodigoSistemaMovel().intValue() : 0,
        "",
        notificacao.getCodigoEventoNotificacao() != null ? notificacao.getCodigoEventoNotificacao().intValue() : 0,
        "",
        "",
        "",
        "",
        13,
        notificacao.getNomeTipoNotificacaoCliente() != null ? notificacao.getNomeTipoNotificacaoCliente() : "",
        notificacao.getTextoComUniversalResourceLocatorCentralizador() != null ? notificacao.getTextoComUniversalResourceLocatorCentralizador() : "",
        notificacao.getTimestampEnviadoNotificacaoCliente() != null ? notificacao.getTimestampEnviadoNotificacaoCliente(): "",
        notificacao.getTimestampEstadoNotificacaoCliente() != null ? notificacao.getTimestampEstadoNotificacaoCliente() : "",
        notificacao.getCodigoEstadoNotificacao() != null ? notificacao.getCodigoEstadoNotificacao().intValue() : 0,
        notificacao.getIndicadorExibicaoCentralNotificacao() != null ? notificacao.getIndicadorExibicaoCentralNotificacao() : "",
        notificacao.getIndicadorExibicaoBarraNotificacao() != null ? notificacao.getIndicadorExibicaoBarraNotificacao() : "",
        notificacao.getIndicadorSigiloMensagem() != null ? notificacao.getIndicadorSigiloMensagem() : "",
        notificacao.getCodigoCategoriaNotificacaoCliente() != null ? notificacao.getCodigoCategoriaNotificacaoCliente().intValue() : 0,
        notificacao.getNomeCategoriaNotificacaoCliente() != null ? notificacao.getNomeCategoriaNotificacaoCliente() : "",
        false
      };

      localDb.execSQL("INSERT INTO notifications (" +
        "listaNumeroNotificacaoCliente, " +
        "listaTextoMensagemEvento, " +
        "listaTextoConteudoEvento, " +
        "listaCodigoCliente, " +
        "listaNumeroTitular, " +
        "listaNumeroMatriculaFuncionario, " +
        "listaCodigoSistemaMovel, " +
        "listaCodigoVersaoSistemaMovel, " +
        "listaCodigoEventoNotificacao, " +
        "listaCodigoIdentificadorDispositivoCliente, " +
        "listaDataInclusaoEventoNotificacao, " +
        "listaSiglaSistema, " +
        "listaCodigoUsuarioResponsavelCadastramento, " +
        "listaCodigoTipoNotificacaoCliente, " +
        "listaNomeTipoNotificacaoCliente, " +
        "listaTextoComUniversalResourceLocatorCentralizador, " +
        "listaTimestampInclusaoEventoNotificacao, " +
        "listaTimestampEstadoNotificacaoCliente, " +
        "listaCodigoEstadoNotificacaoCliente, " +
        "listaIndicadorExibicaoCentralNotificacao, " +
        "listaIndicadorExibicaoBarraNotificacao, " +
        "listaIndicadorSigiloMensagem, " +
        "listaCodigoCategoriaNotificacaoCliente, " +
        "listaNomeCategoriaNotificacaoCliente, " +
        "selecionada" +
        ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);", params);

      SharedPreferences prefs = context.getSharedPreferences("USER_NOT_PREF", Context.MODE_PRIVATE);
      int count = prefs.getInt("notificationCount", 0);
      count++;

      SharedPreferences.Editor editor = prefs.edit();
      editor.putInt("notificationCount", count);
      editor.apply();
    } catch (Exception e) {
      e.printStackTrace();
      Map<String, String> eventos = new HashMap<>();
      eventos.put("exception", e.getMessage());

      AnalyticsManager.sendPiwikEvent("PUSH_NOTIFICATION_SAVE_LOCAL_EXCEPTION", "EXCEPTION", e.getMessage() != null ? e.getMessage() : "Sem mensagem", context);
      AnalyticsManager.sendScreenGoogleAnalytics("PUSH_NOTIFICATION_SAVE_LOCAL_EXCEPTION", eventos, context);

    } finally {
      localDb.close();
    }
  }

  public static void sendNotificationData(RespostaUpdateNotificacao notificacao, String numerNotificacao, Context context) {
    try {
      int notificationId = Integer.parseInt(numerNotificacao.length() < 6 ? numerNotificacao : numerNotificacao.substring(numerNotificacao.length() - 5));

      saveNewNotification(notificacao, numerNotificacao, context);
      
      Boolean indicadorOpcaoNotificacaoCompleto = notificacao.getIndicadorOpcaoNotificacaoCompleto() == null ? false : notificacao.getIndicadorOpcaoNotificacaoCompleto();

      String textoMensagemEvento = notificacao.getTextoMensagemEvento() != null ? notificacao.getTextoMensagemEvento() : "";
      textoMensagemEvento = textoMensagemEvento.replaceAll("[^\\x20-\\x7E]", "");

      String channelId = "0";
      NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
              .setSmallIcon(R.drawable.ic_notification_blue_24dp)
              .setContentTitle("Ourocard")
              .setContentText(indicadorOpcaoNotificacaoCompleto ? textoMensagemEvento : notificacao.getNomeTipoNotificacaoCliente())
              .setGroup("ourocard")
              .setGroupSummary(true)
              .setAutoCancel(true);

      NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

      Intent intent = new Intent(context, ReactNativeActivity.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_SINGLE_TOP);

      PendingIntent pendingIntent = PendingIntent.getActivity(context, NOTIFICATION_VIEW, intent, PendingIntent.FLAG_IMMUTABLE);
      builder.setContentIntent(pendingIntent);

      if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
        int importance = NotificationManager.IMPORTANCE_HIGH;
        NotificationChannel notificationChannel = new NotificationChannel(channelId, "ourocard", importance);
        notificationChannel.setDescription("ourocard");
        notificationChannel.enableVibration(true);
        notificationManager.createNotificationChannel(notificationChannel);
      }
      
      notificationManager.notify(notificationId, builder.build());

    } catch (Exception e) {
      e.printStackTrace();
      Map<String, String> eventos = new HashMap<>();
      eventos.put("exception", e.getMessage() != null ? e.getMessage() : "");

      AnalyticsManager.sendPiwikEvent("PUSH_NOTIFICATION_SHOW_EXCEPTION", "EXCEPTION", e.getMessage() != null ? e.getMessage() : "Sem mensagem", context);
      AnalyticsManager.sendScreenGoogleAnalytics("PUSH_NOTIFICATION_SHOW_EXCEPTION", eventos, context);
    }
  }

  @ReactMethod
  public void saveParams(boolean indicadorAutorizacaoNotificacao, boolean indicadorOpcaoNotificacaoCompleto, Promise promise) {
    try {
      ReactApplicationContext context = getReactApplicationContext();
      SharedPreferences.Editor editor = context.getSharedPreferences("PUSH_PARAMS", Context.MODE_PRIVATE).edit();

      editor.putBoolean("indicadorAutorizacaoNotificacao", indicadorAutorizacaoNotificacao);
      editor.putBoolean("indicadorOpcaoNotificacaoCompleto", indicadorOpcaoNotificacaoCompleto);
      editor.apply();

      promise.resolve(true);

    } catch (Exception e) {
      promise.reject("Erro", "Falha ao salvar parâmetros", e);
    }
  }
}
