/*
 * Shows the settings tab, a header above a list of options, and turns taps on that list into
 * screen changes, confirmation dialogs or a return to the login flow. onCreateView binds the
 * views, styles the header and wires the click listener, then creates
 * ConfigurationTabPresenterImpl and asks it for the options. The presenter answers through the
 * IConfigurationTab methods: setupListView fills the list, and the navigate methods open screens
 * or dialogs. Each tap sends the row id and the screen density to the presenter, which picks the
 * action. The language screen is started for a result, so a successful change recreates the host
 * activity. onDestroyView closes the shared progress dialog, unbinds the views and releases the
 * presenter.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.Model.ListaConfiguracion;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.DialogFunctions;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.IsPremiunApp;
import com.Zaltalin.TgApp.V2.Common.DIalog.DialogFragmentQuestionType3;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.View.Activity.UserForm.UserForm;
import com.Zaltalin.TgApp.V2.Login.Activity.LoginTg;
import com.Zaltalin.TgApp.V2.Login.Activity.ViewCenterActivity;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Activity.CambiarDatosAcceso;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Activity.CambiarDatosAcceso_mdpi;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Activity.ChangeLanguageActivity;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Activity.Privacidad;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Adapter.ConfigurationTabAdapter;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Presenter.ConfigurationTabPresenterImpl;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Presenter.IConfigurationTabPresenter;
import com.Zaltalin.TgApp.V2.SeccionUsuario.View.IConfigurationTab;

import java.util.ArrayList;

/**
 * Clase que muestra la interfaz del tab option (Configuración)
 */

