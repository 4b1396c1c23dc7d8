/*
 * Renders a mixed list of header, schedule and footer objects as rows, with one layout per kind.
 * getItemViewType sorts each element by the interface it implements, and getView uses that type to
 * pick which layout to inflate and which fields to fill. The list given to the constructor is kept
 * by reference, so later edits to it change what getCount, getItem and getView see.
 */
package com.Zaltalin.TgApp.Evo.V2.MinhasActividades.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.Zaltalin.TgApp.Evo.V2.MinhasActividades.Data.Agendamento;
import com.Zaltalin.TgApp.Evo.V2.MinhasActividades.Data.FootSectionMatriculas;
import com.Zaltalin.TgApp.Evo.V2.MinhasActividades.Data.IFooterMatriculas;
import com.Zaltalin.TgApp.Evo.V2.MinhasActividades.Data.IHeaderMatriculas;
import com.Zaltalin.TgApp.Evo.V2.MinhasActividades.Data.SectionHeaderMatriculas;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;

import java.util.ArrayList;

public class MatriculasAdapter extends BaseAdapter
{
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;

    private Context context;
    private ArrayList<Object> items;
    private LayoutInflater inflater;

    public MatriculasAdapter(Context context, ArrayList<Object> items)
    {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() { return items.size(); }

    @Override
    public Object getItem(int position) { return items.get(position); }

    @Override
    public long getItemId(int position) { return position; }

    /**
     * Must match the three values getItemViewType can return (0, 1, 2). The widget keeps one
     * recycle pool per type, and each type value must be below this count.
     */
    @Override
    public int getViewTypeCount() { return 3; }

    @Override
    public int getItemViewType(int position)
    {
        Object item = items.get(position);
        if (item instanceof IHeaderMatriculas) return TYPE_HEADER;
        if (item instanceof IFooterMatriculas) return TYPE_FOOTER;
        return TYPE_ITEM;
    }

    @Override
    public boolean isEnabled(int position) { return false; }

    @Override
    public View getView(int position, View view, ViewGroup parent)
    {
        Object item = items.get(position);
        switch (getItemViewType(position))
        {
            case TYPE_HEADER:
                // A layout is inflated only when no recycled view is passed in. Because recycling
                // is per type, a passed view already has the header layout.
                if (view == null) view = inflater.inflate(R.layout.row_header_matriculas_v2, parent, false);
                TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
                Funciones.setFont(context, tv_title);
                // The header element is cast to the concrete SectionHeaderMatriculas, and its name
                // is upper-cased using the default locale.
                tv_title.setText(((SectionHeaderMatriculas) item).getNome().toUpperCase());
                break;
            case TYPE_FOOTER:
                if (view == null) view = inflater.inflate(R.layout.row_footer_matriculas_v2, parent, false);
                // Both footer counts are shown as plain integer text through String.valueOf.
                FootSectionMatriculas foot = (FootSectionMatriculas) item;
                ((TextView) view.findViewById(R.id.tv_pendingReplenishementsValue)).setText(String.valueOf(foot.getReposicoesPendentes()));
                ((TextView) view.findViewById(R.id.tv_reservedReplenishementsValue)).setText(String.valueOf(foot.getReposicoesAgendadas()));
                break;
            default:
                if (view == null) view = inflater.inflate(R.layout.row_item_matriculas_v2, parent, false);
                Agendamento agendamento = (Agendamento) item;
                ((TextView) view.findViewById(R.id.tv_day)).setText(agendamento.getDiaSemana());
                ((TextView) view.findViewById(R.id.tv_hour)).setText(agendamento.getHoraInicio() + " - " + agendamento.getHoraFim());
                break;
        }
        return view;
    }
}
