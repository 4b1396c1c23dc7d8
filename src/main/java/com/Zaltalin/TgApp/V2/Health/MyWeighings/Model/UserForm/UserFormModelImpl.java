/*
 * Keeps the user form in SharedPreferences. Values saved through the form go to
 * UserFormPreferences, and the getters ending in RegisteredForm read them back. The plain getters
 * read the DatosUsuarioAsistenteConfTgBand preference file instead, and getUnits reads the unit
 * choices from InfoUnidades. save converts height to metric first when the weight unit is pounds,
 * then marks the form recorded and notifies the listener.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.Model.UserForm;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.UnitsFunctions;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Repository.Preferences.UserFormPreferences;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Utils.Units;

import java.util.StringTokenizer;

public class UserFormModelImpl implements IUserFormModel
{
    private IUserFormModel.onFinishedListener listener;

    public UserFormModelImpl(IUserFormModel.onFinishedListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void save(boolean genderSelectedMan, boolean genderSelectedWomman, String age,
                     String height, boolean activityTypeNormal, boolean acitvityTypeSport)
    {

        // The weight unit decides the height system. With the default "Kg" the height is stored as
        // entered. In imperial mode a non-numeric height makes parseDouble throw before anything
        // is saved.
        if (getUnits().getUnitKg().equals("Lb"))
        {
            //imperial
            height = String.valueOf(UnitsFunctions.convertHeightImperialToMetric(Double.parseDouble(height)));
        }

        UserFormPreferences.save(genderSelectedMan, genderSelectedWomman, age, height,
                activityTypeNormal, acitvityTypeSport);
        // Set only after the fields are written, and this flag is what isUserFormRecorded later
        // reports.
        UserFormPreferences.setUserFormRecorded(true);

        if (listener != null)
        {
            listener.onSaveSuccess();
        }
    }

    @Override
    public boolean isUserFormRecorded()
    {
        return UserFormPreferences.isUserFormRecorded();
    }

    @Override
    public String getAgeRegisteredForm()
    {
        return UserFormPreferences.getAge();
    }

    @Override
    public String getHeightRegisteredForm()
    {
        return UserFormPreferences.getHeight();
    }

    @Override
    public boolean getCheckButtonManRegisteredForm()
    {
        return UserFormPreferences.isGenderSelectedMan();
    }

    @Override
    public boolean getCheckWomanRegisteredForm()
    {
        return UserFormPreferences.isGenderSelectedWomman();
    }

    @Override
    public boolean getCheckButtonNormalRegisteredForm()
    {
        return UserFormPreferences.isNormalActivityType();
    }

    @Override
    public boolean getCheckButtonSportRegisteredForm()
    {
        return UserFormPreferences.isSportActivityType();
    }

    @Override
    public void saveModalDisplayErrorAge(boolean state)
    {
        UserFormPreferences.setModalDisplayErrorAgeRecorded(state);
    }

    @Override
    public boolean isModalDisplayErrorAgeRecorded()
    {
        return UserFormPreferences.isModalDisplayErrorAgeRecorded();
    }

    @Override
    public Units getUnits()
    {
        // Each key falls back on its own default when it was never set: "m", "m/Km" and "Kg". An
        // unset weight unit therefore makes save treat the height as metric.
        SharedPreferences prefsUnits = ClassApplication.getContext()
                .getSharedPreferences("InfoUnidades", Context.MODE_PRIVATE);
        return new Units(prefsUnits.getString("UnidadM", "m"),
                prefsUnits.getString("UnidadKh", "m/Km"),
                prefsUnits.getString("UnidadKg", "Kg"));
    }

    @Override
    public String getAge()
    {
        SharedPreferences conf = ClassApplication.getContext().
                getSharedPreferences("DatosUsuarioAsistenteConfTgBand", Context.MODE_PRIVATE);
        // Returned as the stored string, or "0" when no age was stored.
        return conf.getString("Edad", "0");
    }

    @Override
    public String getHeight()
    {
        // Returns only the part of the stored height before the dot, so "175.5" gives "175" and
        // "180" stays "180".
        String convertHeihgt = "";
        try
        {
            SharedPreferences conf = ClassApplication.getContext().
                    getSharedPreferences("DatosUsuarioAsistenteConfTgBand", Context.MODE_PRIVATE);
            convertHeihgt = conf.getString("Altura", "0");
            StringTokenizer st = new StringTokenizer(convertHeihgt, ".");
            // An empty stored value makes nextToken throw NoSuchElementException. The catch then
            // returns that empty string unchanged.
            convertHeihgt = st.nextToken();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return convertHeihgt;
    }

    /*Sexo de usuario  0 ES HOMBRE  - IdSexo */
    @Override
    public boolean getCheckButtonMan()
    {
        SharedPreferences conf = ClassApplication.getContext().
                getSharedPreferences("DatosUsuarioAsistenteConfTgBand", Context.MODE_PRIVATE);
        // A missing IdSexo defaults to "0", so the man button reads as checked.
        String id = conf.getString("IdSexo", "0");
        return (id.equals("0"));
    }

    /*Sexo de usuario  1 ES MUJER - IdSexo */
    @Override
    public boolean getCheckButtonWoman()
    {
        SharedPreferences conf = ClassApplication.getContext().
                getSharedPreferences("DatosUsuarioAsistenteConfTgBand", Context.MODE_PRIVATE);
        // The default here is "1", so with IdSexo missing this also returns true, and both gender
        // getters report checked at once.
        String id = conf.getString("IdSexo", "1");
        return (id.equals("1"));
    }

    /*Deportista false ES SEDEMTARIO - no  hace ene gimnasio Deportista*/
    @Override
    public boolean getCheckButtonNormal()
    {
        SharedPreferences conf = ClassApplication.getContext().
                getSharedPreferences("DatosUsuarioAsistenteConfTgBand", Context.MODE_PRIVATE);
        // The value is inverted: a stored true means not normal. A missing key defaults to true,
        // which yields false.
        boolean deportista = conf.getBoolean("Deportista", true);
        return !(deportista);
    }

    /*Deportista true ES DEPORTISTA*/
    @Override
    public boolean getCheckButtonSport()
    {
        SharedPreferences conf = ClassApplication.getContext().
                getSharedPreferences("DatosUsuarioAsistenteConfTgBand", Context.MODE_PRIVATE);
        // A missing key yields false, so with Deportista unset neither activity getter reports
        // checked.
        return conf.getBoolean("Deportista", false);
    }
}
