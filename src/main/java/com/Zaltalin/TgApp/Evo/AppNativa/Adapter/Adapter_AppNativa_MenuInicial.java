/*
 * Builds a two-column start menu in which each list row shows a left and a right tile, each with a
 * title and an icon, and turns tile taps into screen changes. The constructor reads the login
 * authorizations JSON and a menu flag from shared preferences once and caches them in fields.
 * getView later uses those cached values when the left tile with code 4 is tapped. The right tile
 * with code 5 instead reads a preference at tap time to pick between two agenda screens. The tiles
 * with codes 2 and 3 open a dialog that can send the user to a store listing.
 */
package com.Zaltalin.TgApp.Evo.AppNativa.Adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Zaltalin.TgApp.Evo.AppNativa.Agenda.VistaAgenda;
import com.Zaltalin.TgApp.Evo.AppNativa.Encomendas.VistaEncomendas;
import com.Zaltalin.TgApp.Evo.AppNativa.Financiero.VistaFinanciero;
import com.Zaltalin.TgApp.Evo.AppNativa.MenuInicio.ContainerViewActivity;
import com.Zaltalin.TgApp.Evo.AppNativa.MenuInicio.Model_ListMenuEvoNativo;
import com.Zaltalin.TgApp.Evo.AppNativa.MiAcademia.VistaMiAcademia;
import com.Zaltalin.TgApp.Evo.AppNativa.MiEntrenamiento.VistaEntrenos;
import com.Zaltalin.TgApp.Evo.AppNativa.MiPerfil.VistaMiPerfil;
import com.Zaltalin.TgApp.Evo.AppNativa.OpcionesMenu.MenuEvo_Inicio;
import com.Zaltalin.TgApp.Evo.Funciones.Funciones;
import com.Zaltalin.TgApp.Evo.Funciones.Vista_Sin_Datos_Entreno;
import com.Zaltalin.TgApp.Evo.V2.Agenda.Activity.ContainerTabAgendaActivity;
import com.Zaltalin.TgApp.Evo.V2.MinhasActividades.Activity.ContainerTabActivity;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Calendar.Activity.ViewContainerRoutineWorkoutActivity;

import java.util.ArrayList;

import org.json.JSONObject;

public class Adapter_AppNativa_MenuInicial extends ArrayAdapter<Model_ListMenuEvoNativo> {

	/**
	 * Used for inflating layouts, reading preferences, building the dialog and starting the store
	 * intent.
	 */
	private Context context;
	/**
	 * Gets its own ArrayList filled with the constructor's items, so adding to or removing from
	 * the caller's list later does not change this one; the rows drawn come from getItem, which
	 * reads the list given to super.
	 */
	private ArrayList<Model_ListMenuEvoNativo> _items;
	private LayoutInflater inflater;
    private Activity activity;
    /**
     * Preferences file "DatosLoginEvo"; only the "Authorizations" entry is read, once in the
     * constructor.
     */
    private SharedPreferences prefsDatosLoginEvo;
    /**
     * Raw JSON text; the empty default is not valid JSON, so with no stored value the parse throws
     * and both later fields keep their initial values.
     */
    private String authorizations;
    /**
     * String value of "TreinoAtivo", compared with "true" and "false" when the left tile with code
     * 4 is tapped; stays null if the JSON could not be read.
     */
    private String treinoActivo;
    /**
     * Read after the JSON parse in the same try block, so a failed parse leaves it false even when
     * "ExisteTg" is stored as true.
     */
    private boolean existeTg = false;

