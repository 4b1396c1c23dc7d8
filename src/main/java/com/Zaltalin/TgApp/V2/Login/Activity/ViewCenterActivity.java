/*
 * Shows a list of centers in one of three modes picked by the "TAG" intent extra: login users,
 * login staff or premium centers. Each tap on a row goes to a presenter. onResume reads the extra,
 * gives the presenter any access details it needs and asks it to load. The presenter answers
 * through the IViewCenter callbacks, which install the matching adapter, toggle the progress bar,
 * show errors or start the next screen. A tap casts the adapter item by the same TAG, so the
 * installed adapter must match the current mode. The presenter is created in onCreate and released
 * in onDestroy.
 */
package com.Zaltalin.TgApp.V2.Login.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Custom.CrearCuenta;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Ads.Activity.AdsActivity;
import com.Zaltalin.TgApp.V2.Ads.Data.Ads;
import com.Zaltalin.TgApp.V2.ChangeTemporaryPassword.Activity.ChangeTemporaryPasswordActivity;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Login.Adapter.CenterLoginStaffAdapter;
import com.Zaltalin.TgApp.V2.Login.Adapter.CenterLoginUserAdapter;
import com.Zaltalin.TgApp.V2.Login.Adapter.CentersPremiunAdapter;
import com.Zaltalin.TgApp.V2.Login.Data.InfoCenter;
import com.Zaltalin.TgApp.V2.Login.Data.LoginStaff;
import com.Zaltalin.TgApp.V2.Login.Data.Usuario;
import com.Zaltalin.TgApp.V2.Login.Presenter.IViewCenterPresenter;
import com.Zaltalin.TgApp.V2.Login.Presenter.ViewCenterPresenterImpl;
import com.Zaltalin.TgApp.V2.Login.View.IViewCenter;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.Zaltalin.TgApp.V2.Staff.Tutorials.Activity.ContainerTutorialsLoginStaff;
import com.Zaltalin.TgApp.V2.Tutorials.Activity.ContainerTutorialsLoginUser;

import java.util.List;

public class ViewCenterActivity extends TgBaseActivity implements IViewCenter, AdapterView.OnItemClickListener {
    private IViewCenterPresenter presenter;
    @BindView(R.id.list_centros)
    ListView list_centros;
    @BindView(R.id.pb_sync)
    ProgressBar pb_sync;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Current mode, replaced from the intent on every resume. Its starting value matches none of
     * the three modes, so taps do nothing until it is set.
     */
    private String TAG = "";

