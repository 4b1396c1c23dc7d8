/*
 * Shows the details of one exercise machine: its room, name, number, difficulty, muscle group,
 * workout type, description and observations, plus a row of machine images. onCreate binds the
 * views, styles the toolbar and text, reads the ExercisePhase from the launching intent and builds
 * the presenter with this activity as its view. Every onResume hands that phase to the presenter,
 * and the IShowDetails callbacks loadImagenMachine and loadRoomData fill the screen. The presenter
 * therefore has to exist before the first onResume, and it is told about onDestroy before the
 * activity's own teardown.
 */
package com.Zaltalin.TgApp.V2.Training.Activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.InfoDetailsRoomMachine;
import com.Zaltalin.TgApp.V2.Training.Presenter.IShowDetailsPresenter;
import com.Zaltalin.TgApp.V2.Training.Presenter.ShowDetailsPresenterImpl;
import com.Zaltalin.TgApp.V2.Training.View.IShowDetails;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

public class ShowDetailsActivity extends TgBaseActivity implements IShowDetails {

    /**
     * ButterKnife fills these view fields in onCreate, so they stay null before bind runs.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.container_imgMachine)
    LinearLayout container_imgMachine;
    @BindView(R.id.tv_roomName)
    TextView tv_roomName;
    @BindView(R.id.tv_machineName)
    TextView tv_machineName;
    @BindView(R.id.tv_machineNumber)
    TextView tv_machineNumber;
    @BindView(R.id.tv_difficulty)
    TextView tv_difficulty;
    @BindView(R.id.tv_groupMuscle)
    TextView tv_groupMuscle;
    @BindView(R.id.tv_typeWorkout)
    TextView tv_typeWorkout;
    @BindView(R.id.tv_description)
    TextView tv_description;
    @BindView(R.id.tv_observations)
    TextView tv_observations;

    private IShowDetailsPresenter presenter;
    /**
     * Taken from the intent once in onCreate and passed to the presenter again on every resume; it
     * is null when the extra is absent.
     */
    private ExercisePhase exercisePhase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_details_v2);
        // Has to follow setContentView, because the bound views live in that layout. It also has
        // to come before setToolbar and setFont, which read the bound fields.
        ButterKnife.bind(this, this);
        setToolbar();
        setFont();
        listener();
        exercisePhase = getIntent().getParcelableExtra("EXERCISE_PHASE");
        // Created in onCreate, so it already exists when onResume and onDestroy call into it.
        presenter = new ShowDetailsPresenterImpl(this);
    }

    @Override
    public void setToolbar() {
        // The title is drawn by a TextView inside the toolbar layout instead of the toolbar's own
        // title.
        TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont(this, titleToolbar);
        titleToolbar.setText(getResources().getString(R.string.txt_details));
        // getDimension already returns pixels, so the size is applied as COMPLEX_UNIT_PX;
        // otherwise it would be scaled a second time as sp.
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));
        // Clearing the built-in title keeps it from showing next to the custom title TextView.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        // getSupportActionBar can return null, so the up arrow is configured only when an action
        // bar exists.
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void setFont() {
        Funciones.setFont(this, tv_roomName);
        Funciones.setFont(this, tv_machineName);
        Funciones.setFont(this, tv_machineNumber);
        Funciones.setFont(this, tv_difficulty);
        Funciones.setFont(this, tv_groupMuscle);
        Funciones.setFont(this, tv_typeWorkout);
        Funciones.setFont(this, tv_description);
        Funciones.setFont(this, tv_observations);
    }

    @Override
    public void listener() {
    }

    @Override
    public void loadImagenMachine(String[] imgArray) {
        // Clearing the container first means a repeated call replaces the images instead of adding
        // a second set.
        container_imgMachine.removeAllViews();
        ImageLoader imageLoader = ClassApplication.getInstance().getImageLoader();
        for (int i = 0; i < imgArray.length; i++) {
            // The anonymous listener can only capture a final copy of i, so each image reports its
            // own index to getInfoRoom; for example, tapping the third image calls getInfoRoom(2).
            final int position = i;
            final ImageView imageView = new ImageView(this);
            // The default drawable stays visible until a bitmap arrives, and it remains when
            // loading fails, because onErrorResponse does nothing.
            imageView.setImageResource(R.drawable.img_exercise_default);
            imageView.setAdjustViewBounds(true);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.getInfoRoom(position);
                }
            });
            // Width 0 with weight 1 splits the container evenly, so three images each take a third
            // of the width.
            container_imgMachine.addView(imageView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            try {
                imageLoader.get(imgArray[i], new ImageLoader.ImageListener() {
                    @Override
                    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                        // Volley's ImageLoader can call onResponse right away with a null bitmap
                        // when the image is not cached, then call it again once it is loaded; the
                        // null check keeps the placeholder through that first call.
                        if (response.getBitmap() != null)
                            imageView.setImageBitmap(response.getBitmap());
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
            } catch (Exception e) {
                // An exception for one URL is only printed, and the loop moves on to the remaining
                // images.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void loadRoomData(InfoDetailsRoomMachine roomMachine) {
        tv_roomName.setText(roomMachine.getRoomName());
        tv_machineName.setText(roomMachine.getMachineName());
        tv_machineNumber.setText(roomMachine.getMachineNumber());
        tv_difficulty.setText(roomMachine.getDifficulty());
        tv_groupMuscle.setText(roomMachine.getGroupMuscle());
        tv_typeWorkout.setText(roomMachine.getTypeWorkout());
        tv_description.setText(roomMachine.getDescription());
        tv_observations.setText(roomMachine.getObservations());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in setToolbar; pressing it closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, not only the first, so the presenter receives the
        // same phase each time.
        presenter.onResume(exercisePhase);
    }

    @Override
    public void onDestroy() {
        // The presenter is notified before super.onDestroy tears the activity down.
        presenter.onDestroy();
        super.onDestroy();
    }
}
