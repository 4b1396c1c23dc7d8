/*
 * Wires the views of one SessionsAdapter row into a SessionsAdapter.ViewHolder. The constructor
 * looks up each view by id in the row and stores it in the holder's matching field, and unbind
 * clears those fields again. A binding can be unbound only once; a second call throws.
 */
package com.Zaltalin.TgApp.Evo.V2.MinhasActividades.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class SessionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already released.
   */
  private SessionsAdapter.ViewHolder target;

  @UiThread
  public SessionsAdapter$ViewHolder_ViewBinding(SessionsAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field, e.g. field 'tv_title', when the
    // id is absent from source, and otherwise casts the view to the given class. Every field is
    // therefore non-null after a successful constructor.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_sessions = Utils.findRequiredViewAsType(source, R.id.tv_sessions, "field 'tv_sessions'", TextView.class);
    target.iv_icPendingSessions = Utils.findRequiredViewAsType(source, R.id.iv_icPendingSessions, "field 'iv_icPendingSessions'", ImageView.class);
    target.tv_pendingSessions = Utils.findRequiredViewAsType(source, R.id.tv_pendingSessions, "field 'tv_pendingSessions'", TextView.class);
    target.tv_pendingSessionsValue = Utils.findRequiredViewAsType(source, R.id.tv_pendingSessionsValue, "field 'tv_pendingSessionsValue'", TextView.class);
    target.iv_icReservedSessions = Utils.findRequiredViewAsType(source, R.id.iv_icReservedSessions, "field 'iv_icReservedSessions'", ImageView.class);
    target.tv_reservedSessions = Utils.findRequiredViewAsType(source, R.id.tv_reservedSessions, "field 'tv_reservedSessions'", TextView.class);
    target.tv_reservedSessionsValue = Utils.findRequiredViewAsType(source, R.id.tv_reservedSessionsValue, "field 'tv_reservedSessionsValue'", TextView.class);
    target.iv_icPerformedSessions = Utils.findRequiredViewAsType(source, R.id.iv_icPerformedSessions, "field 'iv_icPerformedSessions'", ImageView.class);
    target.tv_performedSessions = Utils.findRequiredViewAsType(source, R.id.tv_performedSessions, "field 'tv_performedSessions'", TextView.class);
    target.tv_performedSessionsValue = Utils.findRequiredViewAsType(source, R.id.tv_performedSessionsValue, "field 'tv_performedSessionsValue'", TextView.class);
    // The replenishment block has a heading but no reserved row, so it binds two icon, label and
    // value triples against three for sessions.
    target.tv_replenishments = Utils.findRequiredViewAsType(source, R.id.tv_replenishments, "field 'tv_replenishments'", TextView.class);
    target.iv_icPendingReplenishements = Utils.findRequiredViewAsType(source, R.id.iv_icPendingReplenishements, "field 'iv_icPendingReplenishements'", ImageView.class);
    target.tv_pendingReplenishements = Utils.findRequiredViewAsType(source, R.id.tv_pendingReplenishements, "field 'tv_pendingReplenishements'", TextView.class);
    target.tv_pendingReplenishementsValue = Utils.findRequiredViewAsType(source, R.id.tv_pendingReplenishementsValue, "field 'tv_pendingReplenishementsValue'", TextView.class);
    target.iv_icPerformedReplenishements = Utils.findRequiredViewAsType(source, R.id.iv_icPerformedReplenishements, "field 'iv_icPerformedReplenishements'", ImageView.class);
    target.tv_performedReplenishements = Utils.findRequiredViewAsType(source, R.id.tv_performedReplenishements, "field 'tv_performedReplenishements'", TextView.class);
    target.tv_performedReplenishementsValue = Utils.findRequiredViewAsType(source, R.id.tv_performedReplenishementsValue, "field 'tv_performedReplenishementsValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SessionsAdapter.ViewHolder target = this.target;
    // Copies target to a local and nulls the field before clearing the views, so a second unbind
    // hits this check and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each of the 18 view fields so that the holder no longer references the row's views.
    target.tv_title = null;
    target.tv_sessions = null;
    target.iv_icPendingSessions = null;
    target.tv_pendingSessions = null;
    target.tv_pendingSessionsValue = null;
    target.iv_icReservedSessions = null;
    target.tv_reservedSessions = null;
    target.tv_reservedSessionsValue = null;
    target.iv_icPerformedSessions = null;
    target.tv_performedSessions = null;
    target.tv_performedSessionsValue = null;
    target.tv_replenishments = null;
    target.iv_icPendingReplenishements = null;
    target.tv_pendingReplenishements = null;
    target.tv_pendingReplenishementsValue = null;
    target.iv_icPerformedReplenishements = null;
    target.tv_performedReplenishements = null;
    target.tv_performedReplenishementsValue = null;
  }
}
