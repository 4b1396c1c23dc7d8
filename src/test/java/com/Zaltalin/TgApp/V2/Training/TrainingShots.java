package com.Zaltalin.TgApp.V2.Training;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;

import backend.Backend;
import com.Zaltalin.TgApp.Device;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Calendar.Activity.ViewContainerRoutineWorkoutActivity;
import com.Zaltalin.TgApp.V2.Calendar.Fragment.CalendarFragment;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Fragment.TrainingFreeFragment;
import com.Zaltalin.TgApp.V2.Nutrition.Fragment.NutritionFragment;
import com.Zaltalin.TgApp.V2.Training.Activity.ExerciseVideoActivity;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Screenshots of the training, calendar, free training and diet screens against the backend stand-in, for
 * manual runs (surefire's default includes skip it): mvn -q test -Dtest=TrainingShots; PNGs in target/screenshots.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w360dp-h640dp-xhdpi", shadows = {RealTabHost.Host.class, RealTabHost.Spec.class})
public class TrainingShots {
    private Backend backend;

    @Test
    public void shots() throws Exception {
        backend = Backend.start();
        try {
            String token = backend.newSession(new JSONObject().put("idSocio", "1001"));
            RuntimeEnvironment.getApplication().getSharedPreferences("PreferenciaLogin", 0).edit()
                    .putString("accessToken", token).putString("idSocio", "1001").putInt("idCentro", 1).commit();
            RuntimeEnvironment.getApplication().getSharedPreferences("TactilEntrenoSocio", 0).edit()
                    .putBoolean("canMemberAssignWorkout", true).commit();
            RuntimeEnvironment.getApplication().getSharedPreferences("InfoDietas", 0).edit()
                    .putString("urlBaseDieta", "http://localhost:8180/dietas").commit();

            ViewContainerRoutineWorkoutActivity routine = Robolectric.buildActivity(ViewContainerRoutineWorkoutActivity.class).setup().get();
            Device.waitIdle(backend, 5000);
            shot(routine, "p04_routine");
            ListView list = (ListView) Device.view(routine, "lv_generic");
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (list.getAdapter().getItem(i) instanceof ExercisePhase) {
                    list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                    break;
                }
            }
            Intent intent = shadowOf(routine).getNextStartedActivity();
            ExerciseVideoActivity video = Robolectric.buildActivity(ExerciseVideoActivity.class, intent).setup().get();
            Device.waitIdle(backend, 5000);
            shot(video, "p04_exercise");

            shot(host(new CalendarFragment()), "p05_calendar");
            shot(host(new TrainingFreeFragment()), "p05_free_training");
            shot(host(new NutritionFragment()), "p05_diet");
        } finally {
            backend.stop();
        }
    }

    private AppCompatActivity host(Fragment fragment) throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        controller.setup();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Device.waitIdle(backend, 5000);
        return controller.get();
    }

    private static void shot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots", name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("  " + out.getAbsolutePath());
    }
}
