/*
 * Shows a label and a button for writing to the centre. onCreateView binds the views, applies
 * fonts and wires the button before creating a QueriesPresenterImpl. A button tap goes to the
 * presenter as a view id, and the presenter can call navigateToEmail back through IQueries.
 * onResume and onDestroyView forward the lifecycle to the presenter.
 */
package com.Zaltalin.TgApp.V2.Queries.Fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Queries.Presenter.IQueriesPresenter;
import com.Zaltalin.TgApp.V2.Queries.Presenter.QueriesPresenterImpl;
import com.Zaltalin.TgApp.V2.Queries.View.IQueries;

/**
 * Queries screen: the member writes to the centre by e-mail.
 */
public class QueriesFragment extends Fragment implements IQueries, View.OnClickListener {

    @BindView(R.id.tv_queries) TextView tv_queries;
    @BindView(R.id.btn_queries) Button btn_queries;

    private Unbinder unbinder;
    private IQueriesPresenter presenter;

    public QueriesFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_queries, container, false);
        // Binding comes first because setFont and listener both use the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        setFont();
        listener();
        presenter = new QueriesPresenterImpl(this);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void setFont() {
        Funciones.setFont(getActivity(), tv_queries);
        Funciones.setFont(getActivity(), btn_queries);
    }

    @Override
    public void listener() {
        btn_queries.setOnClickListener(this);
    }

    @Override
    public void navigateToEmail() {
        try {
            // ACTION_SENDTO with a mailto: URI offers only apps that handle that scheme. The
            // address comes from the email_queries string resource.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getResources().getString(R.string.email_queries)));
            // The subject reuses the menu entry's title text.
            intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.txt_nav_menu_queries));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the view id reaches the presenter, which decides per id what to do.
        presenter.onClickListener(v.getId());
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        presenter.onDestroy();
        super.onDestroyView();
    }
}
