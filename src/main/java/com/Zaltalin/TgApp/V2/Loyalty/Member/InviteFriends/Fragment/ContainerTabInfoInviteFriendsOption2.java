/*
 * Shows a single loyalty info panel with a header image, a title, a points value and a subtitle,
 * inside a fragment that serves as a view for its presenter. onCreateView inflates and binds the
 * layout, applies fonts, then creates the presenter and calls its onResume. setDataView copies the
 * three texts and starts an asynchronous header image load through the application's shared Volley
 * ImageLoader. onDestroy passes the destroy call on to the presenter.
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
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Presenter.ContainerTabInfoOption2PresenterImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Presenter.IContainerTabInfoOption2Presenter;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.View.IContainerTabInfoOption2;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

public class ContainerTabInfoInviteFriendsOption2 extends Fragment implements IContainerTabInfoOption2 {

    @BindView(R.id.iv_header) ImageView iv_header;
    @BindView(R.id.tv_valuePoints) TextView tv_valuePoints;
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.tv_subtitle) TextView tv_subtitle;

    private IContainerTabInfoOption2Presenter presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The option-3 fragment inflates this same layout resource, so both fragments bind the
        // same four view ids.
        View rootView = inflater.inflate(R.layout.fragment_container_tab_info_option_2_loyalti, container, false);
        // Binding must come before setFont and before the presenter starts, because the fields are
        // null until then.
        ButterKnife.bind(this, rootView);

        setFont();

        presenter = new ContainerTabInfoOption2PresenterImpl(this);
        // Starts the presenter's work as soon as the view is built, so setDataView can arrive
        // before onCreateView returns.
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
            // Volley may call onResponse twice: first right away with a null bitmap if the image
            // is not cached, then with the loaded bitmap.
            imageLoader.get(dataInfoFrameworkType1.getUrlImgActivity(), new ImageLoader.ImageListener() {
                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                    try {
                        if (response.getBitmap() != null) {
                            // Only a non-null bitmap replaces the header, so the first, empty
                            // callback leaves the layout default in place.
                            iv_header.setImageBitmap(response.getBitmap());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // A failed image load leaves the header as inflated and does not affect the texts.
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Ignore
                }
            });

            // getValue fills tv_valuePoints, not tv_title. The texts are set without waiting for
            // the image.
            tv_title.setText(dataInfoFrameworkType1.getTitle());
            tv_valuePoints.setText(dataInfoFrameworkType1.getValue());
            tv_subtitle.setText(dataInfoFrameworkType1.getSubtitule());

        } catch (Exception e) {
            // A null argument or any other exception is only printed, which can leave some texts
            // unset.
            e.printStackTrace();
        }
    }

    /**
     * Has an empty body, so an error reported through this view shows nothing to the user.
     */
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
            // Swallows the exception thrown when presenter is null because onCreateView never ran,
            // so super.onDestroy still runs.
            presenter.onDestroy();
        } catch (Exception e){
        }

        super.onDestroy();
    }

}
