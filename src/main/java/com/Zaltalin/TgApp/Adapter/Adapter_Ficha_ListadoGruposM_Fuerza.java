/*
 * Fills list rows, each showing a muscle group name in upper case plus weight and repetition
 * values beside their label views. Items are copied into a raw ArrayList and cast back to
 * Model_TestFuerza on read, while ArrayAdapter counts from the list given to super, so both must
 * hold the same entries. Every getView call inflates a fresh row and returns it even when filling
 * throws.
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
import com.Zaltalin.TgApp.Salud.TestFuerza.Model_TestFuerza;

import java.util.ArrayList;

public class Adapter_Ficha_ListadoGruposM_Fuerza extends ArrayAdapter<Model_TestFuerza> {

	private LayoutInflater vi;
	private ArrayList _items;
	private Context context;

	public Adapter_Ficha_ListadoGruposM_Fuerza(Context context, ArrayList<Model_TestFuerza> items) {
		super(context, 0, items);
		this.context = context;
		_items = new ArrayList<>();
		_items.addAll(items);
		vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		final ViewHolder holder;
		// The recycled view is ignored, so each position gets a newly inflated row with no
		// leftover text.
		View v = vi.inflate(R.layout.row_list_grupos_musculares_test_fuerza, null);
		try {

			// The holder only groups the lookups within this call; it is never stored as the
			// view's tag.
			holder = new ViewHolder();
			final Model_TestFuerza row = (Model_TestFuerza) _items.get(position);

			holder.txt_grupo_muscular = (TextView) v.findViewById(R.id.txt_grupo_muscular);
			Funciones.setFont(context, holder.txt_grupo_muscular);
			holder.txt_grupo_muscular.setText(row.getGrupoMuscular().toUpperCase());

			holder.txt_peso = (TextView) v.findViewById(R.id.txt_peso);
			// txt_peso and txt_rep only receive the font; their text is not set here.
			Funciones.setFont(context, holder.txt_peso);

			holder.txt_val_peso = (TextView) v.findViewById(R.id.txt_val_peso);
			Funciones.setFont(context, holder.txt_val_peso);
			holder.txt_val_peso.setText(row.getPeso());

			holder.txt_rep = (TextView) v.findViewById(R.id.txt_rep);
			Funciones.setFont(context, holder.txt_rep);

			holder.txt_val_rep = (TextView) v.findViewById(R.id.txt_val_rep);
			Funciones.setFont(context, holder.txt_val_rep);
			holder.txt_val_rep.setText(row.getRepeticiones());


		} catch (Exception e) {
			e.printStackTrace();
		}

		return v;

	}

	static class ViewHolder {

		TextView txt_grupo_muscular;
		TextView txt_peso;
		TextView txt_val_peso;
		TextView txt_rep;
		TextView txt_val_rep;

	}

}
