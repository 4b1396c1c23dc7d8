/*
 * Shows a single-item info tab with a title, a subtitle and one item made of an image, a title and
 * a value. onCreateView inflates the layout, binds the views, applies the app font, then creates
 * the presenter with this fragment as its view and calls its onResume. setDataView and onError are
 * the view callbacks: the first starts an image load through the application's shared Volley
 * ImageLoader and sets the item texts, and the second shows an error toast. tv_title and
 * tv_subtitle only get the font here, because no method of this class sets their text. onDestroy
 * hands teardown to the presenter.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.InfoDataViewPagerType2;
import com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Presenter.ITabInfoWriteYourReviewOption1Presenter;
import com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Presenter.TabInfoWriteYourReviewOption1Presenter;
import com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.View.ITabInfoWriteYourReviewOption1;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A simple {@link Fragment} subclass.
 */
public class TabInfoWriteYourReviewOption1 extends Fragment implements ITabInfoWriteYourReviewOption1 {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_subtitle)
    TextView tv_subtitle;

    @BindView(R.id.iv_item_1)
    CircleImageView iv_item_1;

    @BindView(R.id.tv_title_item_1)
    TextView tv_title_item_1;

    @BindView(R.id.tv_value_item_1)
    TextView tv_value_item_1;

    private ITabInfoWriteYourReviewOption1Presenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_container_tab_info_option_1_type_3_loyalti, container, false);
        ButterKnife.bind(this, rootView);
        setFont();
        // The presenter is created only after binding and font setup, so a callback that arrives
        // during onResume finds the views ready.
        this.presenter = new TabInfoWriteYourReviewOption1Presenter(this);
        this.presenter.onResume();

        return rootView;
    }


    @Override
    public void setFont() {
        Funciones.setFont(getActivity(), tv_title);
        Funciones.setFont(getActivity(), tv_subtitle);
        Funciones.setFont(getActivity(), tv_title_item_1);
        Funciones.setFont(getActivity(), tv_value_item_1);
    }

    @Override
    public void setDataView(InfoDataViewPagerType2 infoWriteYourReview) {
        try {
            // Volley's ImageLoader can call onResponse at once with no bitmap when the image is
            // not cached, and then again once it loads, so the null check below skips the empty
            // first call.
            final ImageLoader imageLoader = ClassApplication.getInstance().getImageLoader();
            imageLoader.get(infoWriteYourReview.getUrlImgItem1(), new ImageLoader.ImageListener() {
                public void onErrorResponse(VolleyError error) {
                }

                public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                    try {
                        if (response.getBitmap() != null) {
                            iv_item_1.setImageBitmap(response.getBitmap());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // These run right after the request starts. A cached image is therefore set before the
            // texts, and an uncached one after them.
            tv_title_item_1.setText(infoWriteYourReview.getTitleItem1());
            tv_value_item_1.setText(infoWriteYourReview.getValueItem1());

        } catch (Exception e) {
            // Any exception, for example from a null argument, is printed and dropped, so the tab
            // keeps whatever was set before it was thrown.
            e.printStackTrace();
        }

    }

    @Override
    public void onError() {
        // getResources needs the fragment to be attached to an activity, so this callback is only
        // useful while the fragment is attached.
        Toast.makeText(getActivity(), getResources().getString(R.string.error_generic_loyalti), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        try {
            // Presenter teardown runs before super.onDestroy. Exceptions here, such as a null
            // presenter when onCreateView never ran, are ignored so the fragment still finishes
            // destroying.
            presenter.onDestroy();
        } catch (Exception ex) {

        }
        super.onDestroy();
    }
}
