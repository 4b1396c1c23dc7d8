/*
 * Splash activity that shows a progress bar and hands the launch intent's data URI to a presenter,
 * which then picks the next screen by calling back one of the navigate or access methods here.
 * Most navigations wrap their work in a TimerTask and schedule it on a java.util.Timer for
 * SPLASH_SCREEN_DELAY. That task therefore runs on the timer's own thread, not the main thread.
 * Each delayed call stores its new Timer in splashTimer. onDestroy cancels whichever timer is
 * stored, then releases the presenter. Errors reported by the presenter are shown as long toasts.
 */
package com.Zaltalin.TgApp.V2.Screen.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Ads.Activity.AdsActivity;
import com.Zaltalin.TgApp.V2.Ads.Data.Ads;
import com.Zaltalin.TgApp.V2.ChangeTemporaryPassword.Activity.ChangeTemporaryPasswordActivity;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Login.Activity.LoginTg;
import com.Zaltalin.TgApp.V2.Login.Activity.ViewCenterActivity;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.Zaltalin.TgApp.V2.Screen.Presenter.ISplashScreenPresenter;
import com.Zaltalin.TgApp.V2.Screen.Presenter.SplashScreenPresenterImpl;
import com.Zaltalin.TgApp.V2.Screen.View.ISplashScreen;

import java.util.Timer;
import java.util.TimerTask;

public class SplashScreen extends TgBaseActivity implements ISplashScreen
{
    /**
     * Delay in milliseconds handed to Timer.schedule, so 2000 gives a two-second pause before a
     * delayed navigation fires.
     */
    private static final long SPLASH_SCREEN_DELAY = 2000;
    /**
     * Injected by ButterKnife.bind in onCreate, so it is null before that call.
     */
    @BindView(R.id.progressBar_CargaDatos) ProgressBar progressBar_CargaDatos;
    private ISplashScreenPresenter presenter;
    /**
     * Holds the Timer created by the latest delayed navigation; it stays null when only immediate
     * navigations were used.
     */
    private Timer splashTimer;

