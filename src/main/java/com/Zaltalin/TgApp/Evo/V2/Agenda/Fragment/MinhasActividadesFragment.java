/*
 * Shows the user's own activities in a list and hands every user action to an
 * IMinhasActividadesPresenter, which answers by calling back this fragment's view methods (fill
 * the list, show errors, toggle progress, navigate, open dialogs). Control runs from list clicks,
 * adapter button clicks and dialog OK clicks into the presenter, and back into the view methods
 * here. Setup order matters: views must be bound before listeners are attached, and the presenter
 * exists only from onCreateView until onDestroyView. The presenter is told about onResume and
 * onDestroy, and dialogs are shown on the fragment manager captured at creation.
 */
package com.Zaltalin.TgApp.Evo.V2.Agenda.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.Zaltalin.TgApp.Evo.V2.Agenda.Activity.ActivitiesDetailsActivity;
import com.Zaltalin.TgApp.Evo.V2.Agenda.Activity.ReservationsActivity;
import com.Zaltalin.TgApp.Evo.V2.Agenda.Adapter.ActividadesAdapter;
import com.Zaltalin.TgApp.Evo.V2.Agenda.Data.Actividade;
import com.Zaltalin.TgApp.Evo.V2.Agenda.Presenter.IMinhasActividadesPresenter;
import com.Zaltalin.TgApp.Evo.V2.Agenda.Presenter.MinhasActividadesPresenterImpl;
import com.Zaltalin.TgApp.Evo.V2.Agenda.View.IMinhasActividades;
import com.Zaltalin.TgApp.Evo.V2.Common.Dialog.DialogFragmentWithTitles;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Login.Dialog.DialogSyncData;

import java.util.ArrayList;

