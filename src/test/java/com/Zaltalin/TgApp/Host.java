package com.Zaltalin.TgApp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import backend.Backend;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayDeque;
import java.util.Deque;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;

/**
 * The device's part, for manual runs (surefire's default includes skip it):
 *   mvn -q test -Dtest=Host -Dscript=host/demo.txt
 * Starts the backend stand-in, launches the manifest's launcher, follows each Activity the current one starts,
 * and runs the script's steps: type <id> <text> | click <id> | item <listId> <row> | menu <id> | back | wait | dump | shot <name>.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Host {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private Backend backend;

    @Test
    public void run() throws Exception {
        String script = System.getProperty("script");
        if (script == null) throw new IllegalArgumentException("pass -Dscript=path/to/steps.txt");
        backend = Backend.start();
        try {
            Context app = RuntimeEnvironment.getApplication();
            launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            for (String line : Files.readAllLines(Paths.get(script))) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                System.out.println("> " + line);
                step(line.split("\\s+", 3));
                settle();
            }
        } finally {
            backend.stop();
        }
    }

    private void step(String[] a) throws Exception {
        switch (a[0]) {
            case "type": ((TextView) view(a[1])).setText(a.length > 2 ? a[2] : ""); break;
            case "click": view(a[1]).performClick(); break;
            case "menu": current().onOptionsItemSelected(new RoboMenuItem(id(a[1]))); break;
            case "wait": for (int i = 0; i < 10; i++) { Device.waitIdle(backend, 2_000); settle(); } break;
            case "item": item((ViewGroup) view(a[1]), Integer.parseInt(a[2])); break;
            case "nav": ((android.support.design.widget.NavigationView) view(a[1])).getMenu().performIdentifierAction(id(a[2]), 0); break;
            case "back": current().onBackPressed(); break;
            case "shot": System.out.println("  " + shot(current(), a[1]).getAbsolutePath()); break;
            case "dump": dump(current().getWindow().getDecorView(), "  "); break;
            default: throw new IllegalArgumentException("unknown step: " + String.join(" ", a));
        }
    }

    /** A tap on the list's row at {@code position} (among the rows shown). */
    private static void item(ViewGroup list, int position) {
        View row = list.getChildAt(position);
        if (list instanceof android.widget.AdapterView) {
            android.widget.AdapterView<?> adapterView = (android.widget.AdapterView<?>) list;
            adapterView.performItemClick(row, adapterView.getFirstVisiblePosition() + position, adapterView.getItemIdAtPosition(position));
        } else {
            row.performClick();
        }
    }

    private Activity current() {
        if (stack.isEmpty()) throw new IllegalStateException("no activity left");
        return stack.peek().get();
    }

    private int id(String idName) {
        return current().getResources().getIdentifier(idName, "id", current().getPackageName());
    }

    private View view(String idName) {
        View v = Device.view(current(), idName);
        if (v == null) throw new IllegalArgumentException("no view @id/" + idName + " in " + current().getClass().getSimpleName());
        return v;
    }

    private void launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        if (!stack.isEmpty()) stack.peek().pause().stop();
        stack.push(Robolectric.buildActivity(cls, parcelled(intent)).setup());
        System.out.println("  now in " + cls.getSimpleName());
    }

    /** The intent as the started Activity gets it on a device: its extras copied through a Parcel. */
    private static Intent parcelled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    /** Runs what is due on the main looper, follows started activities, drops finished ones. */
    private void settle() throws ClassNotFoundException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (stack.isEmpty()) return;
            Intent next = shadowOf(current()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                launch(next);
            } else if (current().isFinishing()) {
                stack.pop().pause().stop().destroy();
                if (stack.isEmpty()) { System.out.println("  no activity left"); return; }
                stack.peek().restart().resume().visible();
                System.out.println("  back in " + current().getClass().getSimpleName());
            } else {
                return;
            }
        }
    }

    private static File shot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots", name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        return out;
    }

    private static void dump(View v, String indent) {
        String id = v.getId() == View.NO_ID ? "" : " @" + safeName(v);
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        if (v.getVisibility() != View.VISIBLE) return;
        System.out.println(indent + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }

    private static String safeName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "#" + v.getId();
        }
    }
}
