/*
 * Shows one info card with a header image loaded by URL, a points value, a title and a subtitle.
 * onCreateView inflates the layout, binds the four views with ButterKnife and sets their font. It
 * then creates the presenter with this fragment as its view and calls the presenter's onResume.
 * setDataView and onError implement that view interface, and onDestroy releases the presenter.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Fragment;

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
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Presenter.ContainerTabInfoOption2PresenterImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Presenter.IContainerTabInfoOption2Presenter;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.View.IContainerTabInfoOption2;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

public class ContainerTabInfoInviteFriendsOption2 extends Fragment implements IContainerTabInfoOption2 {

    @BindView(R.id.iv_header)
    ImageView iv_header;
    @BindView(R.id.tv_valuePoints)
    TextView tv_valuePoints;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_subtitle)
    TextView tv_subtitle;

    /**
     * Null until onCreateView runs, which is why onDestroy wraps its use in a try block.
     */
    private IContainerTabInfoOption2Presenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_container_tab_info_option_2_loyalti, container, false);

        // Must come before setFont, which uses the bound fields.
        ButterKnife.bind(this, rootView);
        setFont();

        presenter = new ContainerTabInfoOption2PresenterImpl(ContainerTabInfoInviteFriendsOption2.this);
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
    public void setDataView(final DataInfoFrameworkType1 dataInfoFrameworkType1) {
        try {
            ImageLoader imageLoader = ClassApplication.getInstance().getImageLoader();

            // Volley may call onResponse first with a null bitmap for an uncached image and again
            // after loading, so the check skips the empty call. Errors are ignored, leaving the
            // header image unchanged.
            imageLoader.get(dataInfoFrameworkType1.getUrlImgActivity(), new ImageLoader.ImageListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }

                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                    try {
                        if (response.getBitmap() != null) {
                            iv_header.setImageBitmap(response.getBitmap());
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }


                }
            });
            // The labels are filled without waiting for the image, and each value is shown as
            // given, with no empty check.
            tv_title.setText(dataInfoFrameworkType1.getTitle());
            tv_valuePoints.setText(dataInfoFrameworkType1.getValue());
            tv_subtitle.setText(dataInfoFrameworkType1.getSubtitule());
        } catch (Exception ex) {
            // A null argument or any other exception ends the method here, so any labels after the
            // failing step stay unset.
            ex.printStackTrace();
        }
    }

    /**
     * Empty: an error reported to this view causes no visible change.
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
            // Exceptions are swallowed here, including a null presenter, so super.onDestroy always
            // runs.
            presenter.onDestroy();
        } catch (Exception e) {
        }
        super.onDestroy();
    }
}