public class MinhasActividadesFragment extends Fragment implements IMinhasActividades,
        AdapterView.OnItemClickListener, ActividadesAdapter.customActionListener,
        DialogFragmentWithTitles.onDialogFragmentWithTitles {

    /**
     * Starts as null and gets its value only in initilizeComponents, when ButterKnife binds the
     * layout; unbinding sets it back to null.
     */
    @BindView(R.id.lv_generic)
    ListView lv_generic = null;
    @BindView(R.id.pb_sync)
    ProgressBar pb_sync;

    private IMinhasActividadesPresenter presenter;
    /**
     * Holds the most recently shown sync dialog so hideProgressDialog can dismiss it; it stays
     * null until showProgressDialog shows one.
     */
    private DialogSyncData dialogSyncData;
    private FragmentManager fragmentManager;
    private Unbinder unbinder;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_minhas_actividades_tab_v2, container, false);
        // Binding has to come before listener(), because lv_generic is null until ButterKnife
        // fills it.
        initilizeComponents(rootView);
        setFont();
        listener();

        fragmentManager = getFragmentManager();
        // The presenter is built last and gets this fragment as its view, so presenter callbacks
        // can already reach the bound views.
        presenter = new MinhasActividadesPresenterImpl(this);
        return rootView;
    }


    @Override
    public void initilizeComponents(View rootView) {
        unbinder = ButterKnife.bind(this, rootView);
    }


    @Override
    public void setFont() {
    }

    @Override
    public void listener() {
        lv_generic.setOnItemClickListener(this);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // Reads the row from whatever adapter is currently set; a wrong type or an
            // out-of-range position throws and is only printed, so that click does nothing.
            Actividade actividade = (Actividade) lv_generic.getAdapter().getItem(position);
            presenter.onItemClickListener(actividade);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showProgressBar() {
        pb_sync.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        pb_sync.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setError(String error) {
        try {
            // An empty message shows no toast; a null message throws inside the try and is only
            // printed.
            if (!error.isEmpty()) {
                Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setDataListViewMinhasActividades(ArrayList<Actividade> itemActividade) {
        // Every call builds a new adapter that replaces the previous list; this screen passes true
        // as the third argument, where TodasActividadesFragment passes false.
        ActividadesAdapter actividadesAdapter = new ActividadesAdapter(getActivity(), itemActividade, true);
        lv_generic.setAdapter(actividadesAdapter);
        // Registers this fragment so row buttons reach onButtonClickListener and then the
        // presenter.
        actividadesAdapter.setCustomActionListener(this);
    }

    @Override
    public void navigateToActivitiesDetails(Actividade actividade) {
        try {
            Intent intent = new Intent(getActivity(), ActivitiesDetailsActivity.class);
            intent.putExtra("ITEM_ACTIVIDADE", actividade);
            // The flag is true here and false in TodasActividadesFragment, so the details screen
            // can tell which list opened it.
            intent.putExtra("ORIGIN_MY_ACTIVITY", true);
            startActivity(intent);
            // Runs after startActivity so the left_in/left_out animation applies to this
            // transition; if the fragment is detached, getActivity() is null and the exception is
            // caught.
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void createDialogEntrarFila(Actividade actividade) {
        try {
            // Skips the dialog while the host activity is finishing; the cast assumes the context
            // is an Activity, and any failure is caught and printed.
            if (!((Activity) getContext()).isFinishing()) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("ITEM_ACTIVIDADE", actividade);
                // Passing this as the listener sends the dialog's OK and cancel clicks to
                // onOkButtonClickDialog and onCancellButtonClickDialog.
                DialogFragmentWithTitles dialogFragmentWithTitles = new DialogFragmentWithTitles(this);
                dialogFragmentWithTitles.setArguments(bundle);
                dialogFragmentWithTitles.show(fragmentManager, "Dialog Fragment With Titles");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void createDialogSair(Actividade actividade) {
        try {
            // Builds the same dialog with the same argument as createDialogEntrarFila; the dialog
            // works from the activity stored in its arguments.
            if (!((Activity) getContext()).isFinishing()) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("ITEM_ACTIVIDADE", actividade);
                DialogFragmentWithTitles dialogFragmentWithTitles = new DialogFragmentWithTitles(this);
                dialogFragmentWithTitles.setArguments(bundle);
                dialogFragmentWithTitles.show(fragmentManager, "Dialog Fragment With Titles");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void navigateToReservationsView(Actividade actividade) {
        try {
            Intent intent = new Intent(getActivity(), ReservationsActivity.class);
            intent.putExtra("ITEM_ACTIVIDADE", actividade);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showProgressDialog() {
        try {
            if (!((Activity) getContext()).isFinishing()) {
                // A new dialog is built on each call and only the latest is stored, so
                // hideProgressDialog dismisses only that one.
                dialogSyncData = new DialogSyncData();
                dialogSyncData.show(fragmentManager, "Dialog Fragment SyncActivity");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideProgressDialog() {
        try {
            // If no dialog has been shown, dialogSyncData is null and the exception is caught,
            // which lets onDestroyView call this in every case.
            dialogSyncData.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dentro de este método, se encarga de Entrar de fila o Salir de la cola
     */
    @Override
    public void onOkButtonClickDialog(int idAtividadeSessao, int status, Actividade actividade) {
        presenter.onOkButtonClickDialog(idAtividadeSessao, status, actividade);
    }

    @Override
    public void onCancellButtonClickDialog() {
        //Do Nothing
    }

    /**
     * Este listener metodo es llamado cuando se hace clic en el botón de un elemento de la lista
     */
    @Override
    public void onButtonClickListener(int position, Actividade actividade) {
        presenter.onButtonClickListener(position, actividade);
    }

    @Override
    public void onResume() {
        // The presenter is notified before super.onResume().
        presenter.onResume();
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Order: dismiss any sync dialog, then clear the bound views, then release the presenter,
        // all before the superclass tears the view down.
        hideProgressDialog();
        unbinder.unbind();
        presenter.onDestroy();
        super.onDestroyView();
    }
}
