/*
 * Pairs a training Session with its InfoGeneralSession in one mutable holder. It is filled either
 * through the two-argument constructor or through the empty constructor and the setters.
 */
package com.Zaltalin.TgApp.V2.Calendar.Data;

import com.Zaltalin.TgApp.V2.Training.Data.InfoGeneralSession;
import com.Zaltalin.TgApp.V2.Training.Data.Session;

public class ListedCalendar {

    private Session session;
    private InfoGeneralSession infoGeneralSession;

    public ListedCalendar() {
    }

    /**
     * Stores both references as given; either may be null, since nothing here checks them.
     */
    public ListedCalendar(Session session, InfoGeneralSession infoGeneralSession) {
        this.session = session;
        this.infoGeneralSession = infoGeneralSession;
    }

    public Session getSession() {
        return session;
    }

    public void setSession(Session session) {
        this.session = session;
    }

    public InfoGeneralSession getInfoGeneralSession() {
        return infoGeneralSession;
    }

    public void setInfoGeneralSession(InfoGeneralSession infoGeneralSession) {
        this.infoGeneralSession = infoGeneralSession;
    }
}
