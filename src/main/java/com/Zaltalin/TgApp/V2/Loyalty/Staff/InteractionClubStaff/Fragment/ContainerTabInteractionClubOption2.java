/*
 * Shows a header image with a points value, a title and a subtitle inside a tab. onCreateView
 * inflates the layout, binds the views and applies fonts, then creates the presenter with this
 * fragment as its view and starts it. setDataView fills every field and onError shows a short
 * toast. onDestroy hands teardown to the presenter.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.DataInfoFrameworkType1;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Presenter.ContainerTabInteractionClubOption2PresenterImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Presenter.IContainerTabInteractionClubOption2Presenter;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.View.IContainerTabInteractionClubOption2;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

public class ContainerTabInteractionClubOption2 extends Fragment implements IContainerTabInteractionClubOption2 {
    @BindView(R.id.iv_header) ImageView iv_header;
    @BindView(R.id.tv_valuePoints) TextView tv_valuePoints;
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.tv_subtitle) TextView tv_subtitle;
    private IContainerTabInteractionClubOption2Presenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView;
        rootView = inflater.inflate(R.layout.fragment_container_tab_info_option_2_loyalti, container, false);
        // Binding precedes setFont and the presenter start, since both reach the bound fields.
        ButterKnife.bind(this, rootView);
        setFont();
        presenter = new ContainerTabInteractionClubOption2PresenterImpl(this);
        // The presenter is started each time the view is created, after the views exist, rather
        // than in the fragment's own onResume.
        presenter.onResume();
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
            ImageLoader imageLoader = ClassApplication.getInstance().getImageLoader();
            // Unlike the first option there is no guard here, so the image is always requested and
            // all three texts are set. The bitmap loads asynchronously; when it is uncached,
            // Volley may first call onResponse with a null bitmap, which the check below skips.
            imageLoader.get(dataInfoFrameworkType1.getUrlImgActivity(), new ImageLoader.ImageListener() {
                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                    try {
                        if (response.getBitmap() != null) {
                            iv_header.setImageBitmap(response.getBitmap());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
            tv_title.setText(dataInfoFrameworkType1.getTitle());
            tv_valuePoints.setText(dataInfoFrameworkType1.getValue());
            tv_subtitle.setText(dataInfoFrameworkType1.getSubtitule());
        } catch (Exception e) {
            // A null dataInfoFrameworkType1, or any other exception, is printed and stops any text
            // updates still pending.
            e.printStackTrace();
        }
    }

    @Override
    public void onError() {
        try {
            // getResources throws once the fragment is detached; the catch stops that from
            // crashing.
            Toast.makeText(getActivity(), getResources().getString(R.string.error_generic_loyalti), Toast.LENGTH_SHORT).show();;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        try {
            // presenter stays null if onCreateView never ran. The empty catch makes sure
            // super.onDestroy is still called.
            presenter.onDestroy();
        } catch (Exception e) {

        }
        super.onDestroy();
    }

}
