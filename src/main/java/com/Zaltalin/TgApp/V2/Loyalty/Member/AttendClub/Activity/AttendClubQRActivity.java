/*
 * Screen shown after a club QR code is scanned. start puts the scanned text in an extra, and
 * onCreate passes it to an AttendClubQRPresenterImpl. From then on the presenter drives the screen
 * through the IAttendClubQRView callbacks: the loading bar, the texts, the success or warning
 * icon, the content visibility and the navigation. The button and the back key only report to the
 * presenter, which decides whether to finish or open the visit detail. onDestroy informs the
 * presenter before the activity's own teardown.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontChangeCrawler;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontFunctions;
import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Presenter.AttendClubQRPresenterImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Presenter.IAttendClubQRPresenter;
import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.View.IAttendClubQRView;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

public class AttendClubQRActivity extends TgBaseActivity implements IAttendClubQRView {

    /**
     * Extra key shared by start and onCreate; if they differ, the presenter receives null.
     */
    private static final String QR_TEXT_EXTRA = "QR_TEXT";

    /**
     * Entry point for opening this screen. Any exception while starting it is printed and
     * swallowed, so the caller gets no error.
     */
    public static void start(Context context, String qrText) {
        try {
            Intent intent = new Intent(context, AttendClubQRActivity.class);
            intent.putExtra(QR_TEXT_EXTRA, qrText);
            context.startActivity(intent);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @BindView(R.id.pb_loading)
    ProgressBar pb_loading;
    @BindView(R.id.btn_positive)
    Button btn_positive;
    @BindView(R.id.btn_negative)
    Button btn_negative;
    @BindView(R.id.tv_subtitle)
    TextView tv_subtitle;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_check_success)
    ImageView iv_check_success;
    @BindView(R.id.container_root)
    View container_root;

    private IAttendClubQRPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attend_club_qr);
        // Binds the @BindView fields; it must come after setContentView, which creates the views.
        ButterKnife.bind(this, this);
        FontFunctions.getDefaultFontChangeCrawler(this);
        FontChangeCrawler.replaceFonts((android.view.ViewGroup) container_root);
        // Only the positive button is used on this screen.
        btn_negative.setVisibility(View.GONE);

        // The presenter is created after the views are bound, because its onCreate may call view
        // methods straight away.
        presenter = new AttendClubQRPresenterImpl(this);
        presenter.onCreate(getIntent().getStringExtra(QR_TEXT_EXTRA));
    }

    @OnClick(R.id.btn_positive)
    public void onButtonClick() {
        presenter.onButtonClick();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back closes the screen only when the presenter
        // calls navigateToFinish or navigateToAttendDetail.
        presenter.onBackClick();
    }

    @Override
    public void onDestroy() {
        // The presenter is told first, before super.onDestroy tears the activity down.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        pb_loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        pb_loading.setVisibility(View.GONE);
    }

    @Override
    public void navigateToFinish() {
        finish();
    }

    @Override
    public void navigateToAttendDetail() {
        // Opens the detail with a left-slide transition and finishes this screen, so back does not
        // return to the QR result.
        startActivity(new Intent(this, AttendClubDetailActivity.class));
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
        finish();
    }

    @Override
    public void setContent(String textInfo1, String textInfo2, String textInfo3) {
        // Title and button text are upper-cased and the subtitle is shown as given; a null title
        // or button text throws.
        tv_title.setText(textInfo1.toUpperCase());
        tv_subtitle.setText(textInfo2);
        btn_positive.setText(textInfo3.toUpperCase());
    }

    @Override
    public void setSuccessIcon() {
        iv_check_success.setImageResource(R.drawable.ic_check_success);
    }

    @Override
    public void setWarningIcon() {
        iv_check_success.setImageResource(R.drawable.ic_check_warning);
    }

    @Override
    public void showContent() {
        container_root.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideContent() {
        // INVISIBLE keeps the container's space in the layout, unlike GONE.
        container_root.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showInvalidQRText() {
        // A short toast only; the screen stays open.
        Toast.makeText(this, R.string.attend_qr_invalid, Toast.LENGTH_SHORT).show();
    }
}
