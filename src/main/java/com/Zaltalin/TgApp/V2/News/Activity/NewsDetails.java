/*
 * Displays a single news item: a title, a subtitle, an HTML description with tappable links, and
 * an optional image loaded from a URL. onCreate sets up the toolbar and fonts, creates the
 * presenter, and gives it only the first element of the parcelable list extra. The presenter
 * returns the item through setData. When the extra is missing or empty, the presenter gets nothing
 * and the views stay as laid out.
 */
package com.Zaltalin.TgApp.V2.News.Activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Custom.ListadoGenerico.InfoListadoGenerico;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.News.Presenter.INewsDetailsPresenter;
import com.Zaltalin.TgApp.V2.News.Presenter.NewsDetailsPresenterImpl;
import com.Zaltalin.TgApp.V2.News.View.INewsDetails;
import com.loopj.android.image.SmartImageView;

import java.util.ArrayList;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

/**
 * Detail of one centre news item: titles, image and description.
 */
public class NewsDetails extends TgBaseActivity implements INewsDetails {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.iv_news_detail) SmartImageView iv_news_detail;
    @BindView(R.id.tv_title_news_detail) TextView tv_title_news_detail;
    @BindView(R.id.tv_subtitle_news_detail) TextView tv_subtitle_news_detail;
    @BindView(R.id.tv_description_news_detail) TextView tv_description_news_detail;

    private INewsDetailsPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_details);
        ButterKnife.bind(this, this);

        setToolbar(getTitleToolbar());
        setFont();

        presenter = new NewsDetailsPresenterImpl(this);
        // The list is untyped, so element 0 is cast to InfoListadoGenerico. Any further elements
        // are ignored.
        ArrayList itemsNews = getIntent().getParcelableArrayListExtra("ListaItemsNovedades");
        if (itemsNews != null && !itemsNews.isEmpty()) {
            presenter.setNew((InfoListadoGenerico) itemsNews.get(0));
        }
    }

    @Override
    public void setData(InfoListadoGenerico item) {
        tv_title_news_detail.setText(item.getTitulo1());
        tv_subtitle_news_detail.setText(item.getTitulo2());
        // From API 24 the flag-taking fromHtml is used; older versions only have the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tv_description_news_detail.setText(Html.fromHtml(item.getDescripcion1(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            tv_description_news_detail.setText(Html.fromHtml(item.getDescripcion1()));
        }
        // Makes the links in the rendered HTML respond to taps.
        tv_description_news_detail.setMovementMethod(BetterLinkMovementMethod.getInstance());
        // A null or empty URL removes the image with GONE so it leaves no gap. Otherwise
        // SmartImageView loads the URL.
        if (TextUtils.isEmpty(item.getUrlFicha())) {
            iv_news_detail.setVisibility(View.GONE);
        } else {
            iv_news_detail.setImageUrl(item.getUrlFicha());
        }
    }

    @Override
    public String getTitleToolbar() {
        // The title comes from a string resource and is passed to setToolbar.
        return getResources().getString(R.string.txt_nav_menu_news);
    }

    @Override
    public void setFont() {
        Funciones.setFont(this, tv_title_news_detail);
        Funciones.setFont(this, tv_subtitle_news_detail);
        Funciones.setFont(this, tv_description_news_detail);
    }

    @Override
    public void setToolbar(String title) {
        TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont(this, titleToolbar);
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));
        // Upper-cased using the default locale.
        titleToolbar.setText(title.toUpperCase());
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity's own teardown.
        presenter.onDestroy();
        super.onDestroy();
    }
}
