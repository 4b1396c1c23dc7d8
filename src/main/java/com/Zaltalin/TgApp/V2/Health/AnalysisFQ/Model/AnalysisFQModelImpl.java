/*
 * Loads FQScore records and expands them into the header and child rows of a sectioned list.
 * getFitquest registers this object as the callback with AnalysisFQApiCallManager.
 * onGetFitquestSuccess parses the JSON array with Gson, and fqscoreList turns each record into ten
 * Section rows for the listener. Request failures and parse failures both reach onError with the
 * txt_sin_internet string. Photo URL and name come straight from AnalysisFQPreferences.
 */
package com.Zaltalin.TgApp.V2.Health.AnalysisFQ.Model;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Health.AnalysisFQ.Dbo.ChildModel;
import com.Zaltalin.TgApp.V2.Health.AnalysisFQ.Dbo.FQScore;
import com.Zaltalin.TgApp.V2.Health.AnalysisFQ.Dbo.HeaderModel;
import com.Zaltalin.TgApp.V2.Health.AnalysisFQ.Repository.Api.AnalysisFQApiCallManager;
import com.Zaltalin.TgApp.V2.Health.AnalysisFQ.Repository.Api.IGetFitquestCallback;
import com.Zaltalin.TgApp.V2.Health.AnalysisFQ.Repository.Preferences.AnalysisFQPreferences;
import com.Zaltalin.TgApp.V2.Health.AnalysisFQ.Utils.Section;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AnalysisFQModelImpl implements IAnalysisFQModel, IGetFitquestCallback {

  private IAnalysisFQModel.onFinishedListener listener;
  private AnalysisFQApiCallManager apiCallManager;
  private ArrayList<FQScore> data;
  private Type listType;
  private Gson gson;
  /**
   * This list is cleared before each successful response adds its rows.
   */
  private ArrayList<Section> sectionArrayList;

  public AnalysisFQModelImpl(IAnalysisFQModel.onFinishedListener listener) {
    this.listener = listener;
    apiCallManager = new AnalysisFQApiCallManager();
    data = new ArrayList<>();
    gson = new Gson();
    sectionArrayList = new ArrayList<Section>();
  }

  @Override
  public String getUrlPhoto() {
    return AnalysisFQPreferences.getUrlPhoto();
  }

  @Override
  public String getName() {
    return AnalysisFQPreferences.getName();
  }


  @Override
  public void getFitquest() {
    if(apiCallManager != null){
      apiCallManager.getFitquest(this);
    }
  }

  @Override
  public void cancelTaskGetFitquest() {
    if(apiCallManager != null){
      apiCallManager.cancelTaskGetFitquest();
    }
  }

  /**
   * Counts records from the last parsed response. It returns 0 before any reply and after a parse
   * failure, because data is cleared before parsing.
   */
  @Override
  public int getSizeListFQScore(){
    return data != null ? data.size() : 0;
  }

  @Override
  public void onGetFitquestSuccess(JSONObject response) {
    try {
      data.clear();
      JSONArray jsonArrayData = response.getJSONArray("[]");
      listType = new TypeToken<List<FQScore>>() {}.getType();
      // data is replaced by the Gson result, so the list cleared above is discarded.
      data = gson.fromJson(jsonArrayData.toString(), listType);
      // A parse failure is printed and reported to the listener as an error.
      listener.onRequestFitquestSuccess(fqscoreList(data));
    } catch (Exception ex) {
      ex.printStackTrace();
      listener.onError(ClassApplication.getContext().getResources().getString(R.string.txt_sin_internet));
    }
  }

    /**
     * For two records the loop runs i = 0..19, with headers at 0 and 10 and nine children after
     * each; an empty list gives no rows. If something throws midway, onError is sent, yet the rows
     * built so far are still returned and then passed on as a success.
     */
    private ArrayList<Section> fqscoreList(ArrayList<FQScore> data){
        // The child cases below cover childdone 0 through 8, so this value and those cases must
        // change together.
        int rowsPerScore = 10;
        // headerdone counts headers written, childdone counts children since the last header, and
        // sectionHeader keeps the last header's list position.
        int headerdone = 0;
        int childdone = 0;
        int sectionHeader = 0;
        sectionArrayList.clear();
        try {

            // Each score takes one header row followed by nine child rows
            for (int i = 0; i < (data.size() * rowsPerScore); i++) {

                // Every tenth position opens a section titled with the score's test date, run
                // through Funciones.getLocationDate and then getDateStringFromDate.
                if (i % rowsPerScore == 0 && i >= 0) {
                    FQScore item;
                    if(headerdone == 0){
                         item = data.get(headerdone);
                    }else{
                         item = data.get(headerdone);
                    }
                    HeaderModel dateModel = new HeaderModel(i); //header adapter position
                    dateModel.setHeader(Funciones.getDateStringFromDate( Funciones.getLocationDate( item.getTestDate() ) ));
                    sectionArrayList.add(dateModel);
                    headerdone = headerdone + 1;
                    childdone = 0;
                    sectionHeader = i;
                } else {
                    FQScore item;
                    // The header has already incremented headerdone, so headerdone-1 indexes the
                    // score this child belongs to.
                    if(headerdone == 0){
                        item = data.get(headerdone);
                    }else{
                        item = data.get(headerdone-1);
                    }
                    ChildModel test;
                    // Each child stores its header's position: 0 in the first section, then
                    // sectionHeader, for example 10 for the second record.
                    if(headerdone == 1){
                         test = new ChildModel(0);
                    }else{
                         test = new ChildModel(sectionHeader);
                    }
                    // childdone picks the metric and each row reads text-value, in this order:
                    // overall, lower body strength, lower body endurance, upper body strength,
                    // upper body endurance, explosive leg power, motor sensory control, speed
                    // ability, then cardio.
                    if(childdone == 0){
                        test.setChild(item.getTestFQOverallText() + "-" + String.valueOf(item.getTestFQOverall()));
                    }else if(childdone == 1){
                        test.setChild(item.getTestFQLowerBodyStrengthText() + "-" + String.valueOf(item.getTestFQLowerBodyStrength()));
                    }else if(childdone == 2){
                        test.setChild(item.getTestFQLowerBodyEnduranceText() + "-" + String.valueOf(item.getTestFQLowerBodyEndurance()));
                    }else if(childdone == 3){
                        test.setChild(item.getTestFQUpperBodyStrengthText() + "-" + String.valueOf(item.getTestFQUpperBodyStrength()));
                    }else if(childdone == 4){
                        test.setChild(item.getTestFQUpperBodyEnduranceText() + "-" + String.valueOf(item.getTestFQUpperBodyEndurance()));
                    }else if(childdone == 5){
                        test.setChild(item.getTestFQExplosiveLegPowerText() + "-" + String.valueOf(item.getTestFQExplosiveLegPower()));
                    }else if(childdone == 6){
                        test.setChild(item.getTestFQMotorSensoryControlText() + "-" + String.valueOf(item.getTestFQMotorSensoryControl()));
                    }else if(childdone == 7){
                        test.setChild(item.getTestFQSpeedAbilityText() + "-" + String.valueOf(item.getTestFQSpeedAbility()));
                    }else if(childdone == 8){
                        test.setChild(item.getTestFQCardioText() + "-" + String.valueOf(item.getTestFQCardio()));
                    }
                    sectionArrayList.add(test);
                    childdone = childdone + 1;

                }

            }

        }catch(Exception ex){ ex.printStackTrace();
         // This uses the same message as a failed request, so the listener cannot tell the two
         // apart.
         listener.onError(ClassApplication.getContext().getResources().getString(R.string.txt_sin_internet));
        }
        return sectionArrayList;
    }

    /**
     * Reached through the callback given in getFitquest; data keeps whatever it held.
     */
    @Override
  public void onGetFitquestError() {
    listener.onError(ClassApplication.getContext().getResources().getString(R.string.txt_sin_internet));
  }
}