    /**
     * Copies of the access extras read in onResume. In user mode they are forwarded to the
     * presenter.
     */
    private boolean existeEvo = false;
    private boolean existeTg = false;
    private String auth = "";
    private String messageResult = "";
    private String tokenEvo="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listado_centros);
        // Binding has to come before setToolbar and listener, which use the injected toolbar and
        // list fields; those are null until bound.
        ButterKnife.bind(this, this);
        setToolbar();
        setFont();
        listener();
        // Created here so it already exists when onResume first calls into it.
        presenter = new ViewCenterPresenterImpl(this);
    }

    @Override
    public void setToolbar() {
        TextView titleToolbar = toolbar.findViewById(R.id.toolbar_title);

        // A premium resource value of "1" selects the alternate title font; any other value uses
        // the default font.
        if (getResources().getString(R.string.premiun).equals("1")) {
            Funciones.setFont_Fuente1(this, titleToolbar);
        } else {
            Funciones.setFont(this, titleToolbar);
        }

        titleToolbar.setText(getResources().getString(R.string.app_name));
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));

        // Blanking the built-in title stops it from showing beside the custom title TextView set
        // above.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();


        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void setFont() {
    }

    @Override
    public void listener() {
        list_centros.setOnItemClickListener(this);
    }

    @Override
    public void setDataLoginUsers(List<Usuario> itemsLoginUsers) {
        // Each call replaces the whole adapter. Because onResume reloads on every resume, the list
        // is rebuilt each time the screen returns.
        list_centros.setAdapter(new CenterLoginUserAdapter(ViewCenterActivity.this, itemsLoginUsers));
    }

    @Override
    public void setDataLoginStaff(List<LoginStaff> itemsLoginStaff) {
        list_centros.setAdapter(new CenterLoginStaffAdapter(ViewCenterActivity.this, itemsLoginStaff));
    }

    @Override
    public void setDataListCentersPremiun(List<InfoCenter> itemsListCenters) {
        list_centros.setAdapter(new CentersPremiunAdapter(ViewCenterActivity.this, itemsListCenters));
    }


    @Override
    public void navigateToMainActivity(String TAG) {
        try {
            Intent i = new Intent(this, MainActivity.class);
            i.putExtra("TAG", TAG);
            i.putExtra("variableSocio", "10");
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
            // Unlike the tutorial screens, this path also closes the center list.
            finishView();
        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void navigateToContainerTutorialLoginUser() {
        try {
            Intent i = new Intent(this, ContainerTutorialsLoginUser.class);
            i.putExtra("TAG", TAG);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void navigateToContainerTutorialLoginStaff() {
        try {
            Intent i = new Intent(this, ContainerTutorialsLoginStaff.class);
            i.putExtra("TAG", TAG);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void navigateToLogin() {
        try {
            Intent i = new Intent(this, LoginTg.class);
            // Fixed member type "10", the same value sent as "variableSocio" to the main and
            // create-account screens.
            i.putExtra("TipoSocio", "10");
            startActivity(i);
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
            finishView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void navigateToCreateAccount() {
        try {
            Intent i = new Intent(this, CrearCuenta.class);
            i.putExtra("variableSocio", "10");
            // Tells the create-account screen it was opened from the center list.
            i.putExtra("AccesoListadoCentros", true);
            startActivity(i);
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
            finishView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void navigateToAdsView(Ads ads) {
        try {
            Intent i = new Intent(this, AdsActivity.class);
            i.putExtra("TAG", TAG);
            // The Ads object travels as an intent extra, which putExtra accepts only as a
            // Serializable or Parcelable value.
            i.putExtra("ADS", ads);
            startActivity(i);
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
            finishView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void navigateToChangeTemporaryPassword(String TAG) {
        // Delegates to the target screen's static starter with the presenter's TAG and does not
        // finish this screen.
        ChangeTemporaryPasswordActivity.start(ViewCenterActivity.this, TAG);
    }

    @Override
    public void onErrorGetMenu() {
        try {

            Toast.makeText(ViewCenterActivity.this, getResources().getString(R.string.txt_msg_access_staff_without_loyalty), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String message) {
        try {
            // An empty message shows nothing. A null message throws inside the try and is only
            // printed.
            if (!message.isEmpty()) {
                Toast.makeText(ViewCenterActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void finishView() {
        try {
            ViewCenterActivity.this.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showProgressBar() {
        pb_sync.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        pb_sync.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The cast follows the mode. For example, in "getLoginStaff" the list holds a
        // CenterLoginStaffAdapter whose getItem returns a LoginStaff. Taps in any other mode are
        // ignored.
        if (TAG.equals("getLoginUser")) {
            Usuario itemUsuario = (Usuario) list_centros.getAdapter().getItem(position);
            presenter.processDataLoginUsers(itemUsuario, TAG);
        } else if (TAG.equals("getLoginStaff")) {
            LoginStaff itemStaff = (LoginStaff) list_centros.getAdapter().getItem(position);
            presenter.processDataLoginStaff(itemStaff, TAG);
        } else if (TAG.equals("premiun")) {
            InfoCenter infoCenter = (InfoCenter) list_centros.getAdapter().getItem(position);
            presenter.processDataCenterPremiun(infoCenter, TAG);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the toolbar shows no menu items besides the
        // up arrow.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // The toolbar's up arrow closes the screen, the same as back.
        if (item.getItemId() == android.R.id.home) {
            finish();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public void onBackPressed() {
        try {
            // Finishes directly rather than using the default back handling.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        // Read on every resume, not only at creation, so coming back to this screen re-runs the
        // load for its mode.
        TAG = getIntent().getStringExtra("TAG");
        if (TAG.equals("getLoginUser")) {
            existeEvo = getIntent().getBooleanExtra("ExisteEvo", false);
            existeTg = getIntent().getBooleanExtra("ExisteTg", false);
            auth = getIntent().getStringExtra("auth");
            messageResult = getIntent().getStringExtra("messageResult");
            tokenEvo = getIntent().getStringExtra("tokenEvo");
            // Access details go to the presenter before the user list is requested.
            presenter.setAccessEvo(existeEvo, existeTg, auth, messageResult, tokenEvo);
            presenter.getLoginUsers();
        } else if (TAG.equals("getLoginStaff")) {
            presenter.getLoginStaff();
        } else if (TAG.equals("premiun")) {

            existeEvo = getIntent().getBooleanExtra("ExisteEvo", false);
            existeTg = getIntent().getBooleanExtra("ExisteTg", false);

            presenter.getListCenterPremiun();
        }


        // The superclass resume runs only after the load has been started.
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onDestroy() {
        // The presenter is released before the activity is torn down.
        presenter.onDestroy();
        super.onDestroy();
    }
}
