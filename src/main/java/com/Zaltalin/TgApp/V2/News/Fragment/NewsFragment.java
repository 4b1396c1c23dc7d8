/*
 * Shows a list of news items with a progress bar and opens a detail screen when one is tapped.
 * onCreateView inflates the layout, binds the views and registers the click listener, then creates
 * the presenter and calls its onResume. The presenter calls back into showProgressBar,
 * hideProgressBar, setDataListView and navigateToViewDetail. The views must be bound before
 * onResume runs, because its first call uses pb_sync. onDestroyView unbinds the views and tears
 * down the presenter.
 */
package com.Zaltalin.TgApp.V2.News.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.Zaltalin.TgApp.Custom.ListadoGenerico.InfoListadoGenerico;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.News.Activity.NewsDetails;
import com.Zaltalin.TgApp.V2.News.Adapter.NewsAdapter;
import com.Zaltalin.TgApp.V2.News.Presenter.INewsPresenter;
import com.Zaltalin.TgApp.V2.News.Presenter.NewsPresenterImpl;
import com.Zaltalin.TgApp.V2.News.View.INews;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class NewsFragment extends Fragment implements INews, AdapterView.OnItemClickListener {
    @BindView(R.id.lv_news)
    ListView lv_news;
    @BindView(R.id.pb_sync)
    ProgressBar pb_sync;
    private Unbinder unbinder;
    private INewsPresenter presenter;
    /**
     * Raw list used only to carry the single tapped item into the detail intent.
     */
    private ArrayList itemNewsSelected;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_news_v2, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        listener();
        presenter = new NewsPresenterImpl(this);
        presenter.onResume();
        return rootView;
    }

    @Override
    public void showProgressBar() {
        pb_sync.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        pb_sync.setVisibility(View.GONE);
    }

    @Override
    public void setDataListView(ArrayList<InfoListadoGenerico> itemsNews) {
        // A new adapter is built for each delivered list and replaces any previous one.
        NewsAdapter adapter = new NewsAdapter(getActivity(), itemsNews);
        lv_news.setAdapter(adapter);
    }

    @Override
    public void listener() {
        lv_news.setOnItemClickListener(this);
    }

    @Override
    public void navigateToViewDetail(InfoListadoGenerico infoList) {
        try {
            // The detail activity receives the item as a one-element parcelable array list under
            // the "ListaItemsNovedades" extra, so the single item is wrapped in a list.
            itemNewsSelected = new ArrayList();
            itemNewsSelected.add(infoList);
            Intent intent = new Intent(getActivity(), NewsDetails.class);
            intent.putParcelableArrayListExtra("ListaItemsNovedades", itemNewsSelected);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
            itemNewsSelected.clear();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // Reads the item from the adapter at the tapped position and lets the presenter decide
            // what to do with it; a failed cast or any other exception is printed, not thrown.
            presenter.onItemClick((InfoListadoGenerico) lv_news.getAdapter().getItem(position));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void onDestroyView() {
        // presenter.onDestroy clears the presenter's view reference and cancels the request, so a
        // later callback does not reach the unbound views.
        unbinder.unbind();
        presenter.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // After the superclass detach, sets the support Fragment's private
            // mChildFragmentManager field to null by reflection. If the field is absent or cannot
            // be written, the fragment fails with a RuntimeException.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