	/**
	 * The context must be an Activity, because the cast below runs outside the try block and would
	 * throw ClassCastException for any other Context.
	 */
	public Adapter_AppNativa_MenuInicial(Context context, ArrayList<Model_ListMenuEvoNativo> items) {
		super(context, 0, items);

		this.context = context;
		this._items = new ArrayList<Model_ListMenuEvoNativo>();
		this._items.addAll(items);

        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Kept as an Activity so tap handlers can call startActivity and overridePendingTransition
        // on it.
        activity = (Activity) context;
        try
        {
            prefsDatosLoginEvo = context.getSharedPreferences("DatosLoginEvo", Context.MODE_PRIVATE);
            authorizations = prefsDatosLoginEvo.getString("Authorizations", "");
            // Throws JSONException if the text is empty or is not an object, and getString throws
            // if "TreinoAtivo" is absent; either way control jumps to the catch.
            JSONObject jsonObj = new JSONObject(authorizations);
            treinoActivo = jsonObj.getString("TreinoAtivo");

            // "MenuApp" is the same preferences file that showNewDiary reads for "NovaGrade".
            SharedPreferences prefsMenu = context.getSharedPreferences("MenuApp", Context.MODE_PRIVATE);
            existeTg = prefsMenu.getBoolean("ExisteTg", false);
        }
        catch (Exception ex)
        {
            // Construction still succeeds, with treinoActivo null and existeTg false.
            ex.printStackTrace();
        }
	}


