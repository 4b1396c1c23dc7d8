/*
 * Lists follow-up records, one freshly inflated row each, showing the record number, date and
 * observations in the app font; an exception is printed and the row is returned as far as it was
 * filled.
 */
package com.Zaltalin.TgApp.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.Salud.Seguimiento.Model_ListadoFechaSeguimiento;

import java.util.ArrayList;

public class Adapter_ListadosFechaSeguimiento extends ArrayAdapter<Model_ListadoFechaSeguimiento> {

	private LayoutInflater vi;
	private ArrayList<Model_ListadoFechaSeguimiento> _items;
	private Context context;

	public Adapter_ListadosFechaSeguimiento(Context contexto,ArrayList<Model_ListadoFechaSeguimiento> item){
		// getCount comes from the list given to super, while getView reads the _items copy made
		// below; the two agree only while the caller leaves its list unchanged.
		super(contexto, 0, item);
		this.context = contexto;
		_items = new ArrayList<Model_ListadoFechaSeguimiento>();
		_items.addAll(item);
		vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = vi.inflate(R.layout.row_salud_tab_datos_seguimiento_list_fechas,null);
		
			try{
				
				ViewHolder holder = new ViewHolder();
				Model_ListadoFechaSeguimiento row = _items.get(position);
				
				holder.txt_num_registro = (TextView) v.findViewById(R.id.txt_num_registro);
				Funciones.setFont(context, holder.txt_num_registro);
				// String.valueOf makes sure setText receives text, never an int that it would
				// treat as a resource id.
				holder.txt_num_registro.setText(String.valueOf(row.getNumRegistro()));
				
				holder.txt_fecha = (TextView) v.findViewById(R.id.txt_fecha);
				Funciones.setFont(context, holder.txt_fecha);
				holder.txt_fecha.setText(row.getFecha());
				
				holder.txt_observaciones = (TextView) v.findViewById(R.id.txt_observaciones);
				Funciones.setFont(context, holder.txt_observaciones);
				holder.txt_observaciones.setText(row.getObservaciones());
				
			}catch(Exception e){
				// Añadir el error al LOG
				e.printStackTrace();
			}
				
		return v;
	}
	

	 static class ViewHolder {
		 TextView txt_fecha;
		 TextView txt_num_registro;
		 TextView txt_observaciones;
	 } 
}
