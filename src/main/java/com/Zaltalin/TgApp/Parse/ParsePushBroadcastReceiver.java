package com.Zaltalin.TgApp.Parse;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import com.Zaltalin.TgApp.Parse.chat.ChatNotificationManager;
import com.Zaltalin.TgApp.Parse.chat.ChatPushNotification;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * {@link BroadcastReceiver} for handling Parse Push
 */
public class ParsePushBroadcastReceiver extends BroadcastReceiver {
    public static final String KEY_PUSH_DATA = "com.parse.Data";
    public static final int NOTIFICATION_ID = 1;
    public static final int NOTIF_ALERTA_ID_CHAT = 0;

    public static final String CHAT_OPONENT_ID_BUNDLE_KEY = "CHAT_OPONENT_ID";
    Context ctx;
    public static int tipo;
    public static String titulo;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.ctx = context;

        try {
            String pushDataStr = intent.getStringExtra(KEY_PUSH_DATA);

            JSONObject json = null;
            try {
                json = new JSONObject(pushDataStr);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            String data = json.getString("data");
            JSONObject jsonObjData = null;
            try {
                jsonObjData = new JSONObject(data);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (jsonObjData.has("tipo")) {
                tipo = Integer.parseInt(jsonObjData.getString("tipo"));
            } else {
                tipo = Integer.parseInt(jsonObjData.getString("type"));
            }

            switch (tipo) {
                case 1:
                    JSONObject jObjAlarm = new JSONObject(json.getString("alert"));
                    titulo = jObjAlarm.getString("body");

                    //Muestra la push de tipo informativo
                    mostrarNotificacionPushNormal(titulo, 1);

                    break;
                case 2:
                    ChatPushNotification chatPushNotification = parseChatNotification(pushDataStr);
                    ChatNotificationManager chatNotificationManager = new ChatNotificationManager(context);
                    chatNotificationManager.showChatNotification(chatPushNotification, tipo);

                    break;
                case 4:
                    JSONObject jObjAlarmProximoEvento = new JSONObject(json.getString("alert"));
                    titulo = jObjAlarmProximoEvento.getString("body");
                    //Muestra la push de tipo informativo
                    mostrarNotificacionPushNormal(titulo, 1);

                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private ChatPushNotification parseChatNotification(String pushDataStr) {
        Gson gson = new Gson();
        Type type = new TypeToken<ChatPushNotification>() {
        }.getType();
        return gson.fromJson(pushDataStr, type);
    }

    @SuppressWarnings("deprecation")
    private void mostrarNotificacionPushNormal(String msg, int valTipoPush) {
        try {
            Intent abrirNotificaciones = new Intent(ctx, MainActivity.class);
            boolean notificacionChat = false;
            abrirNotificaciones.putExtra("PUSH_TYPE", valTipoPush);
            abrirNotificaciones.putExtra("ValNotificacionChat", notificacionChat);
            abrirNotificaciones.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

            PendingIntent pAbrirNotificaciones = PendingIntent.getActivity(ctx, NOTIFICATION_ID, abrirNotificaciones, PendingIntent.FLAG_UPDATE_CURRENT);
            Bitmap bm = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.ic_launcher);

            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(ctx, "my_channel_id_01");


            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                mBuilder.setSmallIcon(R.drawable.ic_small_icon_transparent);
            } else {
                mBuilder.setSmallIcon(R.drawable.ic_small_icon);
            }
            mBuilder.setLargeIcon(bm);
            mBuilder.setContentTitle(ctx.getResources().getString(R.string.app_name));
            mBuilder.setContentText(msg);
            mBuilder.setDefaults(Notification.DEFAULT_ALL);
            mBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(msg));
            mBuilder.setAutoCancel(true);
            mBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
            mBuilder.setContentIntent(pAbrirNotificaciones);
            mBuilder.setAutoCancel(true);

            // Obtenemos el servicio de notificaciones
            NotificationManager mNotificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
            // Construimos la notificación y la lanzamos.
            mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
