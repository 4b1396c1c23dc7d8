/*
 * Fills list rows, each showing a muscle group name in upper case and a perimeter value beside its
 * label view. It follows the same pattern as the strength adapter: items copied into a raw list
 * that getView reads, a fresh row inflated on every call, and any failure while filling printed
 * and swallowed so the row is still returned.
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
import com.Zaltalin.TgApp.Salud.TestMedicion.Model_TestMedicion;

import java.util.ArrayList;

public class Adapter_Ficha_ListadoGruposM_Medicion extends ArrayAdapter<Model_TestMedicion> {

	private LayoutInflater vi;
	private ArrayList _items;
	private Context context;

	public Adapter_Ficha_ListadoGruposM_Medicion(Context context,ArrayList<Model_TestMedicion> items) {
		super(context, 0, items);
		this.context = context;
		_items = new ArrayList<>();
		_items.addAll(items);
		vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		// convertView is not reused; each position gets a newly inflated row with no leftover
		// text.
		View v = vi.inflate(R.layout.row_list_grupos_musculares_test_medicion, null);
		try {

			holder = new ViewHolder();
			final Model_TestMedicion row = (Model_TestMedicion) _items.get(position);


			holder.txt_grupo_muscular = (TextView) v.findViewById(R.id.txt_grupo_muscular);
			Funciones.setFont(context, holder.txt_grupo_muscular);
			// If getGrupoMuscular returns null this throws, so the perimeter fields below stay
			// unfilled for that row.
			holder.txt_grupo_muscular.setText(row.getGrupoMuscular().toUpperCase());

			holder.txt_perimetro = (TextView) v.findViewById(R.id.txt_perimetro);
			Funciones.setFont(context, holder.txt_perimetro);

			holder.txt_val_perimetro = (TextView) v.findViewById(R.id.txt_val_perimetro);
			Funciones.setFont(context, holder.txt_val_perimetro);
			holder.txt_val_perimetro.setText(row.getPerimetro());




		} catch (Exception e) {
			e.printStackTrace();
		}

		return v;

	}

	static class ViewHolder {

		TextView txt_grupo_muscular;
		TextView txt_perimetro;
		TextView txt_val_perimetro;


	}

}
