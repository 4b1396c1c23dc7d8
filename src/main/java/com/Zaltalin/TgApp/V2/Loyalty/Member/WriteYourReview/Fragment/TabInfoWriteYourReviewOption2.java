/*
 * Shows a header tab with a header image, a points value, a title and a subtitle. onCreateView
 * inflates and binds the layout, applies the app font, then creates the presenter with this
 * fragment as its view and calls onResume. setDataView takes a DataInfoFrameworkType1, starts an
 * image request through the application's shared Volley ImageLoader and sets the three texts.
 * onError has no body, so an error callback leaves the views unchanged. onDestroy passes teardown
 * to the presenter.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.DataInfoFrameworkType1;
import com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Presenter.ITabInfoWriteYourReviewOption2Presenter;
import com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Presenter.TabInfoWriteYourReviewOption2Presenter;
import com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.View.ITabInfoWriteYourReviewOption2;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

public class TabInfoWriteYourReviewOption2 extends Fragment implements ITabInfoWriteYourReviewOption2 {

    @BindView(R.id.iv_header)
    ImageView iv_header;

    @BindView(R.id.tv_valuePoints)
    TextView tv_valuePoints;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_subtitle)
    TextView tv_subtitle;

    private ITabInfoWriteYourReviewOption2Presenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_container_tab_info_option_2_loyalti, container, false);
        ButterKnife.bind(this, rootView);
        setFont();

        // The presenter starts only after the views are bound and styled, so a callback that
        // arrives during onResume can write to them.
        this.presenter = new TabInfoWriteYourReviewOption2Presenter(this);
        this.presenter.onResume();

        return rootView;
    }

    @Override
    public void setFont() {
        Funciones.setFont(getActivity(), tv_valuePoints);
        Funciones.setFont(getActivity(), tv_title);
        Funciones.setFont(getActivity(), tv_subtitle);
    }

    @Override
    public void setDataView(DataInfoFrameworkType1 dataInfoFrameworkType1) {
        try {
            final ImageLoader imageLoader = ClassApplication.getInstance().getImageLoader();
            // The listener can fire first with no bitmap when the image is not cached, and again
            // when it arrives; the null check below ignores the empty call.
            imageLoader.get(dataInfoFrameworkType1.getUrlImgActivity(), new ImageLoader.ImageListener() {
                public void onErrorResponse(VolleyError error) {
                }

                public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                    try {
                        if (response.getBitmap() != null) {
                            iv_header.setImageBitmap(response.getBitmap());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // A cached image lands in iv_header during the get call, before these texts are set.
            // An uncached image arrives after them.
            tv_title.setText(dataInfoFrameworkType1.getTitle());
            tv_valuePoints.setText(dataInfoFrameworkType1.getValue());
            tv_subtitle.setText(dataInfoFrameworkType1.getSubtitule());

        } catch (Exception e) {
            // Any exception, for example from a null argument, is printed and dropped, leaving
            // whatever was already set.
            e.printStackTrace();
        }

    }

    @Override
    public void onError() {

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        try {
            // Teardown goes to the presenter first. Any exception, such as a null presenter if
            // onCreateView never ran, is ignored so super.onDestroy still runs.
            presenter.onDestroy();
        } catch (Exception ex) {

        }
        super.onDestroy();
    }
}
