/*
 * Hosts a container screen. onCreate binds views, styles the toolbar and starts a
 * ContainerVirtualClassPresenterImpl that holds this activity, so the presenter can call back
 * through IContainerVirtualClass. Those callbacks place a NewMeVideosFragment in the content
 * frame, show a non-cancelable DialogFragmentLOPD, show an error toast, or restart the app at a
 * login or ViewCenterActivity screen. The dialog's button clicks come back here and go on to the
 * presenter, so the presenter sees both the request and the user's answer. fragmentManager is
 * shared by onCreate and loadLopd and is set before the presenter starts.
 */
package com.Zaltalin.TgApp.V2.NewMeVideos.View.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.IsPremiunApp;
import com.Zaltalin.TgApp.V2.Common.DIalog.DialogFragmentLOPD;
import com.Zaltalin.TgApp.V2.Login.Activity.LoginTg;
import com.Zaltalin.TgApp.V2.Login.Activity.ViewCenterActivity;
import com.Zaltalin.TgApp.V2.NewMeVideos.Presenter.ContainerVirtualClassPresenterImpl;
import com.Zaltalin.TgApp.V2.NewMeVideos.Presenter.IContainerVirtualClassPresenter;
import com.Zaltalin.TgApp.V2.NewMeVideos.View.Fragment.NewMeVideosFragment;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

/**
 * loadLopd passes this activity to the DialogFragmentLOPD constructor, and the three
 * onDialogFragmentLOPD methods below are how the dialog reports back.
 */
public class ContainerVirtualClass extends TgBaseActivity implements IContainerVirtualClass,
        DialogFragmentLOPD.onDialogFragmentLOPD {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * loadLopd shows its dialog through this manager, so it has to be assigned before
     * presenter.onCreate can lead to that call.
     */
    private FragmentManager fragmentManager;
    private IContainerVirtualClassPresenter presenter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_container_virtual_class);
        // Views must be bound before actionBar(), which dereferences toolbar and would throw a
        // NullPointerException on an unbound field.
        ButterKnife.bind(this, this);
        actionBar();
        // fragmentManager is set before the presenter is created and started, so a loadLopd call
        // made during presenter.onCreate already has a manager to show the dialog with.
        fragmentManager = getSupportFragmentManager();
        presenter = new ContainerVirtualClassPresenterImpl(this);
        presenter.onCreate();
    }

    /**
     * Puts the uppercase title into the toolbar's own title TextView and clears the toolbar's
     * built-in title so the text does not appear twice. It also enables the up arrow, which
     * onOptionsItemSelected turns into finish().
     */
    private void actionBar() {
        final TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont(this, titleToolbar);
        titleToolbar.setText(getResources().getString(R.string.txt_virtuales).toUpperCase());
        // getDimension already returns pixels, so the size is applied as COMPLEX_UNIT_PX to keep
        // it from being scaled a second time.
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void loadLopd(String textLOPD, boolean isCheckNotification) {
        try {
            // No dialog is shown once the activity is finishing. Any other failure while building
            // or showing it is caught and only logged, and the screen then has no dialog.
            if (!isFinishing()) {
                Bundle args = new Bundle();
                args.putString("TITLE", getResources().getString(R.string.txt_cabecera_terminos_condiciones));
                args.putString("QUESTION_TYPE_1", textLOPD);
                args.putBoolean("CHECK_NOTIFICATION", isCheckNotification);
                final DialogFragmentLOPD dialogFragmentLOPD = new DialogFragmentLOPD(this);
                dialogFragmentLOPD.setArguments(args);
                // The dialog is not cancelable, so the user has to leave through one of its
                // buttons. Those clicks arrive as onOkButtonClickDialogLOPD or
                // onCancelButtonClickDialogLOPD.
                dialogFragmentLOPD.setCancelable(false);
                dialogFragmentLOPD.show(fragmentManager, "Dialog Fragment With Titles");
            }
        } catch (
                Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }


    @Override
    public void onOkButtonClickDialogLOPD() {
        // Passes the accept click to the presenter. If no presenter exists yet, the click is
        // ignored.
        if (presenter != null) {
            presenter.OkButtonClickDialogQuestionType1();
        }
    }

    @Override
    public void onCancelButtonClickDialogLOPD() {
        if (presenter != null) {
            presenter.CancelButtonClickDialogQuestionType1();
        }
    }

    @Override
    public void onCheckLOPD(boolean stateCheck) {

    }

    @Override
    public void loadFragment() {
        Fragment fragment = new NewMeVideosFragment();
        // replace removes any fragment already in content_frame, so repeated calls still leave a
        // single NewMeVideosFragment there.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home id is the up arrow enabled in actionBar(). It closes the screen like back does,
        // and returning true marks the item as handled.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        try {
            finish();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setLoadingDataError() {
        try {
            Toast.makeText(this, getResources().getString(R.string.msg_exception1_login), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public void navigateToLoginTg() {
        try {
            // Both branches clear the current task: CLEAR_TASK together with NEW_TASK makes the
            // started activity the new root, so back cannot return here. When
            // IsPremiunApp.isPremiun() is true, the target is ViewCenterActivity with extra TAG =
            // "premiun". Otherwise it is LoginTg with no extras.
            if (IsPremiunApp.isPremiun()) {
                final String TAG_PREMIUN = "premiun";
                Intent intent = new Intent(ContainerVirtualClass.this, ViewCenterActivity.class);
                intent.putExtra("TAG", TAG_PREMIUN);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                final Intent intent = new Intent(this, LoginTg.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }
}