	/**
	 * Inflates a new row on every call and never reuses convertView, and the ViewHolder is not
	 * stored as a tag, so each call binds a fresh view from scratch.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi;

        // Alternates two layouts by index: rows 0, 2, 4 use the base layout and rows 1, 3, 5 use
        // the "impar" layout.
        if (position % 2 == 0)
        {
            vi = inflater.inflate(R.layout.row_app_nativa_item_menu_inicial, null);
        }
        else
        {
            vi = inflater.inflate(R.layout.row_app_nativa_item_menu_inicial_impar, null);
        }

        // Any exception while binding is caught at the bottom, and the partly bound view is still
        // returned.
        try
		{
			final ViewHolder holder = new ViewHolder();
			// Final so the click listeners below can capture the row model for this position.
			final Model_ListMenuEvoNativo row = getItem(position);

			holder.txt_titulo_grafica_1_principal = (TextView) vi.findViewById(R.id.txt_titulo_grafica_1_principal);
			Funciones.setFont(context, holder.txt_titulo_grafica_1_principal);

			holder.txt_titulo_grafica_2_principal = (TextView) vi.findViewById(R.id.txt_titulo_grafica_2_principal);
			Funciones.setFont(context, holder.txt_titulo_grafica_2_principal);

			holder.img_grafica_1 = (ImageView) vi.findViewById(R.id.img_grafica_1);
			holder.img_grafica_2 = (ImageView) vi.findViewById(R.id.img_grafica_2);

            holder.contenedor_1_izq = (RelativeLayout) vi.findViewById(R.id.contenedor_1_izq);
            holder.contenedor_1_der = (RelativeLayout) vi.findViewById(R.id.contenedor_1_der);
            holder.contenedor_img1 = (RelativeLayout) vi.findViewById(R.id.contenedor_img1);
            holder.contenedor_img2 = (RelativeLayout) vi.findViewById(R.id.contenedor_img2);



			// Title and icon views are null-checked, so a layout may omit them; the four
			// RelativeLayout containers are used without checks and must exist in both layouts.
			if (holder.txt_titulo_grafica_1_principal != null)
			{
				holder.txt_titulo_grafica_1_principal.setText(row.getTitulo());
			}

			if (holder.txt_titulo_grafica_2_principal != null)
			{
                holder.txt_titulo_grafica_2_principal.setText(row.getTitulo2());
			}

			if (holder.img_grafica_1 != null)
			{
				holder.img_grafica_1.setImageDrawable(row.getIcono());
			}

            if (holder.img_grafica_2 != null)
            {
                holder.img_grafica_2.setImageDrawable(row.getIcono2());
            }

            // INVISIBLE rather than GONE keeps the icon area's space, so hiding an icon does not
            // shift the rest of the tile.
            if (row.isMostrarIcono())
            {
                holder.contenedor_img1.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.contenedor_img1.setVisibility(View.INVISIBLE);
            }

            if (row.isMostrarIcono2())
            {
                holder.contenedor_img2.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.contenedor_img2.setVisibility(View.INVISIBLE);
            }



            // Left tile: dispatches on getNumPosMenu; codes 0, 2, 4, 6, 8 and 10 are handled and
            // any other code makes the tap do nothing.
            holder.contenedor_1_izq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try
                    {
                        // Each branch has its own try, so a failing start logs the error and
                        // leaves the current screen in place.
                        if (row.getNumPosMenu() == 0)
                        {
                            try
                            {
                                Intent in = new Intent(activity, MenuEvo_Inicio.class);
                                activity.startActivity(in);
                                // Every navigation branch applies the same left_in/left_out
                                // transition right after startActivity.
                                activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }

                        }
                        else if (row.getNumPosMenu() == 2)
                        {
                            try
                            {
                                // Shows the dialog instead of navigating; the right tile's code 3
                                // shows the same dialog.
                                dialogMsgWod();
                            }
                            catch (Exception ex)
                            {
                                ex.printStackTrace();
                            }
                        }
                        else if (row.getNumPosMenu() == 4)
                        {
                            try
                            {
                                // Three-way choice on the cached flag: "true" opens VistaEntrenos;
                                // "false" opens the routine workout screen when existeTg is true
                                // and the no-data screen otherwise; any other text opens nothing.
                                // If treinoActivo is null, equals throws NullPointerException,
                                // which the surrounding catch logs, so nothing opens.
                                if (treinoActivo.equals("true"))
                                {
                                    Intent in = new Intent(activity, VistaEntrenos.class);
                                    activity.startActivity(in);
                                    activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
                                }
                                else if (treinoActivo.equals("false") && existeTg)
                                {
                                    Intent in = new Intent(activity, ViewContainerRoutineWorkoutActivity.class);
                                    activity.startActivity(in);
                                    activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
                                }
                                else if (treinoActivo.equals("false") && !existeTg)
                                {
                                    Intent in = new Intent(activity, Vista_Sin_Datos_Entreno.class);
                                    activity.startActivity(in);
                                    activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
                                }
                            }
                            catch (Exception ex)
                            {
                                ex.printStackTrace();
                            }
                        }
                        else if (row.getNumPosMenu() == 6)
                        {
                            try
                            {
                                Intent in = new Intent(activity, VistaFinanciero.class);
                                activity.startActivity(in);
                                activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
                            }
                            catch (Exception ex)
                            {
                                ex.printStackTrace();
                            }
                        }
                        else if (row.getNumPosMenu() == 8)
                        {
                            try
                            {
                                Intent in = new Intent(activity, VistaEncomendas.class);
                                activity.startActivity(in);
                                activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
                            }
                            catch (Exception ex)
                            {
                                ex.printStackTrace();
                            }
                        }
                        else if (row.getNumPosMenu() == 10)
                        {
                            try
                            {
                                // Code 10 opens ContainerViewActivity; the right tile also handles
                                // 10 with the same target.
                                Intent in = new Intent(activity, ContainerViewActivity.class);
                                activity.startActivity(in);
                                activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
                            }
                            catch (Exception ex)
                            {
                                ex.printStackTrace();
                            }

                        }
                    }
                    catch (Exception ex)
                    {
                        ex.printStackTrace();
                    }
                }
            });


            // Right tile: dispatches on getNumPosMenu2; codes 1, 3, 5, 7, 9 and 10 are handled and
            // any other code does nothing.
            holder.contenedor_1_der.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try
                    {
                        if (row.getNumPosMenu2() == 1)
                        {
                            try
                            {
                                Intent in = new Intent(activity, VistaMiPerfil.class);
                                activity.startActivity(in);
                                activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                        else if (row.getNumPosMenu2() == 3)
                        {
                            try
                            {
                                dialogMsgWod();
                            }
                            catch (Exception ex)
                            {
                                ex.printStackTrace();
                            }

                        }
                        else if (row.getNumPosMenu2() == 5)
                        {
                            try
                            {
                                // Read at tap time rather than cached, so a change to "NovaGrade"
                                // takes effect on the next tap without rebuilding the adapter; the
                                // default false selects VistaAgenda.
                                if (showNewDiary())
                                {
                                    Intent in = new Intent(activity, ContainerTabAgendaActivity.class);
                                    activity.startActivity(in);
                                    activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
                                }
                                else
                                {
                                    Intent in = new Intent(activity, VistaAgenda.class);
                                    activity.startActivity(in);
                                    activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
                                }
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                        else if (row.getNumPosMenu2() == 7)
                        {
                            try
                            {
                                Intent in = new Intent(activity, VistaMiAcademia.class);
                                activity.startActivity(in);
                                activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
                            }
                            catch (Exception ex)
                            {
                                ex.printStackTrace();
                            }

                        }
                        else if (row.getNumPosMenu2() == 9)
                        {
                            try
                            {
                                Intent in = new Intent(activity, ContainerTabActivity.class);
                                activity.startActivity(in);
                                activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
                            }
                            catch (Exception ex)
                            {
                                ex.printStackTrace();
                            }
                        }
                        else if (row.getNumPosMenu2() == 10)
                        {
                            try
                            {
                                Intent in = new Intent(activity, ContainerViewActivity.class);
                                activity.startActivity(in);
                                activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
                            }
                            catch (Exception ex)
                            {
                                ex.printStackTrace();
                            }
                        }
                    }
                    catch (Exception ex)
                    {
                        ex.printStackTrace();

                    }
                }
            });

        }
        catch (Exception ex)
		{
			ex.printStackTrace();
		}

		// The returned view owns its listeners, which capture this row's model; rebinding a
		// position creates new ones.
		return vi;
	}



    /**
     * Builds a dialog with no title from dialog_fragment_msg_wod and two buttons: OK only closes
     * it, and the other closes it and then opens the store listing.
     */
    private void dialogMsgWod()
    {
        try
        {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A local inflater that shadows the field but gives the same result, since both come
            // from the same context.
            LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialoglayout = inflater.inflate(R.layout.dialog_fragment_msg_wod, null);

            TextView tv_title = (TextView) dialoglayout.findViewById(R.id.tv_title);
            Funciones.setFont(context, tv_title);

            TextView tv_subtitle = (TextView) dialoglayout.findViewById(R.id.tv_subtitle);
            Funciones.setFont(context, tv_subtitle);

            Button btn_ok = (Button) dialoglayout.findViewById(R.id.btn_ok);
            Funciones.setFont(context, btn_ok);

            Button btn_ver_app = (Button) dialoglayout.findViewById(R.id.btn_ver_app);
            Funciones.setFont(context, btn_ver_app);


            // Outside taps do not close it, so the user must press one of the two buttons; the
            // back key is not blocked here.
            dialog.setCanceledOnTouchOutside(false);
            // Content must be set before getWindow().setBackgroundDrawableResource so the window
            // uses the dialog's own background color.
            dialog.setContentView(dialoglayout);
            dialog.getWindow().setBackgroundDrawableResource(R.color.background_activity_generico);


            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog variable is final and was assigned before the listener existed,
                    // so this check always passes.
                    if (dialog != null)
                        dialog.dismiss();
                }
            });

            btn_ver_app.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses first so the dialog is gone before the store screen opens.
                    if (dialog != null)
                        dialog.dismiss();
                    verAppGooglePlay();
                }
            });
            // Any failure while building or showing the dialog is logged, and the screen stays as
            // it was.
            dialog.show();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

    }


    /**
     * Tries the store app's market scheme first; if no activity can handle it, startActivity
     * throws ActivityNotFoundException and the same listing is opened through the https web
     * address instead.
     */
    private void verAppGooglePlay()
    {
        try
        {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.ionicframework.evowod781658&hl=pt_BR")));

        }
        catch (ActivityNotFoundException e)
        {
            // Only ActivityNotFoundException leads here; other exceptions from the first call
            // propagate to the caller.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.ionicframework.evowod781658&hl=pt_BR")));
        }
    }


    /**
     * Groups the view references of one row; a new instance is made on each getView call and only
     * lives for that call.
     */
    static class ViewHolder
    {
        TextView txt_titulo_grafica_1_principal, txt_titulo_grafica_2_principal;
        ImageView img_grafica_1, img_grafica_2;
        RelativeLayout contenedor_img1, contenedor_img2;
        RelativeLayout contenedor_1_izq, contenedor_1_der;
    }

    /**
     * Uses the application context, not the adapter's context, to open the "MenuApp" preferences;
     * a missing "NovaGrade" entry counts as false.
     */
    private boolean showNewDiary()
    {
        SharedPreferences prefsMenu = ClassApplication.getContext().getSharedPreferences("MenuApp", Context.MODE_PRIVATE);
        return prefsMenu.getBoolean("NovaGrade", false);
    }
}
