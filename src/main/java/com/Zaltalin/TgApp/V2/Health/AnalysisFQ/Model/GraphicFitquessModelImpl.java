/*
 * Fetches FQScore records for the chart screen and passes them to the listener without reshaping.
 * getFitquest registers this object as the callback, so the reply lands in onGetFitquestSuccess,
 * which reads a JSON array and converts it with Gson.
 */
package com.Zaltalin.TgApp.V2.Health.AnalysisFQ.Model;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Health.AnalysisFQ.Dbo.FQScore;
import com.Zaltalin.TgApp.V2.Health.AnalysisFQ.Repository.Api.AnalysisFQApiCallManager;
import com.Zaltalin.TgApp.V2.Health.AnalysisFQ.Repository.Api.IGetFitquestCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GraphicFitquessModelImpl implements IGraphicFitquessModel, IGetFitquestCallback {


  private IGraphicFitquessModel.onFinishedListener listener;
  private AnalysisFQApiCallManager apiCallManager;
  private ArrayList<FQScore> data;
  /**
   * Rebuilt on each response; it describes List<FQScore> for Gson.
   */
  private Type listType;

  public GraphicFitquessModelImpl(IGraphicFitquessModel.onFinishedListener listener) {
    this.listener = listener;
    apiCallManager = new AnalysisFQApiCallManager();
    data = new ArrayList<>();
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

  @Override
  public void onGetFitquestSuccess(JSONObject response) {
    try {
      data.clear();
      // Any JSON or Gson failure reaches the catch, and the listener gets the same
      // txt_sin_internet message as a failed request.
      JSONArray jsonArrayData = response.getJSONArray("[]");
      listType = new TypeToken<List<FQScore>>() {}.getType();
      Gson gson = new Gson();
      // The Gson result replaces data, and the listener receives that same list object.
      data = gson.fromJson(jsonArrayData.toString(), listType);
      listener.onRequestFitquestSuccess(data);
    } catch (Exception ex) {
      ex.printStackTrace();
      listener.onError(ClassApplication.getContext().getResources().getString(R.string.txt_sin_internet));
    }
  }

  /**
   * Leaves data untouched; only the listener is told.
   */
  @Override
  public void onGetFitquestError() {
    listener.onError(ClassApplication.getContext().getResources().getString(R.string.txt_sin_internet));
  }
}
