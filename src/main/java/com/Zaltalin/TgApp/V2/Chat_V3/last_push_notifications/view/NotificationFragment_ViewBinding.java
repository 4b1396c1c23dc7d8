/*
 * Connects a NotificationFragment to the views in its inflated layout. The constructor looks up
 * five views by id in the given root view and writes them into the fragment's fields. unbind
 * clears those same fields. The binding keeps a reference to the fragment until unbind is called,
 * and unbind works only once.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.last_push_notifications.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class NotificationFragment_ViewBinding implements Unbinder {
  private NotificationFragment target;

  @UiThread
  public NotificationFragment_ViewBinding(NotificationFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is not found under source or the
    // view found is not of the expected class.
    target.progressBar_CargaDatos_Notificaciones = Utils.findRequiredViewAsType(source, R.id.progressBar_CargaDatos_Notificaciones, "field 'progressBar_CargaDatos_Notificaciones'", ProgressBar.class);
    target.list_Notificaciones = Utils.findRequiredViewAsType(source, R.id.list_Notificaciones, "field 'list_Notificaciones'", ListView.class);
    target.img_bandera_msg_sin_datos = Utils.findRequiredViewAsType(source, R.id.img_bandera_msg_sin_datos, "field 'img_bandera_msg_sin_datos'", ImageView.class);
    target.txt_msg_sin_datos_titulo = Utils.findRequiredViewAsType(source, R.id.txt_msg_sin_datos_titulo, "field 'txt_msg_sin_datos_titulo'", TextView.class);
    target.txt_msg_sin_datos_subtitulo = Utils.findRequiredViewAsType(source, R.id.txt_msg_sin_datos_subtitulo, "field 'txt_msg_sin_datos_subtitulo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationFragment target = this.target;
    // A second unbind lands here because the first one already set target to null on the next
    // line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar_CargaDatos_Notificaciones = null;
    target.list_Notificaciones = null;
    target.img_bandera_msg_sin_datos = null;
    target.txt_msg_sin_datos_titulo = null;
    target.txt_msg_sin_datos_subtitulo = null;
  }
}
