/*
 * Feeds a list of Session objects to an AdapterView, one row_item_sessions_v2 row per session.
 * Each row shows the uppercased name and five counts: pending, reserved and performed sessions,
 * then pending replenishments and the value from getReposicoesAgendadas. getView inflates a row
 * only when none is recycled, binds a ViewHolder over it through ButterKnife, and writes text and
 * font into each view found.
 */
package com.Zaltalin.TgApp.Evo.V2.MinhasActividades.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Evo.V2.MinhasActividades.Data.Session;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;

import java.util.ArrayList;
import java.util.List;

public class SessionsAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<Session> itemsSessions;


    public SessionsAdapter(Context context, List<Session> items) {
        this.context = context;
        itemsSessions = new ArrayList<>();
        // Keeps the caller's list itself, so additions or removals the caller makes change what
        // getCount and getView read. A null list fails on the first getCount.
        itemsSessions = items;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return itemsSessions.size();
    }

    @Override
    public Object getItem(int position) {
        return itemsSessions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the session's hashCode, so sessions with equal hashes share an id.
        return itemsSessions.get(position).hashCode();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        if (view == null) {
            // Only a missing view is inflated; a recycled one keeps its old text until the setText
            // calls below overwrite it.
            view = inflater.inflate(R.layout.row_item_sessions_v2, null);
        }

        // A new holder is bound on every call, recycled view or not, so the id lookups in
        // SessionsAdapter$ViewHolder_ViewBinding run each time.
        ViewHolder row = new ViewHolder(view);

        if (row.tv_title != null) {
            // getNome must not be null, or toUpperCase throws; the uppercasing uses the default
            // locale.
            row.tv_title.setText(itemsSessions.get(position).getNome().toUpperCase());
            Funciones.setFont(context, row.tv_title);
        }
        // Label views such as this one get only the font; their text comes from the layout.
        if (row.tv_sessions != null) {
            Funciones.setFont(context, row.tv_sessions);
        }
        if (row.tv_replenishments != null) {
            Funciones.setFont(context, row.tv_replenishments);
        }
        if (row.tv_pendingSessions != null) {
            Funciones.setFont(context, row.tv_pendingSessions);
        }
        if (row.tv_pendingSessionsValue != null) {
            // Counts are shown as plain decimal text, e.g. 3 becomes "3".
            row.tv_pendingSessionsValue.setText(String.valueOf(itemsSessions.get(position).getSessoesPendentes()));
            Funciones.setFont(context, row.tv_pendingSessionsValue);
        }
        if (row.tv_reservedSessions != null) {
            Funciones.setFont(context, row.tv_reservedSessions);
        }
        if (row.tv_reservedSessionsValue != null) {
            row.tv_reservedSessionsValue.setText(String.valueOf(itemsSessions.get(position).getSessoesAgendadas()));
            Funciones.setFont(context, row.tv_reservedSessionsValue);
        }
        if (row.tv_performedSessions != null) {
            Funciones.setFont(context, row.tv_performedSessions);
        }
        if (row.tv_performedSessionsValue != null) {
            row.tv_performedSessionsValue.setText(String.valueOf(itemsSessions.get(position).getSessoesRealizadas()));
            Funciones.setFont(context, row.tv_performedSessionsValue);
        }
        if (row.tv_pendingReplenishements != null) {
            Funciones.setFont(context, row.tv_pendingReplenishements);
        }
        if (row.tv_pendingReplenishementsValue != null) {
            row.tv_pendingReplenishementsValue.setText(String.valueOf(itemsSessions.get(position).getReposicoesPendentes()));
            Funciones.setFont(context, row.tv_pendingReplenishementsValue);
        }
        if (row.tv_performedReplenishements != null) {
            Funciones.setFont(context, row.tv_performedReplenishements);
        }
        if (row.tv_performedReplenishementsValue != null) {
            row.tv_performedReplenishementsValue.setText(String.valueOf(itemsSessions.get(position).getReposicoesAgendadas()));
            Funciones.setFont(context, row.tv_performedReplenishementsValue);
        }

        return view;
    }

    /**
     * Fields are package-visible so the generated SessionsAdapter$ViewHolder_ViewBinding can
     * assign them. The class is static, so a holder keeps no reference to the adapter.
     */
    static class ViewHolder {


        @BindView(R.id.tv_title)
        TextView tv_title;

        @BindView(R.id.tv_sessions)
        TextView tv_sessions;

        @BindView(R.id.iv_icPendingSessions)
        ImageView iv_icPendingSessions;

        @BindView(R.id.tv_pendingSessions)
        TextView tv_pendingSessions;

        @BindView(R.id.tv_pendingSessionsValue)
        TextView tv_pendingSessionsValue;

        @BindView(R.id.iv_icReservedSessions)
        ImageView iv_icReservedSessions;

        @BindView(R.id.tv_reservedSessions)
        TextView tv_reservedSessions;

        @BindView(R.id.tv_reservedSessionsValue)
        TextView tv_reservedSessionsValue;

        @BindView(R.id.iv_icPerformedSessions)
        ImageView iv_icPerformedSessions;

        @BindView(R.id.tv_performedSessions)
        TextView tv_performedSessions;

        @BindView(R.id.tv_performedSessionsValue)
        TextView tv_performedSessionsValue;

        @BindView(R.id.tv_replenishments)
        TextView tv_replenishments;

        @BindView(R.id.iv_icPendingReplenishements)
        ImageView iv_icPendingReplenishements;

        @BindView(R.id.tv_pendingReplenishements)
        TextView tv_pendingReplenishements;

        @BindView(R.id.tv_pendingReplenishementsValue)
        TextView tv_pendingReplenishementsValue;

        @BindView(R.id.iv_icPerformedReplenishements)
        ImageView iv_icPerformedReplenishements;

        @BindView(R.id.tv_performedReplenishements)
        TextView tv_performedReplenishements;

        @BindView(R.id.tv_performedReplenishementsValue)
        TextView tv_performedReplenishementsValue;

        public ViewHolder(View view) {
            // Creates the binding for this holder over view, filling every field at once; the
            // returned Unbinder is not kept.
            ButterKnife.bind(this, view);
        }
    }
}