public class ConfigurationFragment extends Fragment implements IConfigurationTab, AdapterView.OnItemClickListener,
        DialogFragmentQuestionType3.onDialogFragmentQuestionType3 {


    /**
     * Request code for the language screen. onActivityResult compares against it, and every other
     * code falls through to the superclass.
     */
    private final int CHANGE_LANGUAGE_CODE = 1919;

    /**
     * Bound by ButterKnife in initComponents, so it is only usable between onCreateView and the
     * unbind in onDestroyView.
     */
    @BindView(R.id.tv_header)
    TextView tv_header;

    @BindView(R.id.lv_configuration)
    ListView lv_configuration;

    /**
     * Handle returned by ButterKnife.bind, kept so onDestroyView can release the bound views.
     */
    private Unbinder unbinder;
    /**
     * Captured in onCreateView and used by loadDialogFragment to show the confirmation dialog.
     */
    FragmentManager fragmentManager;

    /**
     * Created in onCreateView after the views are bound, and told to release itself in
     * onDestroyView.
     */
    private IConfigurationTabPresenter presenter;

    public ConfigurationFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_home_configuration_tab_v2, container, false);
        fragmentManager = getFragmentManager();

        // Order matters here. Views must be bound before setFont and listener touch tv_header and
        // lv_configuration. The presenter comes last, so getOptions can fill an already bound list
        // through setupListView.
        initComponents(rootView);
        setFont();
        listener();
        presenter = new ConfigurationTabPresenterImpl(this);
        presenter.getOptions();

        return rootView;
    }

    @Override
    public void initComponents(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void setFont() {
        Funciones.setFont(getActivity(), tv_header);
    }

    @Override
    public void listener() {
        lv_configuration.setOnItemClickListener(this);
    }

    /**
     * Reads the default display's metrics through the host activity's window manager. onItemClick
     * takes densityDpi from the result, so this needs the fragment to be attached, because
     * getActivity() is dereferenced.
     */
    @Override
    public DisplayMetrics getScreenType() {
        Display display = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        float density = getActivity().getApplicationContext().getResources().getDisplayMetrics().density;

        DisplayMetrics outMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);

        return outMetrics;
    }

    /**
     * Builds a new adapter on every call, so calling it again with another list rebuilds all rows.
     */
    @Override
    public void setupListView(ArrayList<ListaConfiguracion> itemsOptions) {
        ConfigurationTabAdapter adapter = new ConfigurationTabAdapter(getActivity(), itemsOptions);
        lv_configuration.setAdapter(adapter);
    }

    /**
     *  Método permite navegar hacia la pantalla de cambiar la contraseña del usuario para una pantalla mdpi.
     */
    @Override
    public void navigateToMDPIChangePassword() {

        // Any exception is printed and swallowed, such as the one thrown when getActivity()
        // returns null after detachment, so the tap just has no effect.
        try{
            Intent intent = new Intent(getActivity(), CambiarDatosAcceso_mdpi.class);
            startActivity(intent);
            // Applied right after startActivity so the slide animation covers the switch to the
            // new screen.
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     *  Método permite navegar hacia la pantalla de cambiar la contraseña del usuario para una pantalla hdpi o superior.
     */
    @Override
    public void navigateToChangePassword() {
        // Same pattern as navigateToMDPIChangePassword but opens the screen for other densities.
        // The presenter decides which of the two to call from the densityDpi it receives.
        try{
            Intent intent = new Intent(getActivity(), CambiarDatosAcceso.class);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     *  Método permite navegar hacia la pantalla de política privacidad.
     */
    @Override
    public void navigateToPrivacyPolicy() {
        try{
            Intent intent = new Intent(getActivity(), Privacidad.class);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     *  Método permite descargar los datos del usuario.
     */
    @Override
    public void navigateToDownloadMyData(String message) {
        // The type string is stored in the dialog's arguments next to the message. This lets one
        // dialog class serve the download, unsubscribe and right-to-oblivion requests under
        // different type values.
        loadDialogFragment(message, "DIALOG_DOWNLOAD_MY_DATA");
    }

    /**
     *  Método permite dar de baja al usuario.
     */
    @Override
    public void navigateToUnsubcribe(String message) {
        loadDialogFragment(message, "DIALOG_UNSUSCRIBE");
    }

    /**
     *  Método permite el derecho al olvido.
     */
    @Override
    public void navigateToRightToOblivion(String message) {
        loadDialogFragment(message, "DIALOG_RIGHT_TO_OBLIVION");
    }

    @Override
    public void navigateToChangeLanguage() {
        // Unlike the other screens this one is started for a result, so onActivityResult can react
        // when the user confirms a change.
        Intent intent = new Intent(getContext(), ChangeLanguageActivity.class);
        startActivityForResult(intent, CHANGE_LANGUAGE_CODE);
        getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK with this request code recreates the activity. Cancelling leaves the
        // screen as it is.
        if (requestCode == CHANGE_LANGUAGE_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    // Recreating the host activity rebuilds it and this fragment from scratch, so
                    // every view is inflated again with the current resources.
                    getActivity().recreate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Other request codes get the default handling, so results started elsewhere are not
            // dropped here.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void showProgressDialog() {
        // The dialog lives in DialogFunctions.pDialog, a static field shared with other screens.
        // hideProgressDialog and onDestroyView reach it only through that field.
        DialogFunctions.showProgressDialogBasic(getActivity());
    }

    @Override
    public void hideProgressDialog() {
        try {
            // If the field is null, the NullPointerException is printed and ignored.
            DialogFunctions.pDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Metodo que permite crear el objeto dialogFragmentQuestionType3 que cargara el layout personalizado para el dialogFragment
     *
     * @param message : Mensaje a mostrar en el TextView
     */
    private void loadDialogFragment(String message, String typeDialog) {
        // Skips the dialog while the host activity is finishing. A failed cast of getContext() to
        // Activity, or a null context, ends in the catch and shows nothing.
        try {
            if (!((Activity) getContext()).isFinishing()) {
                Bundle bundle = new Bundle();
                bundle.putString("QUESTION_TYPE_3", message);
                bundle.putString("TYPE_DIALOG", typeDialog);
                // The dialog gets this fragment both as its constructor listener and as its target
                // fragment. No code in this class reads the request code 0.
                DialogFragmentQuestionType3 dialogFragmentQuestionType3 = new DialogFragmentQuestionType3(this);
                dialogFragmentQuestionType3.setTargetFragment(this, 0);
                dialogFragmentQuestionType3.setArguments(bundle);
                // Shown with the manager captured in onCreateView, under a fixed tag.
                dialogFragmentQuestionType3.show(fragmentManager, "Dialog Fragment Question Type 3");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
         // The option is identified by the adapter row id, not the position, and sent with the
         // density. For example, a 160 dpi (mdpi) screen sends 160, which the presenter can use to
         // choose navigateToMDPIChangePassword.
         presenter.onConfigurationItemClick(id, getScreenType().densityDpi);
    }

    @Override
    public void onOkButtonClickDialogQuestionType3(String typeDialog) {

    }

    /**
     * Método permite aprobar la desvinculación del usuario con el app. Limpiando toda la sesión para que vuelva iniciar
     * sesión en la aplicación
     */
    @Override
    public void navigateToLogin() {
            try {
                // Premium builds go to ViewCenterActivity tagged "premiun", all others to LoginTg.
                // In both cases NEW_TASK with CLEAR_TASK empties the current task, so Back cannot
                // return to the signed-in screens.
                if (IsPremiunApp.isPremiun()) {
                    String TAG_PREMIUN = "premiun";
                    Intent intent = new Intent(getActivity(), ViewCenterActivity.class);
                    intent.putExtra("TAG", TAG_PREMIUN);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getActivity().startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), LoginTg.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getActivity().startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    /**
     * Metodo que permite mostrar el mensaje de no se pudo realizar la operación
     */
    @Override
    public void setLoadingDataError() {
        try{
            // Any failure is printed and ignored, such as getResources() throwing
            // IllegalStateException on a detached fragment.
            Toast.makeText(getActivity(), getResources().getString(R.string.msg_exception1_login), Toast.LENGTH_SHORT).show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void navigateToUserFormScale() {
        Intent intent = new Intent(getActivity(), UserForm.class);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

    @Override
    public void onDestroyView() {
        // Ocultamos el progress dialog
        try {
            // Only a dialog that exists and is showing is dismissed. Because the field is static,
            // this also closes a dialog opened from another screen if it is still visible.
            if (DialogFunctions.pDialog != null && DialogFunctions.pDialog.isShowing()) {
                hideProgressDialog();
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        // Destruir la vista y desvincularlo
        unbinder.unbind();

        // Destruir los metodos del presente presentador
        presenter.onDestroy();

        // The cleanup runs before the superclass call. After unbind the bound view fields are
        // null, so tv_header and lv_configuration must not be used from here on.
        super.onDestroyView();
    }
}
