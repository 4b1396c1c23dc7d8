/*
 * Builds one ranking row per entry, marking the first three positions with coloured stars and
 * numbering rows from 1. A row shows the member name when present, otherwise the team name, and
 * tints its background with the entry's colour when getMiEquipo is 1. The value column shows "--"
 * when the value text is the literal "null". Rows are inflated fresh on each call, and an
 * exception is printed with the row returned as far as it got.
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
import com.Zaltalin.TgApp.Premios.Ranking.Model_ArrayListadoRanking_WS;
import com.Zaltalin.TgApp.R;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class Adapter_Listado_Usuarios_Ranking extends
		ArrayAdapter<Model_ArrayListadoRanking_WS> {

	private LayoutInflater vi;
	private ArrayList<Model_ArrayListadoRanking_WS> _items;
	private Context context;

	public Adapter_Listado_Usuarios_Ranking(Context contexto,ArrayList<Model_ArrayListadoRanking_WS> item) {
		// Resource id 0 is never inflated by ArrayAdapter because getView is overridden; getItem
		// and getCount read the list passed here, not the _items copy.
		super(contexto, 0, item);
		this.context = contexto;
		_items = new ArrayList<Model_ArrayListadoRanking_WS>();
		_items.addAll(item);
		vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored, so each call starts from a new row and no state from another
		// position, such as a tinted background, carries over.
		View v = vi.inflate(R.layout.item_list_usuarios_ranking, null);

		try{

			Model_ArrayListadoRanking_WS row = getItem(position);

			ViewHolder holder = new ViewHolder();

			holder.contenedor_fila = (RelativeLayout) v.findViewById(R.id.contenedor_fila);
			
			//Selector de estrella oro, plata o bronce.
			holder.img_selector_posicion_estrella = (ImageView) v.findViewById(R.id.img_selector_posicion_estrella);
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
				// INVISIBLE, unlike GONE, keeps the star's space in the layout for rows below
				// third place.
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
				
				// A blank or non-numeric value throws here, and the catch then skips the value
				// column.
				if (Integer.parseInt(row.getMiEquipo()) == 1) {
					//Socio pertenece al equipo.
					String color = row.getColor();
					StringTokenizer st = new StringTokenizer(color, "#");
					// The tokenizer drops '#': "#FF0000" gives 0xFF0000 = 16711680, minus
					// 0x1000000 = -65536, that is 0xFFFF0000, opaque red.
					int val_colorFondo = Integer.parseInt(st.nextToken(), 16) - 0x1000000; // RRGGBB -> AARRGGBB opaco
					holder.contenedor_fila.setBackgroundColor(val_colorFondo);
				}
			}
			
			//Valor equipo o socio
			holder.txt_valor = (TextView) v.findViewById(R.id.txt_valor);
			Funciones.setFont(context, holder.txt_valor);
			// Compares against the four-letter text "null", not a null reference.
			if (row.getValor().equals("null")) {
				holder.txt_valor.setText("--");
			}else{
				holder.txt_valor.setText(row.getValor());
			}			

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
