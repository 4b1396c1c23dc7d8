/*
 * Contract for starting the fitquest request; results arrive through the given listener.
 */
package com.Zaltalin.TgApp.V2.Health.AnalysisFQ.Repository.Api;

public interface IAnalysisFQApiCallManager {

    void getFitquest(IGetFitquestCallback listener);

    }
