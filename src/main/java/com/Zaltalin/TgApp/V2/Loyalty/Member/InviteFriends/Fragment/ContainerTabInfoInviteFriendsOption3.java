/*
 * Shows a loyalty info panel with a header image, a title, a points value and a subtitle, driven
 * by its own presenter type. It reuses the option-2 layout and the same bound view ids.
 * onCreateView binds the views, applies fonts, then creates the presenter and calls its onResume.
 * setDataView fills the texts and starts an asynchronous Volley header image load. onDestroy
 * passes the destroy call on to the presenter.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Presenter.ContainerTabInfoOption3PresenterImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Presenter.IContainerTabInfoOption3Presenter;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.View.IContainerTabInfoOption3;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

public class ContainerTabInfoInviteFriendsOption3 extends Fragment implements IContainerTabInfoOption3 {

    @BindView(R.id.iv_header) ImageView iv_header;
    @BindView(R.id.tv_valuePoints) TextView tv_valuePoints;
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.tv_subtitle) TextView tv_subtitle;

    private IContainerTabInfoOption3Presenter presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the option-2 layout resource, so the four @BindView ids above must exist in
        // that layout.
        View rootView = inflater.inflate(R.layout.fragment_container_tab_info_option_2_loyalti, container, false);
        // Must run before setFont and the presenter, since the fields stay null until bound.
        ButterKnife.bind(this, rootView);

        setFont();

        presenter = new ContainerTabInfoOption3PresenterImpl(this);
        // The presenter starts immediately after creation, so data may reach setDataView while the
        // view is still being created.
        presenter.onResume();

        return rootView;
    }

    @Override
    public void setFont() {
        Funciones.setFont(getActivity(),tv_valuePoints);
        Funciones.setFont(getActivity(),tv_title);
        Funciones.setFont(getActivity(),tv_subtitle);
    }

    @Override
    public void setDataView(final DataInfoFrameworkType1 dataInfoFrameworkType1) {
        try {
            ImageLoader imageLoader = ClassApplication.getInstance().getImageLoader();
            // The same application-wide ImageLoader is used for the header image.
            imageLoader.get(dataInfoFrameworkType1.getUrlImgActivity(), new ImageLoader.ImageListener() {
                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                    try {
                        // Skips Volley's immediate callback, which carries a null bitmap when the
                        // image is not yet cached, and applies the real bitmap when it arrives.
                        if (response.getBitmap() != null) {
                            iv_header.setImageBitmap(response.getBitmap());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // A failed image load leaves the header unchanged and the texts still filled.
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Ignore
                }
            });

            tv_title.setText(dataInfoFrameworkType1.getTitle());
            // The points text comes from getValue, and the subtitle comes from getSubtitule.
            tv_valuePoints.setText(dataInfoFrameworkType1.getValue());
            tv_subtitle.setText(dataInfoFrameworkType1.getSubtitule());

        } catch (Exception e) {
            // Any exception, including a null argument, is printed and the remaining texts stay
            // unset.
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
            // A null presenter, when onCreateView never ran, throws here, and the exception is
            // swallowed so super.onDestroy still runs.
            presenter.onDestroy();
        } catch (Exception e){
        }

        super.onDestroy();
    }

}
