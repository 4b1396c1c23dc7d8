/*
 * Screen that shows one advertisement passed in the launching Intent and hands every click to a
 * presenter, which calls back here to fill the views, show or hide the close icon and the Android
 * button, and move on. onCreate reads the "ADS" Parcelable and "TAG" string extras, binds the
 * views, registers the click listeners and builds the presenter. onResume then passes both extras
 * to the presenter, so the presenter must exist before the first resume. The methods that go to
 * the main screen or to a tutorial container also finish this activity, so it drops off the back
 * stack.
 */
package com.Zaltalin.TgApp.V2.Ads.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Ads.Data.Ads;
import com.Zaltalin.TgApp.V2.Ads.Presenter.AdsPresenterImpl;
import com.Zaltalin.TgApp.V2.Ads.Presenter.IAdsPresenter;
import com.Zaltalin.TgApp.V2.Ads.View.IAds;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.Zaltalin.TgApp.V2.NewMeVideos.View.Activity.ContainerVirtualClass;
import com.Zaltalin.TgApp.V2.Staff.Tutorials.Activity.ContainerTutorialsLoginStaff;
import com.Zaltalin.TgApp.V2.Tutorials.Activity.ContainerTutorialsLoginUser;
import com.android.volley.toolbox.ImageLoader;

/**
 * Todos los metodos/declaraciones propios de una CLASE VIEW deben existir en IAds
 */
public class AdsActivity extends TgBaseActivity implements IAds, View.OnClickListener {

    @BindView(R.id.iv_ads) ImageView iv_ads;
    @BindView(R.id.btn_ads) ImageView btn_ads;
    @BindView(R.id.iv_closeView) ImageView iv_closeView;
    @BindView(R.id.txt_ads) TextView txt_ads;

    private IAdsPresenter presenter;
    private Ads ads;
    /**
     * Tag forwarded from the launching screen; it becomes an empty string when the extra is
     * absent, so presenter.onResume never receives null.
     */
    private String TAG = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ads);
        // Must run after setContentView, because the views are looked up in the inflated layout,
        // and before setFont and listener touch them.
        ButterKnife.bind(this, this);

        // getParcelableExtra returns null when no "ADS" extra was sent; the value goes to the
        // presenter as it is.
        ads = getIntent().getParcelableExtra("ADS");
        TAG = getIntent().getStringExtra("TAG");
        if (TAG == null)
            TAG = "";

        setFont();
        listener();
        // Built last, once views and listeners are ready; onResume and onClick both rely on it
        // being non-null.
        presenter = new AdsPresenterImpl(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, not only the first, so the presenter gets the
        // same ad and tag each time.
        presenter.onResume(ads, TAG);
    }

    @Override
    public void listener() {
        iv_ads.setOnClickListener(this);
        btn_ads.setOnClickListener(this);
        iv_closeView.setOnClickListener(this);
    }

    @Override
    public void setFont() {
        Funciones.setFont(this, txt_ads);
    }

    @Override
    public void setDataAds(Ads ads) {
        txt_ads.setText(ads.getText());
        loadImageUrl(ads.getImage(), iv_ads);
        loadImageUrl(ads.getImageBtnAndroid(), btn_ads);
    }

    @Override
    public void loadImageUrl(String imageUrl, ImageView imageView) {
        try {
            if (imageUrl != null && !imageUrl.isEmpty()) {
                ClassApplication.getInstance().getImageLoader().get(imageUrl,
                        ImageLoader.getImageListener(imageView, R.drawable.placeholder_ads, R.drawable.placeholder_ads));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadUrl(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadVirtualClass() {
        try {
            Intent intent = new Intent(this, ContainerVirtualClass.class);
            startActivity(intent);
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showIcCloseView(boolean estado) {
        iv_closeView.setVisibility(estado ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showBtnAndroid(boolean estado) {
        btn_ads.setVisibility(estado ? View.VISIBLE : View.GONE);
    }

    @Override
    public void navigateToMainActivity() {
        try {
            Intent i = new Intent(this, MainActivity.class);
            i.putExtra("variableSocio", "0");
            startActivity(i);
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void navigateToContainerTutorialLoginStaff(String TAG) {
        try {
            Intent i = new Intent(this, ContainerTutorialsLoginStaff.class);
            i.putExtra("TAG", TAG);
            startActivity(i);
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void navigateToContainerTutorialLoginUser(String TAG) {
        try {
            Intent i = new Intent(this, ContainerTutorialsLoginUser.class);
            i.putExtra("TAG", TAG);
            startActivity(i);
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        presenter.onClickListener(v.getId());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow finishes directly without going through the presenter.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // The presenter is notified while the activity still exists, before the framework tears it
        // down.
        presenter.onDestroy();
        super.onDestroy();
    }
}
