/*
 * Screen where the user replaces a temporary password: it reads the two password fields and the
 * notification checkbox and hands them to the presenter, which calls back to show a sync dialog,
 * show toasts and navigate. The "TAG" extra set by start() goes into the presenter and is
 * forwarded to the ads screen or a tutorial container. Every navigation method finishes this
 * activity, and the tutorial routes also add task-clearing flags. The progress dialog is dismissed
 * in both onStop and onDestroy so it does not stay up once the screen is gone.
 */
package com.Zaltalin.TgApp.V2.ChangeTemporaryPassword.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Ads.Activity.AdsActivity;
import com.Zaltalin.TgApp.V2.Ads.Data.Ads;
import com.Zaltalin.TgApp.V2.ChangeTemporaryPassword.Presenter.ChangeTemporaryPasswordPresenterImpl;
import com.Zaltalin.TgApp.V2.ChangeTemporaryPassword.Presenter.IChangeTemporaryPasswordPresenter;
import com.Zaltalin.TgApp.V2.ChangeTemporaryPassword.View.IChangeTemporaryPassword;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Login.Dialog.DialogSyncData;
import com.Zaltalin.TgApp.V2.Staff.Tutorials.Activity.ContainerTutorialsLoginStaff;
import com.Zaltalin.TgApp.V2.Tutorials.Activity.ContainerTutorialsLoginUser;

/**
 * Todos los metodos/declaraciones propios de una CLASE VIEW deben existir en IChangeTemporaryPassword
 */
public class ChangeTemporaryPasswordActivity extends TgBaseActivity implements IChangeTemporaryPassword,
        View.OnClickListener, CompoundButton.OnCheckedChangeListener
{
    @BindView(R.id.txt_title_temporary_password) TextView txt_title_temporary_password;
    @BindView(R.id.et_password) EditText et_password;
    @BindView(R.id.et_repeat_password) EditText et_repeat_password;
    @BindView(R.id.check_notification) CheckBox check_notification;
    @BindView(R.id.btn_enter) Button btn_enter;

    private IChangeTemporaryPasswordPresenter presenter;
    /**
     * Null until showProgressDialog first runs; hideProgressDialog tolerates that through its
     * catch.
     */
    private DialogSyncData dialogSyncData;
    private FragmentManager fragmentManager;

    /**
     * Launch helper that puts the caller's tag in the "TAG" extra that onCreate reads.
     */
    public static void start(Context context, String TAG)
    {
        Intent intent = new Intent(context, ChangeTemporaryPasswordActivity.class);
        intent.putExtra("TAG", TAG);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_temporary_password);
        ButterKnife.bind(this, this);
        // Kept for showProgressDialog, which needs a support FragmentManager to show the
        // DialogFragment.
        fragmentManager = getSupportFragmentManager();

        String TAG = getIntent().getStringExtra("TAG");
        // A missing extra becomes an empty string before it reaches the presenter.
        presenter = new ChangeTemporaryPasswordPresenterImpl(this, TAG == null ? "" : TAG);

        setFont();
        listener();
        // Runs after listener(), so if the presenter changes the checkbox through
        // setCheckNotification, onCheckedChanged fires back into the presenter.
        presenter.onCreate();
    }

    @Override
    public void listener()
    {
        btn_enter.setOnClickListener(this);
        check_notification.setOnCheckedChangeListener(this);
    }

    @Override
    public void setFont()
    {
        Funciones.setFont(this, txt_title_temporary_password);
        Funciones.setFont(this, et_password);
        Funciones.setFont(this, et_repeat_password);
        Funciones.setFont(this, check_notification);
        Funciones.setFont(this, btn_enter);
    }

    @Override
    public boolean isCheckNotification()
    {
        return check_notification.isChecked();
    }

    @Override
    public void setCheckNotification(boolean isCheckNotification)
    {
        // setChecked triggers onCheckedChanged, and so the presenter, whenever the state actually
        // changes.
        check_notification.setChecked(isCheckNotification);
    }

    @Override
    public void showProgressDialog()
    {
        try
        {
            // No dialog is shown once the activity is finishing.
            if (!isFinishing())
            {
                // A new instance on each call replaces the reference, so hideProgressDialog
                // dismisses only the most recent one.
                dialogSyncData = new DialogSyncData();
                dialogSyncData.show(fragmentManager, "Dialog Fragment ChangeTemporaryPassword");
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void hideProgressDialog()
    {
        try
        {
            // Throws NullPointerException when no dialog was ever shown; it is caught so onStop
            // and onDestroy can call this without checking first.
            dialogSyncData.dismiss();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void showToast(String message)
    {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void navigateToAdsView(Ads ads, String TAG)
    {
        try
        {
            Intent i = new Intent(this, AdsActivity.class);
            // The "TAG" and "ADS" extras match the keys AdsActivity reads in onCreate.
            i.putExtra("TAG", TAG);
            i.putExtra("ADS", ads);
            startActivity(i);
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
            finishView();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void navigateToContainerTutorialLoginUser(String TAG)
    {
        // Unlike navigateToAdsView, adds CLEAR_TOP and CLEAR_TASK before starting the container;
        // the staff variant below differs only in its target.
        try
        {
            Intent i = new Intent(this, ContainerTutorialsLoginUser.class);
            i.putExtra("TAG", TAG);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
            finishView();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void navigateToContainerTutorialLoginStaff(String TAG)
    {
        try
        {
            Intent i = new Intent(this, ContainerTutorialsLoginStaff.class);
            i.putExtra("TAG", TAG);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
            finishView();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void finishView()
    {
        // Part of IChangeTemporaryPassword, so code outside this class can end the screen too;
        // errors are printed, not rethrown.
        try
        {
            finish();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v)
    {
        // Both fields are read at tap time and passed as raw strings; this activity does not
        // compare them itself.
        presenter.onClickListener(v.getId(), et_password.getText().toString(), et_repeat_password.getText().toString());
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        // Fires for user taps and for state changes made through setChecked alike.
        presenter.onCheckedChangedListener(buttonView.getId(), isChecked);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The up arrow finishes directly without asking the presenter.
        if (item.getItemId() == android.R.id.home)
        {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStop()
    {
        // Dismissing on stop keeps the dialog from outliving the visible screen.
        hideProgressDialog();
        super.onStop();
    }

    @Override
    public void onDestroy()
    {
        // Dismissed again in case a dialog was shown after onStop; the presenter is notified
        // before super.onDestroy.
        hideProgressDialog();
        presenter.onDestroy();
        super.onDestroy();
    }
}
