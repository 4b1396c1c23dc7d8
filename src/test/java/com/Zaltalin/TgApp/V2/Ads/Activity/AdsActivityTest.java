/*
 * Opens the ad screen with an Ads extra and the member-login tag. It checks the ad text is shown,
 * closes the ad, and checks that the ad's id is remembered and that the member-login tutorial is
 * the next screen started.
 */
package com.Zaltalin.TgApp.V2.Ads.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import com.Zaltalin.TgApp.Device;
import com.Zaltalin.TgApp.V2.Ads.Data.Ads;
import com.Zaltalin.TgApp.V2.Ads.Model.AdsPreferences;
import java.util.Date;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsActivityTest {

    @Test
    public void closingTheAdRemembersItAndGoesOnToTheTutorial() {
        // The id 31 given here is the value AdsPreferences must hold after closing. The text
        // argument is what txt_ads shows.
        Ads ads = new Ads(31, 13, "", "http://localhost:8180/ads/page/31", new Date(), new Date(), "", "",
                "Nueva sala de ciclo indoor", true, 0);
        // getLoginUser is the tag MemberSession writes for a member login, and it pairs with the
        // user-login tutorial asserted below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdsActivity.class).putExtra("ADS", ads).putExtra("TAG", "getLoginUser");
        AdsActivity activity = Robolectric.buildActivity(AdsActivity.class, intent).setup().get();

        assertEquals("Nueva sala de ciclo indoor", ((TextView) Device.view(activity, "txt_ads")).getText().toString());
        Device.view(activity, "iv_closeView").performClick();

        // AdsPreferences is read statically, straight after the click, so the id must already be
        // stored by then.
        assertEquals(31, AdsPreferences.getIdAds());
        assertEquals("com.Zaltalin.TgApp.V2.Tutorials.Activity.ContainerTutorialsLoginUser",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
