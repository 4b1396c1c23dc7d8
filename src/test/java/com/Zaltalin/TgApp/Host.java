/*
 * Plays a text script against the app under Robolectric, the way a user on a device would. It
 * starts the backend, lets Device set up the camera, NFC and storage, and launches the manifest's
 * launcher activity. Each script line then runs as one step followed by settle. An ActivityMonitor
 * parcels every intent at the moment it is started, and launch builds the next activity from that
 * copy. A stack of controllers is popped on CLEAR_TOP or when an activity finishes, and results go
 * back through startedBy. Steps look for views in a showing dialog before the current activity.
 */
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
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

/**
 * The device's part, for manual runs (surefire's default includes skip it):
 *   mvn -q test -Dtest=Host -Dscript=host/demo.txt
 * Starts the backend stand-in, launches the manifest's launcher, follows each Activity the current one starts,
 * and runs the script's steps: type <id> <text> | click <id> | tap <text> | item <listId|pagerId|tabsId|pickerId> <position>
 * | scroll <listId> <position> | row <listId> <position> <id> | fit <steps> <metres> | read <imageViewId>
 * | qr [<text>, else the last read's] | nfc <card number> | scale on | scale found <mac> | scale frame <hex>
 * | push <json> | notification <id> | data <file> | menu <id> | back | wait | dump | shot <name>.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w360dp-h640dp-xhdpi")
public class Host {
    /**
     * Controllers of the live activities with the top first, since push and peek work on the head
     * of the deque; current() reads the head.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** How each Activity on the stack was started (its intent and request code), to hand its result back. */
    private final Map<Activity, ShadowActivity.IntentForResult> startedBy = new HashMap<>();
    /** Each started intent as the device sends it: parcelled when it is started (the app may change its extras after). */
    private final Map<Intent, Intent> sent = new HashMap<>();
    private Backend backend;
    /**
     * Incremented before each startCommand, so start ids run 1, 2, 3 across the whole run.
     */
    private int serviceStarts;
    /**
     * Toasts already printed. settle prints only when ShadowToast's count passes this number.
     */
    private int toasts;
    /** The text of the last QR code a read step saw. */
    private String scanned;

    @Test
    public void run() throws Exception {
        String script = System.getProperty("script");
        // A missing script property fails before the backend is started.
        if (script == null) throw new IllegalArgumentException("pass -Dscript=path/to/steps.txt");
        backend = Backend.start();
        try {
            Context app = RuntimeEnvironment.getApplication();
            Device.camera();
            // The monitor is added before the launcher starts, so every later startActivity passes
            // through it. Returning null lets the start go ahead unchanged.
            androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().addMonitor(new android.app.Instrumentation.ActivityMonitor() {
                @Override
                public android.app.Instrumentation.ActivityResult onStartActivity(Intent intent) {
                    // Keyed by the intent the app passed; launch takes this copy out when it
                    // builds that activity.
                    sent.put(intent, parcelled(intent));
                    return null;
                }
            });
            Device.nfc();
            Device.storage();
            launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            // Blank lines and lines starting with # are skipped. Other lines split on whitespace
            // into at most three parts, so "type et_name a b" gives the text "a b" with its space
            // kept.
            for (String line : Files.readAllLines(Paths.get(script))) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                System.out.println("> " + line);
                step(line.split("\\s+", 3));
                settle();
            }
        } finally {
            // Stopping in finally frees the backend even when a step throws.
            backend.stop();
        }
    }

    /**
     * a holds the verb, the first argument and the rest of the line. Steps that need more words
     * either join the parts back together or split a[2] again.
     */
    private void step(String[] a) throws Exception {
        switch (a[0]) {
            // A type step with no text clears the field.
            case "type": ((TextView) view(a[1])).setText(a.length > 2 ? a[2] : ""); break;
            case "click": view(a[1]).performClick(); break;
            // tap, qr and push join every part after the verb, so their text may contain spaces.
            case "tap": tap(String.join(" ", java.util.Arrays.copyOfRange(a, 1, a.length))); break;
            case "item": item(view(a[1]), Integer.parseInt(a[2])); break;
            case "scroll": scroll(view(a[1]), Integer.parseInt(a[2])); break;
            // a[2] is split again: "row list_x 3 btn_y" scrolls list_x to position 3 and clicks
            // btn_y inside that row.
            case "row": scroll(view(a[1]), Integer.parseInt(a[2].split("\\s+")[0])).findViewById(id(a[2].split("\\s+")[1])).performClick(); break;
            // The menu item carries only the id, which goes straight to the current activity's
            // onOptionsItemSelected.
            case "menu": current().onOptionsItemSelected(new RoboMenuItem(id(a[1]))); break;
            // Ten rounds of waiting on the backend and settling, so chains of requests and newly
            // started screens can run to their end.
            case "wait": for (int i = 0; i < 10; i++) { Device.waitIdle(backend, 2_000); settle(); } break;
            case "fit": phoneWithGoogleFit(Integer.parseInt(a[1]), Float.parseFloat(a[2])); break;
            case "scale": scale(a[1], a.length > 2 ? a[2] : ""); break;
            case "read": scanned = read(view(a[1])); System.out.println("  read " + scanned); break;
            // The current activity must implement the reader's listener. With no text given, the
            // text of the last read step is sent, which is null if no read ran.
            case "qr": ((com.dlazaro66.qrcodereaderview.QRCodeReaderView.OnQRCodeReadListener) current()).onQRCodeRead(
                    a.length > 1 ? String.join(" ", java.util.Arrays.copyOfRange(a, 1, a.length)) : scanned, new android.graphics.PointF[0]); break;
            // The tag Device.card makes from the number is handed to the NFC adapter's shadow,
            // which dispatches it to the current activity.
            case "nfc": shadowOf(android.nfc.NfcAdapter.getDefaultAdapter(current())).dispatchTagDiscovered(Device.card(Long.parseLong(a[1]))); break;
            // Sends the push broadcast to the app's package only, with the rest of the line as the
            // com.parse.Data extra.
            case "push": RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.parse.push.intent.RECEIVE")
                    .setPackage(current().getPackageName()).putExtra("com.parse.Data", String.join(" ", java.util.Arrays.copyOfRange(a, 1, a.length)))); break;
            // Fires the content intent of the notification posted under that id, as a tap on it
            // would.
            case "notification": shadowOf((android.app.NotificationManager) current().getSystemService(Context.NOTIFICATION_SERVICE))
                    .getNotification(Integer.parseInt(a[1])).contentIntent.send(); break;
            case "data": System.out.println("  " + backend.data.get(a[1])); break;
            // Runs the action of the given item id in a NavigationView's menu, as a drawer tap
            // would.
            case "nav": ((android.support.design.widget.NavigationView) view(a[1])).getMenu().performIdentifierAction(id(a[2]), 0); break;
            // A showing dialog takes the back press before the activity does.
            case "back": if (dialog() != null) dialog().onBackPressed(); else current().onBackPressed(); break;
            case "shot": System.out.println("  " + shot(current(), a[1]).getAbsolutePath()); break;
            case "dump":
                dump(current().getWindow().getDecorView(), "  ");
                // A showing dialog is dumped after the activity, with its lines marked "dialog:".
                if (dialog() != null) dump(dialog().getWindow().getDecorView(), "  dialog: ");
                break;
            // An unknown verb stops the run, and the message carries the whole line.
            default: throw new IllegalArgumentException("unknown step: " + String.join(" ", a));
        }
    }

    /** Taps the first view showing exactly {@code text}, or its clickable parent (an option without an id, a row's check box). */
    private void tap(String text) {
        // The window searched is the showing dialog's if there is one, otherwise the current
        // activity's.
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        (dialog() != null ? dialog().getWindow() : current().getWindow()).getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText matches case-insensitive substrings, so only exact text is kept. get()
        // throws when nothing matches.
        View v = found.stream().filter(f -> f instanceof TextView && ((TextView) f).getText().toString().equals(text)).findFirst().get();
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        // The walk up ends at the first clickable ancestor or at the root, and that view is
        // clicked either way.
        v.performClick();
    }

    /** Taps the row at {@code position} of a list (AdapterView or RecyclerView), the tab at it of a TabLayout, swipes a ViewPager there or turns a NumberPicker to it. */
    private static void item(View list, int position) {
        // NumberPicker, ViewPager and TabLayout are checked first. Anything else that is not an
        // AdapterView is cast to RecyclerView, and that cast fails for any other view.
        if (list instanceof android.widget.NumberPicker) {
            ((android.widget.NumberPicker) list).setValue(position);
        } else if (list instanceof android.support.v4.view.ViewPager) {
            ((android.support.v4.view.ViewPager) list).setCurrentItem(position);
        } else if (list instanceof android.support.design.widget.TabLayout) {
            ((android.support.design.widget.TabLayout) list).getTabAt(position).select();
        } else if (list instanceof android.widget.AdapterView) {
            android.widget.AdapterView<?> adapterView = (android.widget.AdapterView<?>) list;
            // The row view is built fresh from the adapter, and the position also serves as the id
            // passed to the listener.
            adapterView.performItemClick(adapterView.getAdapter().getView(position, null, adapterView), position, position);
        } else {
            android.support.v7.widget.RecyclerView recycler = (android.support.v7.widget.RecyclerView) list;
            // After scrolling, the view is measured (0 is the UNSPECIFIED spec) and laid out at
            // its current size, so the holder at position exists before it is clicked.
            recycler.scrollToPosition(position);
            recycler.measure(0, 0);
            recycler.layout(0, 0, recycler.getWidth(), recycler.getHeight());
            recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        }
    }

    /** The text of the QR code an ImageView shows, as another phone's camera reads it. */
    private static String read(View image) throws Exception {
        // Only a BitmapDrawable works here; any other drawable fails the cast.
        Bitmap bitmap = ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) image).getDrawable()).getBitmap();
        // One int per pixel, row after row, which RGBLuminanceSource reads using the width and
        // height.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // The decoder throws when it finds no QR code in the image.
        return new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                new com.google.zxing.RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    /** Scrolls a list (ListView or RecyclerView) to the row at {@code position}, lays it out and returns that row. */
    private static View scroll(View list, int position) {
        // For a ListView, setSelection brings the row to the top; for a RecyclerView, the row is
        // scrolled into view.
        if (list instanceof android.widget.ListView) ((android.widget.ListView) list).setSelection(position);
        else ((android.support.v7.widget.RecyclerView) list).scrollToPosition(position);
        // Measuring and laying out at the list's current size and place applies the scroll at
        // once, so the row is attached before it is returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        if (list instanceof android.widget.ListView) {
            // Children are counted from the first visible row: position 7 with first visible row 5
            // is child 2.
            return ((android.widget.ListView) list).getChildAt(position - ((android.widget.ListView) list).getFirstVisiblePosition());
        }
        return ((android.support.v7.widget.RecyclerView) list).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The phone: a Google account that gave Fit access, and today's steps and distance (metres) its sensors recorded. */
    private static void phoneWithGoogleFit(int steps, float metres) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Grants the location, body sensor and activity recognition permissions, so the app's
        // permission checks pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.BODY_SENSORS, android.Manifest.permission.ACTIVITY_RECOGNITION);
        // The granted scopes are exactly those implied by
        // GoogleFitPermissionsHelper.fitnessOptions, so the app finds every scope it asks for
        // already granted.
        org.json.JSONArray granted = new org.json.JSONArray();
        for (com.google.android.gms.common.api.Scope scope
                : com.Zaltalin.TgApp.V2.Common.Utils.GoogleFit.GoogleFitPermissionsHelper.fitnessOptions.getImpliedScopes()) {
            granted.put(scope.getScopeUri());
        }
        // The account record's expirationTime is in seconds, one hour after now. The account is
        // saved as the default sign-in account.
        com.google.android.gms.auth.api.signin.GoogleSignInAccount account = com.google.android.gms.auth.api.signin.GoogleSignInAccount.zaa(
                new org.json.JSONObject().put("id", "g-phone").put("email", "phone@oxygen.test")
                        .put("expirationTime", System.currentTimeMillis() / 1000 + 3600).put("obfuscatedIdentifier", "g-phone")
                        .put("grantedScopes", granted).toString());
        com.google.android.gms.auth.api.signin.internal.Storage.getInstance(app)
                .saveDefaultGoogleSignInAccount(account, com.google.android.gms.auth.api.signin.GoogleSignInOptions.DEFAULT_SIGN_IN);
        // Only the hour is set to 0, so minutes and seconds stay: at 14:25:10, from is 00:25:10
        // today and to is 01:25:10.
        java.util.Calendar start = java.util.Calendar.getInstance();
        start.set(java.util.Calendar.HOUR_OF_DAY, 0);
        long from = start.getTimeInMillis(), to = from + java.util.concurrent.TimeUnit.HOURS.toMillis(1);
        // Both points cover the same hour. Steps go in FIELD_STEPS as an int and metres go in
        // FIELD_DISTANCE as a float.
        com.google.android.gms.fitness.data.DataPoint stepPoint = com.google.android.gms.fitness.data.DataPoint.create(
                com.google.android.gms.fitness.data.DataType.TYPE_STEP_COUNT_DELTA, from, to, java.util.concurrent.TimeUnit.MILLISECONDS);
        stepPoint.getValue(com.google.android.gms.fitness.data.Field.FIELD_STEPS).setInt(steps);
        com.google.android.gms.fitness.data.DataPoint distancePoint = com.google.android.gms.fitness.data.DataPoint.create(
                com.google.android.gms.fitness.data.DataType.TYPE_DISTANCE_DELTA, from, to, java.util.concurrent.TimeUnit.MILLISECONDS);
        distancePoint.getValue(com.google.android.gms.fitness.data.Field.FIELD_DISTANCE).setFloat(metres);
        com.google.android.gms.fitness.Fitness.insertData(stepPoint, distancePoint);
    }

    /** The phone's Bluetooth scale: "on" (location and Bluetooth on and allowed), "found <mac>" (the scale comes in range), "frame <hex>" (it sends a frame). */
    private static void scale(String what, String arg) {
        Context app = RuntimeEnvironment.getApplication();
        // Any value other than "on" or "found" is handled as a frame.
        if (what.equals("on")) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                    android.Manifest.permission.BLUETOOTH_CONNECT, android.Manifest.permission.BLUETOOTH_SCAN);
            shadowOf((android.location.LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                    .setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
            shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        } else if (what.equals("found")) {
            // The remote device for that MAC, taken from the default adapter, is reported to the
            // scale listener as found.
            com.peldadex.scaleblesdk.ble.bluetooth.BlueToothMessageListener.deviceFound(
                    android.bluetooth.BluetoothAdapter.getDefaultAdapter().getRemoteDevice(arg));
        } else {
            // Two hex digits make one byte: "0aff" becomes 0x0a and 0xff, the latter stored as -1.
            // An odd trailing digit is dropped.
            byte[] frame = new byte[arg.length() / 2];
            for (int i = 0; i < frame.length; i++) frame[i] = (byte) Integer.parseInt(arg.substring(2 * i, 2 * i + 2), 16);
            com.peldadex.scaleblesdk.ble.bluetooth.BlueToothMessageListener.receiveFrame(frame);
        }
    }

    private Activity current() {
        // Once every activity has finished, this throws rather than returning null.
        if (stack.isEmpty()) throw new IllegalStateException("no activity left");
        return stack.peek().get();
    }

    private int id(String idName) {
        // Ids are looked up by name in the current activity's package; an unknown name gives 0.
        return current().getResources().getIdentifier(idName, "id", current().getPackageName());
    }

    /** The dialog showing over the current Activity, if any. */
    private static android.app.Dialog dialog() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Only a dialog that is still showing counts, so a dismissed latest dialog gives null.
        return d != null && d.isShowing() ? d : null;
    }

    private View view(String idName) {
        // A showing dialog is searched first. When it lacks the id, or no dialog shows, the
        // current activity is searched through Device.view.
        View v = dialog() == null ? null : dialog().findViewById(id(idName));
        if (v == null) v = Device.view(current(), idName);
        if (v == null) throw new IllegalArgumentException("no view @id/" + idName + " in " + current().getClass().getSimpleName());
        return v;
    }

    private void launch(Intent intent) throws ClassNotFoundException {
        // Needs an explicit component; settle only passes on intents that have one.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // CLEAR_TOP is honoured only when an activity of the same class is on the stack. Otherwise
        // the top is paused and stopped, and the new activity goes above it.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && stack.stream().anyMatch(c -> c.get().getClass() == cls)) {
            // CLEAR_TOP: the activities above the running instance go, and so does the instance (it is created anew)
            boolean top = true;
            // Pops down to and including the instance of cls. With the stack C, B, A (top first)
            // and cls A, C is paused, stopped and destroyed, then B and A are destroyed, since
            // those two were already stopped when covered.
            while (true) {
                ActivityController<? extends Activity> c = stack.pop();
                // The start record goes too, so no result is later delivered for an activity that
                // was cleared.
                startedBy.remove(c.get());
                if (top) c.pause().stop();
                c.destroy();
                top = false;
                if (c.get().getClass() == cls) break;
            }
        } else if (!stack.isEmpty()) {
            stack.peek().pause().stop();
        }
        // The copy made when the app started the intent keeps later extra changes out. The
        // launcher intent never passed through the monitor, so it is parcelled here instead.
        Intent started = sent.remove(intent);
        // setup runs create, start, post-create, resume and visible before the controller is
        // pushed.
        stack.push(Robolectric.buildActivity(cls, started != null ? started : parcelled(intent)).setup());
        System.out.println("  now in " + cls.getSimpleName());
    }

    /** The intent as the started Activity gets it on a device: its extras copied through a Parcel. */
    static Intent parcelled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        try {
            // Writing and reading back through a Parcel gives a copy whose extras are rebuilt the
            // way a started activity receives them.
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            // The parcel goes back to the pool even when reading fails.
            parcel.recycle();
        }
    }

    /** Runs what is due on the main looper, starts started services, follows started activities, drops finished ones. */
    private void settle() throws ClassNotFoundException {
        // At most 20 rounds, each idling the main looper once. A round that neither follows a
        // start nor pops a finished activity ends the loop.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // When several toasts show in one round, only the latest text is printed, though the
            // count catches up.
            if (toasts < org.robolectric.shadows.ShadowToast.shownToastCount()) {
                toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
                System.out.println("  toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            }
            runStartedServices();
            // An empty stack ends settling here, because current() would throw.
            if (stack.isEmpty()) return;
            // One started activity is taken per round. An intent without a component is only
            // printed with its action and data, and is not followed.
            ShadowActivity.IntentForResult next = shadowOf(current()).getNextStartedActivityForResult();
            if (next != null && next.intent.getComponent() == null) System.out.println("  opens " + next.intent.getAction() + " " + next.intent.getData());
            if (next != null && next.intent.getComponent() != null) {
                launch(next.intent);
                // Recorded against the new top, so when it finishes its result goes back to the
                // activity below.
                startedBy.put(current(), next);
            } else if (current().isFinishing()) {
                // The finished top is paused, stopped and destroyed. The one below is restarted,
                // given the result, then resumed and made visible.
                Activity done = stack.pop().pause().stop().destroy().get();
                ShadowActivity.IntentForResult request = startedBy.remove(done);
                if (stack.isEmpty()) { System.out.println("  no activity left"); return; }
                stack.peek().restart();
                // requestCode -1 marks a plain startActivity, so only a start for result with a
                // code of 0 or more gets the result back.
                if (request != null && request.requestCode >= 0) {
                    shadowOf(current()).receiveResult(request.intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                }
                stack.peek().resume().visible();
                System.out.println("  back in " + current().getClass().getSimpleName());
            } else {
                return;
            }
        }
    }

    /** The device runs each service the app started (an IntentService works on its own thread). */
    private void runStartedServices() throws ClassNotFoundException {
        Intent intent;
        // Drains every service started since the last call, including any started by the services
        // run in this loop.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            // A service without a component cannot be built, so it is only printed.
            if (intent.getComponent() == null) {
                System.out.println("  service without a component " + intent.getAction() + " " + intent.getPackage());
                continue;
            }
            Class<? extends android.app.Service> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(android.app.Service.class);
            // Each start builds a new service instance, creates it and delivers the intent with
            // the next start id.
            Robolectric.buildService(cls, intent).create().startCommand(0, ++serviceStarts);
            System.out.println("  service " + cls.getSimpleName() + " " + intent.getAction());
        }
    }

    private static File shot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Width and height are at least 1 so that an unlaid-out window still gives a bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog() != null) {
            View top = dialog().getWindow().getDecorView();
            // Centres the dialog: a 300-wide dialog on a 720-wide root is shifted right by 210.
            canvas.translate((root.getWidth() - top.getWidth()) / 2f, (root.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        File out = new File("target/screenshots", name + ".png");
        // The screenshots folder is created when missing, and a file of the same name is
        // overwritten.
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        return out;
    }

    private static void dump(View v, String indent) {
        // Views with an id show @name, or @#number when the name cannot be found.
        String id = v.getId() == View.NO_ID ? "" : " @" + safeName(v);
        // TextViews show their text in quotes and WebViews show their URL.
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : v instanceof android.webkit.WebView ? " " + ((android.webkit.WebView) v).getUrl() : "";
        // A view that is not VISIBLE is left out along with all its children.
        if (v.getVisibility() != View.VISIBLE) return;
        System.out.println(indent + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }

    private static String safeName(View v) {
        try {
            // Ids missing from the resources make getResourceEntryName throw, and the numeric id
            // is used then.
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "#" + v.getId();
        }
    }
}
