/*
 * Builds one contest-ranking row per entry: a star for the first three positions, a 1-based
 * position number, the member name or, if that is empty, the team name, and the entry's score.
 * When getMiEquipo is 1 the row background takes the entry's colour. Each call inflates a new row,
 * and an exception is printed with the row returned as far as it got.
 */
package com.Zaltalin.TgApp.Adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.Premios.Concurso.Model_ArrayRankingConcurso_WS;
import com.Zaltalin.TgApp.R;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class Adapter_Listado_Usuarios_Ranking_Concurso extends ArrayAdapter<Model_ArrayRankingConcurso_WS> {

	/* Listado Premios Concurso. */

	private LayoutInflater vi;
	private ArrayList<Model_ArrayRankingConcurso_WS> _items;
	private Context context;

	public Adapter_Listado_Usuarios_Ranking_Concurso(Context contexto,ArrayList<Model_ArrayRankingConcurso_WS> item) {
		// Resource 0 is never inflated by ArrayAdapter because getView is overridden; getItem
		// reads this list, while _items holds a separate copy.
		super(contexto, 0, item);
		this.context = contexto;
		_items = new ArrayList<Model_ArrayRankingConcurso_WS>();
		_items.addAll(item);
		vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// No reuse of convertView, so a tinted background never leaks into another position.
		View v = vi.inflate(R.layout.item_list_usuarios_ranking, null);

		try{

			Model_ArrayRankingConcurso_WS row = getItem(position);

			ViewHolder holder = new ViewHolder();
			
			holder.contenedor_fila = (RelativeLayout) v.findViewById(R.id.contenedor_fila);
			
			//Selector de estrella oro, plata o bronce.
			holder.img_selector_posicion_estrella = (ImageView) v.findViewById(R.id.img_selector_posicion_estrella);
			// Positions 0, 1 and 2 get yellow, grey and red stars; any other position hides the
			// star but keeps its space.
			if (position == 0) {
				//Primera posición
				holder.img_selector_posicion_estrella.setVisibility(View.VISIBLE);
				holder.img_selector_posicion_estrella.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.img_estrella_amarilla));
			}else if(position == 1){
				//Segunda posición
				holder.img_selector_posicion_estrella.setVisibility(View.VISIBLE);
				holder.img_selector_posicion_estrella.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.img_estrella_gris));
			}else if(position == 2){
				//Tercera posición
				holder.img_selector_posicion_estrella.setVisibility(View.VISIBLE);
				holder.img_selector_posicion_estrella.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.img_estrella_roja));
			}else{
				holder.img_selector_posicion_estrella.setVisibility(View.INVISIBLE);
			}

			//Posición socio.
			holder.txt_pos_socio = (TextView) v.findViewById(R.id.txt_pos_socio);
			Funciones.setFont(context, holder.txt_pos_socio);
			int pos = position +1;
			holder.txt_pos_socio.setText(String.valueOf(pos));

			//Nombre socio.
			if (!row.getSocio().equals("")) 
			{
				holder.txt_nombre = (TextView) v.findViewById(R.id.txt_nombre);
				Funciones.setFont(context, holder.txt_nombre);
				holder.txt_nombre.setText(row.getSocio().toUpperCase());
			}else{
				
				//Nombre equipo y color fondo. 
				holder.txt_nombre = (TextView) v.findViewById(R.id.txt_nombre);
				Funciones.setFont(context, holder.txt_nombre);
				holder.txt_nombre.setText(row.getNombreEquipo().toUpperCase());
			
				// Parsed as an integer, so a blank or non-numeric value throws and the score below
				// is not set.
				if (Integer.parseInt(row.getMiEquipo()) == 1) {
					//Socio pertenece al equipo, cambio el color de fondo.
					String color = row.getColor();
					StringTokenizer st = new StringTokenizer(color, "#");
					// Drops the leading '#' and subtracts 0x1000000 to force full alpha: "#00FF00"
					// gives 65280 - 16777216 = -16711936, that is 0xFF00FF00, opaque green.
					int val_colorFondo = Integer.parseInt(st.nextToken(), 16) - 0x1000000;
					holder.contenedor_fila.setBackgroundColor(val_colorFondo);
				}
			}
			
			//Valor equipo o socio
			holder.txt_valor = (TextView) v.findViewById(R.id.txt_valor);
			Funciones.setFont(context, holder.txt_valor);
			// The score text is shown exactly as returned, with no substitute for missing values.
			holder.txt_valor.setText(row.getPuntuacion());

		}catch(Exception e){
			// Añadir el error al LOG
			e.printStackTrace();
		}

		return v;
	}


	static class ViewHolder {
		ImageView img_selector_posicion_estrella;
		RelativeLayout contenedor_fila;
		TextView txt_pos_socio;
		TextView txt_nombre;
		TextView txt_valor;
	}
}
