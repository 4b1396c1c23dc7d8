/*
 * Shows the enrolment list screen. The layout is inflated, its progress bar and list are bound,
 * and then a presenter is created with this fragment as its view and started. The presenter drives
 * the screen back through the view methods: it toggles the progress bar, reports errors as a toast
 * and hands over the rows to list. On teardown the bindings are released before the presenter is
 * told to stop.
 */
package com.Zaltalin.TgApp.Evo.V2.MinhasActividades.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.Zaltalin.TgApp.Evo.V2.MinhasActividades.Adapter.MatriculasAdapter;
import com.Zaltalin.TgApp.Evo.V2.MinhasActividades.Presenter.IMatriculasPresenter;
import com.Zaltalin.TgApp.Evo.V2.MinhasActividades.Presenter.MatriculasPresenterImpl;
import com.Zaltalin.TgApp.Evo.V2.MinhasActividades.View.IMatriculas;
import com.Zaltalin.TgApp.R;

import java.util.ArrayList;

public class MatriculasFragment extends Fragment
							 implements IMatriculas
{
    /* Variables globales */
    private IMatriculasPresenter presenter;


    /* Variables del layout */
    @BindView(R.id.pb_sync) ProgressBar pb_sync;
    @BindView(R.id.lv_generic) ListView lv_generic;

    /* Butteknife */
    private Unbinder unbinder;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_matricular_minhas_actividades_v2, container, false);

        initilizeComponents(rootView);
        setFont();
        listener();

        // A new presenter is made on every view creation. It is started only after binding, so an
        // immediate showProgressBar or setDataListView call finds pb_sync and lv_generic already
        // set.
        presenter = new MatriculasPresenterImpl(this);
        presenter.onResume();

        return rootView;
    }

    @Override
    public void initilizeComponents(View view)
    {
        /* Butteknife */
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void                     setFont() { }

    @Override
    public void                     listener() { }

    @Override
    public void 					showProgressBar()
    {
        pb_sync.setVisibility(View.VISIBLE);
    }

    @Override
    public void 					hideProgressBar()
    {
        pb_sync.setVisibility(View.INVISIBLE);
    }

    @Override
    public void                    setError(String error)
    {
        try
        {
            // A null error makes isEmpty throw inside the try, so the exception is only printed.
            // An empty string shows nothing.
            if(!error.isEmpty()) Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
        }
        catch (Exception e) { e.printStackTrace(); }
    }

    @Override
    public void                    setDataListView(ArrayList<Object> items)
    {
        // Each call builds a fresh adapter over the given mixed list and replaces the previous
        // one, so no earlier rows are kept.
        MatriculasAdapter adapter = new MatriculasAdapter(getActivity(), items);

        lv_generic.setAdapter(adapter);
    }

    /** --------------------------------------------------------------------------------------- **/

    @Override
    public void onDestroyView()
    {
        // unbind sets lv_generic and pb_sync to null, so the view methods above are only usable
        // between onCreateView and this point.
        unbinder.unbind();
        presenter.onDestroy();
        super.onDestroyView();
    }
}