    /**
     * NEW_TASK together with CLEAR_TASK wipes the existing task, so the splash becomes the new
     * root. It also lets a non-activity Context start it.
     */
    public static void startNew(Context context)
    {
        Intent starter = new Intent(context, SplashScreen.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The orientation is locked to portrait before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // This must come before setContentView, because Android rejects window features requested
        // after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.splash_screen);
        // Binding runs after setContentView so that the progress bar view exists to be injected.
        ButterKnife.bind(this, this);
        // The presenter is built only after binding because it may call showProgressBar or a
        // navigation method from its onCreate. getData() is null when the launch intent carries no
        // URI.
        presenter = new SplashScreenPresenterImpl(this);
        presenter.onCreate(getIntent().getData());
    }

    @Override
    public void showProgressBar()
    {
        progressBar_CargaDatos.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar()
    {
        progressBar_CargaDatos.setVisibility(View.INVISIBLE);
    }

    @Override
    public void accessLoginUser()
    {
        try
        {
            // MainActivity starts immediately with no extras, and the splash is not finished, so
            // it stays in the back stack.
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
        }catch(java.lang.ClassCastException e)
        {
            e.printStackTrace();
        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void accessLoginStaff()
    {
        try
        {
            // Same as accessLoginUser: an immediate start of MainActivity with no extras, and no
            // finish.
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
        }catch(java.lang.ClassCastException e)
        {
            e.printStackTrace();
        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void navigateToViewLogin()
    {
        // After the two-second delay the login screen opens and the splash finishes itself.
        TimerTask task = new TimerTask()
        {
            @Override
            public void run()
            {
                Intent loginIntent = new Intent().setClass(SplashScreen.this, LoginTg.class);
                startActivity(loginIntent);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
                finish();
            }
        };
        splashTimer = new Timer();
        splashTimer.schedule(task, SPLASH_SCREEN_DELAY);
    }

    @Override
    public void navigateToTutorialLogin()
    {
        try
        {
            TimerTask task = new TimerTask()
            {
                @Override
                public void run()
                {
                    try
                    {
                        Intent intent;
                        // The string resources choose the target. If premiun is "0", LoginTg opens
                        // with no extra. If type_app_evo and type_premiun are both "1",
                        // ViewCenterActivity opens with TAG "premiun". If type_app_evo is "1" and
                        // type_premiun is anything else, LoginTg opens with TAG "getLoginSocio".
                        // If type_app_evo is not "1", ViewCenterActivity opens with TAG "premiun".
                        if (getResources().getString(R.string.premiun).equals("0"))
                        {
                            intent = new Intent(SplashScreen.this, LoginTg.class);
                        } else if (getResources().getString(R.string.type_app_evo).equals("1"))
                        {
                            if (getResources().getString(R.string.type_premiun).equals("1"))
                            {
                                intent = new Intent(SplashScreen.this, ViewCenterActivity.class);
                                intent.putExtra("TAG", "premiun");
                            } else
                            {
                                intent = new Intent(SplashScreen.this, LoginTg.class);
                                intent.putExtra("TAG", "getLoginSocio");
                            }
                        } else
                        {
                            intent = new Intent(SplashScreen.this, ViewCenterActivity.class);
                            intent.putExtra("TAG", "premiun");
                        }
                        // Unlike the other delayed paths, this one does not call finish, so the
                        // splash remains under the started screen.
                        startActivity(intent);
                        overridePendingTransition(R.anim.left_in, R.anim.left_out);
                    }catch(Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            };
            splashTimer = new Timer();
            splashTimer.schedule(task, SPLASH_SCREEN_DELAY);
        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void navigateToListCenter(boolean fakeDelay, final String TAG)
    {
        TimerTask task = new TimerTask()
        {
            @Override
            public void run()
            {
                try
                {
                    Intent intent = new Intent(SplashScreen.this, ViewCenterActivity.class);
                    intent.putExtra("TAG", TAG);
                    startActivity(intent);
                    overridePendingTransition(R.anim.left_in, R.anim.left_out);
                    finish();
                }catch(Exception e)
                {
                    e.printStackTrace();
                }
            }
        };
        // With fakeDelay true the task waits two seconds on the timer thread. With false, run() is
        // called directly on the caller's thread and no Timer is created.
        if(fakeDelay)
        {
            splashTimer = new Timer();
            splashTimer.schedule(task, SPLASH_SCREEN_DELAY);
        }
        else
        {
            task.run();
        }
    }

    @Override
    public void navigateToMain()
    {
        TimerTask task = new TimerTask()
        {
            @Override
            public void run()
            {
                try
                {
                    Intent intent = new Intent(SplashScreen.this, MainActivity.class);
                    // MainActivity receives variableSocio "10" and TIPO_ACCESO "getLoginUser", and
                    // the splash is not finished afterwards.
                    intent.putExtra("variableSocio", "10");
                    intent.putExtra("TIPO_ACCESO", "getLoginUser");
                    startActivity(intent);
                    overridePendingTransition(R.anim.left_in, R.anim.left_out);
                }catch(java.lang.ClassCastException e)
                {
                    e.printStackTrace();
                }catch(Exception e)
                {
                    e.printStackTrace();
                }
            }
        };
        splashTimer = new Timer();
        splashTimer.schedule(task, SPLASH_SCREEN_DELAY);
    }

    @Override
    public void navigateToMainActivity(boolean existeEvo, boolean existeTg, String TAGLogin)
    {
        try
        {
            Intent intent;
            // This start is immediate: the two flags and the caller's TAGLogin go through as
            // extras, with variableSocio fixed at "0", and then the splash finishes.
            intent = new Intent(this, MainActivity.class);
            intent.putExtra("ExisteEvo", existeEvo);
            intent.putExtra("ExisteTg", existeTg);
            intent.putExtra("variableSocio", "0");
            intent.putExtra("TIPO_ACCESO", TAGLogin);
            startActivity(intent);
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
            finish();
        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void navigateToAdsView(Ads ads)
    {
        try
        {
            Intent intent = new Intent(this, AdsActivity.class);
            // TAG is sent as an empty string. Because ads goes through putExtra, Ads must be
            // Parcelable or Serializable.
            intent.putExtra("TAG", "");
            intent.putExtra("ADS", ads);
            startActivity(intent);
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
            finish();
        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void navigateToChangeTemporaryPassword()
    {
        // The empty string is passed through as the second argument, and the splash is not
        // finished here.
        ChangeTemporaryPasswordActivity.start(this, "");
    }

    @Override
    public void navigateToFinish()
    {
        try
        {
            finish();
        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onError()
    {
        try
        {
            Toast.makeText(this, getResources().getString(R.string.msg_exception1_login), Toast.LENGTH_LONG).show();
        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String message)
    {
        try
        {
            // An empty message shows no toast. A null message throws NullPointerException inside
            // the try, which is caught and only printed.
            if(!message.isEmpty()) Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onErrorGetMenu()
    {
        try
        {
            // A fixed resource string is shown instead of anything passed in by the presenter.
            Toast.makeText(this, getResources().getString(R.string.txt_msg_access_staff_without_loyalty), Toast.LENGTH_LONG).show();
        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy()
    {
        // The presenter is released before the activity is torn down, and a delayed navigation
        // still pending is cancelled.
        if (splashTimer != null) splashTimer.cancel();
        presenter.onDestroy();
        super.onDestroy();
    }
}
