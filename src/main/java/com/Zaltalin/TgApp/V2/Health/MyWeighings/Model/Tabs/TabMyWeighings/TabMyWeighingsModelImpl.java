/*
 * Builds and holds the row list for a weighings screen: a header graphic, a header button and a
 * fixed sequence of labelled category rows. The rows are filled from a stored weighing, from a
 * live scale measurement, or with -1 placeholders. Every add method appends to one shared list, so
 * it must be cleared before a rebuild; resetListValues and receiveMeasureResult clear it
 * themselves and then hand the list to the listener. User form and unit values come from shared
 * preferences and feed both getScaleUser and the unit labels. sendWeighing rejects readings with
 * sentinel values and passes the rest to the upload manager, whose outcome returns through the
 * ISendWeighingCallback methods.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.Model.Tabs.TabMyWeighings;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.Salud.Model_ArrayAnalisis_WS;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.UnitsFunctions;
import com.Zaltalin.TgApp.V2.Common.Model.InfoMenuPreferences;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Dbo.Category;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Dbo.HeaderGraphic;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Dbo.Weighings;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Repository.Api.ISendWeighingCallback;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Repository.Api.MyWeighingsApiCallManager;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Repository.Api.SendWeighingApiCallManager;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Repository.Preferences.UserFormPreferences;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Utils.CacheTabGraphic;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Utils.ProteinParse;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Utils.Units;
import com.peldadex.scaleblesdk.model.MeasureResult;
import com.peldadex.scaleblesdk.model.ScaleUser;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;

public class TabMyWeighingsModelImpl implements ITabMyWeighingsModel, ISendWeighingCallback {
    /**
     * readFormat parses the scale's measure time in year-month-day hour:minute:second form, and
     * writeFormat rewrites it as day/month/year for dateScale.
     */
    DateFormat readFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    DateFormat writeFormat = new SimpleDateFormat("dd/MM/yyyy");

    /**
     * Shared by every percentage row: fat, water and protein.
     */
    private String fatUnit = "%";
    private String tmbUnit = "Kcal";
    private onFinishedListener listener;
    private MyWeighingsApiCallManager myWeighingsApiCallManager;
    private SendWeighingApiCallManager sendWeighingApiCallManager;
    private ArrayList<Model_ArrayAnalisis_WS> itemsMyWeighings;
    private ArrayList<Weighings> itemsProcessedWeighings;
    /**
     * The single list that all rows are appended to. It is handed to the listener and returned by
     * getItemsProcessedWeighings as this same instance, so later clears and adds change what the
     * receiver holds.
     */
    private ArrayList<Object> objectsWeighings;
        private Gson gson;
        private Type listType;
    /**
     * The last measurement converted by receiveMeasureResult, and the raw result it came from.
     * Both are null until the first call.
     */
    private Weighings weighings;
    private MeasureResult scaleResult;

    /**
     * The row list starts empty, so nothing is shown until a fill method or resetListValues runs.
     */
    public TabMyWeighingsModelImpl(onFinishedListener listener)
    {
        this.listener = listener;
        this.myWeighingsApiCallManager = new MyWeighingsApiCallManager();
        this.sendWeighingApiCallManager = new SendWeighingApiCallManager();
        this.itemsMyWeighings = new ArrayList<Model_ArrayAnalisis_WS>();
        this.itemsProcessedWeighings = new ArrayList<Weighings>();
        objectsWeighings = new ArrayList<Object>();
        gson = new Gson();
    }

    @Override
    public void clearWeighingsArray() {
        objectsWeighings.clear();
    }

    /**
     * Appended in call order, so for the row layout used here this goes first and addHeaderButton
     * second.
     */
    @Override
    public void addHeaderGraphic(double value, String unit, String date)
    {
        objectsWeighings.add(new HeaderGraphic(value, unit, date));
    }

    @Override
    public void addHeaderButton(String text, String info)
    {
        objectsWeighings.add(new HeaderGraphic(text, info));
    }

    /**
     * Appends seven rows (weight, fat, muscle, visceral fat, basal rate, bone, water), with no BMI
     * or protein row. Weight and muscle are labelled with getWeightUnit, which reads a different
     * preference file from getUnits.
     */
    @Override
    public void addCategoriesWeighingTanita(Weighings weighings) {
        objectsWeighings.add(getWeightCategory(UnitsFunctions.formatDecimal(weighings.getWeight()), getWeightUnit()));
        objectsWeighings.add(getBodyFatPercentageCategory(UnitsFunctions.formatDecimal(weighings.getMassFat()), fatUnit));
        objectsWeighings.add(getMuscleMass(UnitsFunctions.formatDecimal(weighings.getMassMuscle()), getWeightUnit()));
        objectsWeighings.add(getVisceralFatLevelCategory(UnitsFunctions.formatDecimal(weighings.getAdiposity()), ""));
        objectsWeighings.add(getBasalMetabolicRate(UnitsFunctions.formatDecimal(weighings.getTmd()), tmbUnit));
        objectsWeighings.add(getBoneMuscle(UnitsFunctions.formatDecimal(weighings.getMassBone()), ""));
        objectsWeighings.add(getBodyWaterPercentage(UnitsFunctions.formatDecimal(weighings.getWater()), fatUnit));
    }

    /**
     * Appends nine rows in the same order as the live scale path. A null field becomes a 0 row
     * instead of being skipped, so the row count is always nine. Present values go through
     * Double.parseDouble, which accepts only dot decimals and throws otherwise. Weight and muscle
     * take their unit from getUnits when present and from getWeightUnit when null.
     */
    @Override
    public void addCategoriesWeighingsDevice(Weighings weighings)
    {
            if(weighings.getWeight() != null)
                objectsWeighings.add(getWeightCategory(Double.parseDouble(weighings.getWeight()), getUnits().getUnitKg()));
            else objectsWeighings.add(getWeightCategory(0, getWeightUnit()));
            if(weighings.getMassFat() != null)
                objectsWeighings.add(getBodyFatPercentageCategory(Double.parseDouble(weighings.getMassFat()), fatUnit));
            else objectsWeighings.add(getBodyFatPercentageCategory(0, fatUnit));
            if(weighings.getMassMuscle() != null)
                objectsWeighings.add(getMuscleMass(Double.parseDouble(weighings.getMassMuscle()), getUnits().getUnitKg()));
            else objectsWeighings.add(getMuscleMass(0, getWeightUnit()));
            if(weighings.getImc() != null)
                objectsWeighings.add(getBMICategory(Double.parseDouble(weighings.getImc()), ""));
            else objectsWeighings.add(getBMICategory(0, ""));
            if(weighings.getAdiposity() != null)
                objectsWeighings.add(getVisceralFatLevelCategory(Double.parseDouble(weighings.getAdiposity()), ""));
            else objectsWeighings.add(getVisceralFatLevelCategory(0, ""));
            if(weighings.getTmd() != null)
                objectsWeighings.add(getBasalMetabolicRate(Double.parseDouble(weighings.getTmd()), tmbUnit));
            else objectsWeighings.add(getBasalMetabolicRate(0, tmbUnit));
            if(weighings.getMassBone() != null)
                objectsWeighings.add(getBoneMuscle(Double.parseDouble(weighings.getMassBone()), ""));
            else objectsWeighings.add(getBoneMuscle(0, ""));
            if(weighings.getWater() != null)
                objectsWeighings.add(getBodyWaterPercentage(Double.parseDouble(weighings.getWater()), fatUnit));
            else objectsWeighings.add(getBodyWaterPercentage(0, fatUnit));
            // Protein is not a field of its own here; it is pulled out of the stored scale JSON by
            // ProteinParse and then parsed as a double.
            if (weighings.getScaleJSON() != null)
                objectsWeighings.add(getProtein(Double.parseDouble(ProteinParse.getValue(weighings.getScaleJSON())), fatUnit));
            else objectsWeighings.add(getProtein(0, fatUnit));
    }

    @Override
    public ArrayList<Object> getItemsProcessedWeighings() {
        // The ternary gives the same result as returning the field, which the constructor always
        // sets.
        return (objectsWeighings != null) ? objectsWeighings : null;
    }

    /**
     * Fills the SDK's shared user from the saved form. getAge must hold integer text, or
     * Integer.parseInt throws. Sex is 0 only when "man" is selected, so any other state gives 1.
     * The uid, the id passed to toBtId and the impedance are fixed values.
     */
    @Override
    public ScaleUser getScaleUser()
    {
        ScaleUser scaleUser = ScaleUser.getUser();
        scaleUser.setUid(1);

        String user = "00001";
        String btId = ScaleUser.toBtId(user);
        scaleUser.setBtId(btId);
        scaleUser.setAge(Integer.parseInt(getAge()));
        scaleUser.setSex((isGenderSelectedMan()) ? 0 : 1);
        scaleUser.setImpedance(244);
        // A comma decimal is turned into a dot and a fractional height such as "175.5" is
        // rounded to a whole number.
        String height = getHeight().replace(",", ".");
        // Math.round rounds half up, so "175,5" becomes "175.5" and then 176.
        int heightFinal = (int) Math.round(Double.parseDouble(height));
        scaleUser.setHeight(heightFinal);

        // Any activity type other than normal counts as sport, including when neither type is
        // saved, which gives role type 1.
        boolean isSportType = (!isNormalActivityType()) ? true:false;
        scaleUser.setRoleType((isSportType) ? 1:0);
        return scaleUser;
    }

    @Override
    public boolean isUserFormRecorded()
    {
        return UserFormPreferences.isUserFormRecorded();
    }

    @Override
    public boolean isSynchronization() {return UserFormPreferences.isSynchronization(); }

    @Override
    public boolean isActiveBtScale()
    {
        return InfoMenuPreferences.isActiveBtScale();
    }

    /**
     * Rebuilds the list as a placeholder: a header with value -1 and no date, the button, and nine
     * -1 rows with empty units. The listener is then notified with the same list.
     */
    @Override
    public void resetListValues()
    {
        clearWeighingsArray();
        addHeaderGraphic(-1, getWeightUnit(), "");
        addHeaderButton(ClassApplication.getContext().getString(R.string.txt_new_weighings), "");
        objectsWeighings.add(getWeightCategory(-1, ""));
        objectsWeighings.add(getBodyFatPercentageCategory(-1, ""));
        objectsWeighings.add(getMuscleMass(-1, ""));
        objectsWeighings.add(getBMICategory(-1, ""));
        objectsWeighings.add(getVisceralFatLevelCategory(-1, ""));
        objectsWeighings.add(getBasalMetabolicRate(-1,""));
        objectsWeighings.add(getBoneMuscle(-1,""));
        objectsWeighings.add(getBodyWaterPercentage(-1,""));
        objectsWeighings.add(getProtein(-1,""));
        listener.onGetMyWeighingsSuccess(objectsWeighings);
    }

    /**
     * Converts a scale result into a Weighings of device type and rebuilds the rows from it. It
     * stores the result in weighings and scaleResult before any checks, so those two hold the
     * latest reading even when it is rejected.
     */
    @Override
    public void receiveMeasureResult(MeasureResult measureResult)
    {
            try
            {
                scaleResult = measureResult;
                weighings = new Weighings();
                weighings.setWeighingType(Weighings.TYPE_DEVICE);
                weighings.setId(weighings.getId());

                // If the measure time does not parse, the error is only printed and dateScale is
                // left unset, so the header and button get whatever getDateScale returns for an
                // unset date.
                Date convertedDate = null;
                try {
                    convertedDate = readFormat.parse(measureResult.getMeasureTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (convertedDate != null) {
                    weighings.setDateScale(writeFormat.format(convertedDate));
                }

                // Only weight and muscle are converted to pounds. Bone and the other mass values
                // keep the scale's own figures. The unit check is an exact, case-sensitive match
                // on "Lb".
                if(getUnits().getUnitKg().equals("Lb")){
                    weighings.setWeight(UnitsFunctions.decimalFormat((float) UnitsFunctions.kgToPounds(measureResult.getWeight())));
                    weighings.setMassMuscle(UnitsFunctions.decimalFormat((float) UnitsFunctions.kgToPounds(measureResult.getMuscleVolume())));
                }else{
                    weighings.setWeight(UnitsFunctions.decimalFormat(measureResult.getWeight()));
                    weighings.setMassMuscle(UnitsFunctions.decimalFormat(measureResult.getMuscleVolume()));
                }

                // The checks below compare these formatted strings literally, for example "-1,0",
                // so they depend on the exact text decimalFormat produces.
                weighings.setMassFat(UnitsFunctions.decimalFormat(measureResult.getFat()));
                weighings.setMassBone(UnitsFunctions.decimalFormat(measureResult.getBoneVolume()));
                weighings.setWater(UnitsFunctions.decimalFormat(measureResult.getWaterRate()));
                weighings.setTmd(UnitsFunctions.decimalFormat(measureResult.getBmr()));
                weighings.setAdiposity(UnitsFunctions.decimalFormat(measureResult.getVisceralFat()));
                weighings.setImc(UnitsFunctions.decimalFormat(measureResult.getBmi()));
                weighings.setProtein(UnitsFunctions.decimalFormat(measureResult.getProtein()));

                // For ages 5 to 18 only the weight is shown, the other values are zeroed
                if(measureResult.getAge() >= 5 && measureResult.getAge() <= 18){
                    // The header uses the converted weight, as the first row does.
                    clearWeighingsArray();
                    addHeaderGraphic(UnitsFunctions.formatDecimal(weighings.getWeight()), getUnits().getUnitKg(), weighings.getDateScale());
                    addHeaderButton(ClassApplication.getContext().getString(R.string.txt_new_weighings), weighings.getDateScale());
                    objectsWeighings.add(getWeightCategory(UnitsFunctions.formatDecimal(weighings.getWeight()), getUnits().getUnitKg()));
                    // The zeroed rows keep their units, unlike the -1 placeholders in
                    // resetListValues.
                    objectsWeighings.add(getBodyFatPercentageCategory(0, fatUnit));
                    objectsWeighings.add(getMuscleMass(0, getUnits().getUnitKg()));
                    objectsWeighings.add(getBMICategory(0, ""));
                    objectsWeighings.add(getVisceralFatLevelCategory(0, ""));
                    objectsWeighings.add(getBasalMetabolicRate(0, tmbUnit));
                    objectsWeighings.add(getBoneMuscle(0, ""));
                    objectsWeighings.add(getBodyWaterPercentage(0, fatUnit));
                    objectsWeighings.add(getProtein(0, fatUnit));
                    listener.onGetMyWeighingsSuccess(objectsWeighings);
                }else if( (!weighings.getMassMuscle().equals("-1,0") && !weighings.getMassFat().equals("-1,0"))
                        && (!weighings.getMassMuscle().equals("-2,2") && !weighings.getMassFat().equals("0,0")) ){
                    // Same nine-row layout as the age branch, but every value comes from the
                    // converted weighing; protein uses the percent unit.
                    clearWeighingsArray();
                    addHeaderGraphic(UnitsFunctions.formatDecimal(weighings.getWeight()), getUnits().getUnitKg(), weighings.getDateScale());
                    addHeaderButton(ClassApplication.getContext().getString(R.string.txt_new_weighings), weighings.getDateScale());
                    objectsWeighings.add(getWeightCategory(UnitsFunctions.formatDecimal(weighings.getWeight()), getUnits().getUnitKg()));
                    objectsWeighings.add(getBodyFatPercentageCategory(UnitsFunctions.formatDecimal(weighings.getMassFat()), fatUnit));
                    objectsWeighings.add(getMuscleMass(UnitsFunctions.formatDecimal(weighings.getMassMuscle()), getUnits().getUnitKg()));
                    objectsWeighings.add(getBMICategory(UnitsFunctions.formatDecimal(weighings.getImc()), ""));
                    objectsWeighings.add(getVisceralFatLevelCategory(UnitsFunctions.formatDecimal(weighings.getAdiposity()), ""));
                    objectsWeighings.add(getBasalMetabolicRate(UnitsFunctions.formatDecimal(weighings.getTmd()), tmbUnit));
                    objectsWeighings.add(getBoneMuscle(UnitsFunctions.formatDecimal(weighings.getMassBone()), ""));
                    objectsWeighings.add(getBodyWaterPercentage(UnitsFunctions.formatDecimal(weighings.getWater()), fatUnit));
                    objectsWeighings.add(getProtein(UnitsFunctions.formatDecimal(weighings.getProtein()), fatUnit));
                    listener.onGetMyWeighingsSuccess(objectsWeighings);
                }else{
                    listener.onError(ClassApplication.getContext().getResources().getString(R.string.msg_defective_weighing));
                }
            }
            catch (Exception e){
                e.printStackTrace();
                listener.onError(ClassApplication.getContext().getResources().getString(R.string.msg_weighing_machine_error));
            }
    }

    /**
     * Reads "UnidadKg" from the "UnidadesMedida" file, with "Kg" as the default. getUnits reads a
     * key of the same name from "InfoUnidades", so the two can differ.
     */
    @Override
    public String getWeightUnit()
    {
        SharedPreferences preferences = ClassApplication.getContext().getSharedPreferences("UnidadesMedida", Context.MODE_PRIVATE);
        return preferences.getString("UnidadKg", "Kg");
    }

    @Override
    public Units getUnits()
    {
        // A new Units is built on every call from the "InfoUnidades" file, with defaults "m",
        // "m/Km" and "Kg".
        SharedPreferences infoUnidades = ClassApplication.getContext().getSharedPreferences("InfoUnidades", Context.MODE_PRIVATE);
        String unidadM = infoUnidades.getString("UnidadM", "m");
        String unidadKh = infoUnidades.getString("UnidadKh", "m/Km");
        String unidadKg = infoUnidades.getString("UnidadKg", "Kg");

        return new Units(unidadM, unidadKh, unidadKg);
    }

    /**
     * Validates against the unit the scale reported, matched exactly as "LB". Pound readings are
     * rejected when muscle is "-2,2" or fat is "0,0". Other readings are rejected when muscle or
     * fat is exactly "-1". A rejected reading only reports an error to the listener; an accepted
     * one is uploaded with this object as the callback.
     */
    @Override
    public void sendWeighing(Weighings weighings, MeasureResult result)
    {
        if(result.getWeightUnit().equals("LB")){
            if(weighings.getMassMuscle().equals("-2,2") || weighings.getMassFat().equals("0,0")){
                if(listener != null)
                    listener.onError(ClassApplication.getContext().getResources().getString(R.string.msg_error_weighing));
            }else if(sendWeighingApiCallManager != null)
                sendWeighingApiCallManager.sendWeighing(this, weighings, result);
        }else{
            if( weighings.getMassMuscle().equals("-1") || weighings.getMassFat().equals("-1") ){
                if(listener != null)
                    listener.onError(ClassApplication.getContext().getResources().getString(R.string.msg_error_weighing));
            }
            else if(sendWeighingApiCallManager != null)
                sendWeighingApiCallManager.sendWeighing(this, weighings, result);
        }
    }

    @Override
    public void cancelSendWeighing()
    {
        if(sendWeighingApiCallManager != null)
            sendWeighingApiCallManager.cancelSendWeighing();
    }

    /**
     * The response body is not read. The graphic tab cache flag is reset and the listener is told,
     * both only when a listener exists.
     */
    @Override
    public void onSendWeighingSuccess(JSONObject response)
    {
        if(listener != null)
        {
            cleatCacheGraphicTab();
            listener.onSendWeighingSuccess();
        }
    }

    private void cleatCacheGraphicTab()
    {
        CacheTabGraphic.setCacheTabGrafic(false);
    }

    /**
     * Passes the manager's message straight to the listener, with no null check, unlike the
     * success path.
     */
    @Override
    public void onSendWeighingError(String message)
    {
        listener.onError(message);
    }

    @Override
    public Weighings getWeighingObject() {
        // Returns null until receiveMeasureResult has run once.
        return weighings != null ? weighings : null;
    }

    @Override
    public MeasureResult getScaleResult() {
        return scaleResult != null ? scaleResult : null;
    }

    @Override
    public String getAge() {
        return UserFormPreferences.getAge();
    }

    @Override
    public String getHeight()
    {
        return UserFormPreferences.getHeight();
    }

    @Override
    public boolean isGenderSelectedMan()
    {
        return UserFormPreferences.isGenderSelectedMan();
    }

    @Override
    public boolean isGenderSelectedWoman()
    {
        return UserFormPreferences.isGenderSelectedWomman();
    }

    @Override
    public boolean isNormalActivityType()
    {
        return UserFormPreferences.isNormalActivityType();
    }

    @Override
    public boolean isSportActivityType()
    {
        return UserFormPreferences.isSportActivityType();
    }

    @Override
    public boolean isModalDisplayErrorAgeRecorded()
    {
        return UserFormPreferences.isModalDisplayErrorAgeRecorded();
    }

    /**
     * Each factory builds a Category whose id is also its index into Category.icons (weight 0, fat
     * 1, muscle 2, BMI 3, visceral 4, basal 5, bone 6, water 7, protein 8), titled with an
     * upper-cased string resource. The value and unit are passed through as given, so -1 or 0 rows
     * are marked only by their value.
     */
    private Category getWeightCategory(double value, String metric)
    {
        return new Category(0, ClassApplication.getContext().getResources().getString(R.string.txt_peso_tab_analisis).toUpperCase(),
                Category.icons[0], value, metric);
    }

    private Category getBodyFatPercentageCategory(double value, String metric)
    {
        return new Category(1, ClassApplication.getContext().getResources().getString(R.string.txt_grasa_corporal_tab_datos_analisis).toUpperCase(),
                Category.icons[1], value, metric);
    }

    private Category getBMICategory(double value, String metric)
    {
        return new Category(3, ClassApplication.getContext().getResources().getString(R.string.txt_imc).toUpperCase(),
                Category.icons[3], value, metric);
    }

    private Category getBasalMetabolicRate(double value, String metric)
    {
        return new Category(5, ClassApplication.getContext().getResources().getString(R.string.txt_metabolismo_basal_tab_datos_analisis).toUpperCase(),
                Category.icons[5], value, metric);
    }

    private Category getVisceralFatLevelCategory(double value, String metric)
    {
        return new Category(4, ClassApplication.getContext().getResources().getString(R.string.txt_visceral_fat).toUpperCase(),
                Category.icons[4], value, metric);
    }

    private Category getMuscleMass(double value, String metric)
    {
        return new Category(2, ClassApplication.getContext().getResources().getString(R.string.txt_masa_muscular_tab_datos_analisis).toUpperCase(),
                Category.icons[2], value, metric);
    }

    /**
     * Id 6 is titled with the bone mass string, so this builds the bone row.
     */
    private Category getBoneMuscle(double value, String metric)
    {
        return new Category(6, ClassApplication.getContext().getResources().getString(R.string.txt_masa_osea_tab_datos_analisis).toUpperCase(),
                Category.icons[6], value, metric);
    }

    private Category getBodyWaterPercentage(double value, String metric)
    {
        return new Category(7, ClassApplication.getContext().getResources().getString(R.string.txt_water_percentage).toUpperCase(),
                Category.icons[7], value, metric);
    }

    /**
     * Protein is the last id, 8, which is why it closes every nine-row layout.
     */
    private Category getProtein(double value, String metric)
    {
        return new Category(8, ClassApplication.getContext().getResources().getString(R.string.txt_titulo_proteinas_vista_detalle).toUpperCase(),
                Category.icons[8], value, metric);
    }
}
