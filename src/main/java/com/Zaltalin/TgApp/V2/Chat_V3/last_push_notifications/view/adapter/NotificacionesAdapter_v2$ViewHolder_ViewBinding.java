/*
 * Connects one list row's ViewHolder to the views in the row layout. The constructor looks up five
 * views by id, including the ConstraintLayout that wraps the row, and stores them in the holder.
 * unbind clears them again. The holder stays referenced until unbind, and unbind may run only
 * once.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.last_push_notifications.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class NotificacionesAdapter_v2$ViewHolder_ViewBinding implements Unbinder {
  private NotificacionesAdapter_v2.ViewHolder target;

  @UiThread
  public NotificacionesAdapter_v2$ViewHolder_ViewBinding(NotificacionesAdapter_v2.ViewHolder target,
      View source) {
    this.target = target;

    // The container is the view whose background the adapter alternates per row, so a missing or
    // differently typed view here fails at bind time instead of later in getView.
    target.contenedor_notificaciones = Utils.findRequiredViewAsType(source, R.id.contenedor_notificaciones, "field 'contenedor_notificaciones'", ConstraintLayout.class);
    target.img_ic_launcher_notificaciones = Utils.findRequiredViewAsType(source, R.id.img_ic_launcher_notificaciones, "field 'img_ic_launcher_notificaciones'", ImageView.class);
    target.txt_titulo_notificaciones = Utils.findRequiredViewAsType(source, R.id.txt_titulo_notificaciones, "field 'txt_titulo_notificaciones'", TextView.class);
    target.txt_fecha_notificacion = Utils.findRequiredViewAsType(source, R.id.txt_fecha_notificacion, "field 'txt_fecha_notificacion'", TextView.class);
    target.txt_descripcion_notificaciones = Utils.findRequiredViewAsType(source, R.id.txt_descripcion_notificaciones, "field 'txt_descripcion_notificaciones'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificacionesAdapter_v2.ViewHolder target = this.target;
    // target is nulled before the fields are cleared, so repeating unbind throws here rather than
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contenedor_notificaciones = null;
    target.img_ic_launcher_notificaciones = null;
    target.txt_titulo_notificaciones = null;
    target.txt_fecha_notificacion = null;
    target.txt_descripcion_notificaciones = null;
  }
}
