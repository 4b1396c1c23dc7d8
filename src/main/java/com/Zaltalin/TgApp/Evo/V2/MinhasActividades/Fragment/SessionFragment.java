/*
 * Shows the session list screen. It inflates the layout, binds the progress bar and list, then
 * creates and starts a presenter that calls back into this fragment. Results arrive as a list of
 * Session objects wrapped in an adapter, errors arrive as a short toast, and loading state appears
 * as the progress bar's visibility. Tearing down the view clears the bindings first and then stops
 * the presenter.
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

import com.Zaltalin.TgApp.Evo.V2.MinhasActividades.Adapter.SessionsAdapter;
import com.Zaltalin.TgApp.Evo.V2.MinhasActividades.Data.Session;
import com.Zaltalin.TgApp.Evo.V2.MinhasActividades.Presenter.ISessionPresenter;
import com.Zaltalin.TgApp.Evo.V2.MinhasActividades.Presenter.SessionPresenterImpl;
import com.Zaltalin.TgApp.Evo.V2.MinhasActividades.View.ISession;
import com.Zaltalin.TgApp.R;

import java.util.List;

public class 		SessionFragment extends Fragment
								 implements ISession
{
    /* Variables globales */
    private ISessionPresenter presenter;

    /* Variables del layout */
    @BindView(R.id.pb_sync) ProgressBar pb_sync;
    @BindView(R.id.lv_generic) ListView lv_generic;

    /* Butteknife */
    private Unbinder unbinder;

    /* Fragment */
    public SessionFragment() { }

    /** --------------------------------------------------------------------------------------- **/

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_session_minhas_actividades_v2, container, false);

        initilizeComponents(rootView);
        setFont();
        listener();

        // Binding happens above, before the presenter is created and started, so callbacks made
        // during start can already reach pb_sync and lv_generic.
        presenter = new SessionPresenterImpl(this);
        presenter.onResume();

        return rootView;
    }

    /** --------------------------------------------------------------------------------------- **/

    @Override
    public void initilizeComponents(View view)
    {
        /* Butteknife */
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void                     setFont() { }

    @Override
    public void 					listener() { }

    @Override
    public void setDataListView(List<Session> items)
    {
        // Each call replaces any earlier adapter, and the list passed in goes directly to the new
        // one.
        SessionsAdapter adapter = new SessionsAdapter(getActivity(), items);

        lv_generic.setAdapter(adapter);
    }

    @Override
    public void                    setError(String error)
    {
        try
        {
            // With a null error, the isEmpty call throws and the exception is only printed. An
            // empty string is ignored without a toast.
            if(!error.isEmpty()) Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
        }
        catch (Exception e) { e.printStackTrace(); }
    }

    @Override
    public void 					showProgressBar()
    {
        pb_sync.setVisibility(View.VISIBLE);
    }

    @Override
    public void 					hideProgressBar()
    {
        // INVISIBLE hides the bar but keeps its space in the layout, unlike GONE.
        pb_sync.setVisibility(View.INVISIBLE);
    }

    /** --------------------------------------------------------------------------------------- **/

    @Override
    public void onDestroyView()
    {
        // After this call, the bound view fields are null, so the view methods here are only
        // usable between onCreateView and this point.
        unbinder.unbind();//Con Butteknife para destruir la instancia.
        presenter.onDestroy();
        super.onDestroyView();
    }
}
