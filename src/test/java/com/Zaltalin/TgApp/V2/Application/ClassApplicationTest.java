package com.Zaltalin.TgApp.V2.Application;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.NotificationManager;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClassApplicationTest {

    @Test
    public void startsFromTheManifestWithItsChannelAndQueue() {
        Context app = RuntimeEnvironment.getApplication();
        assertSame(app, ClassApplication.getInstance());
        assertSame(app, ClassApplication.getContext());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(nm.getNotificationChannel("my_channel_id_01"));
        assertNotNull(ClassApplication.getInstance().getRequestQueue().getCache());
    }
}
