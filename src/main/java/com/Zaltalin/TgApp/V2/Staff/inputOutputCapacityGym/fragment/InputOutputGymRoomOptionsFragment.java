/*
 * Lets the user pick one room and then opens the QR scan screen for it. The fragment binds its
 * views and creates a presenter, passing itself in. From then on the presenter drives the screen
 * through the interface methods. User actions flow back the other way: a room tap sends its id to
 * presenter.clickRoomListener, and the next button calls presenter.clickNextListener. initScanQr
 * opens the scan activity with the chosen room id.
 */
package com.Zaltalin.TgApp.V2.Staff.inputOutputCapacityGym.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontFunctions;
import com.Zaltalin.TgApp.V2.Staff.capacity.model.Room;
import com.Zaltalin.TgApp.V2.Staff.inputOutputCapacityGym.activity.InputOutputCapacityGymActivity;
import com.Zaltalin.TgApp.V2.Staff.inputOutputCapacityGym.adapter.InputOutputRoomAdapter;
import com.Zaltalin.TgApp.V2.Staff.inputOutputCapacityGym.presenter.IInputOutputGymRoomOptionsPresenter;
import com.Zaltalin.TgApp.V2.Staff.inputOutputCapacityGym.presenter.InputOutputGymRoomOptionsPresenterImpl;

import java.util.ArrayList;

public class InputOutputGymRoomOptionsFragment extends Fragment implements IInputOutputGymRoomOptions {
    @BindView(R.id.view)
    CoordinatorLayout view;
    @BindView(R.id.progressbar_loading_rooms)
    ProgressBar loading_rooms;
    @BindView(R.id.frame_header)
    View frameHeader;
    @BindView(R.id.recycler_view_select_room_option)
    RecyclerView recyclerOptions;
    @BindView(R.id.btn_next_select_room_option)
    Button btnNavigateToScanQR;

    private IInputOutputGymRoomOptionsPresenter presenter;

    public static InputOutputGymRoomOptionsFragment newInstance() {
        return new InputOutputGymRoomOptionsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_input_output_gym_room_options, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound before the presenter exists, so any callback the presenter makes from
        // onCreate finds the fields already set.
        ButterKnife.bind(this, view);

        presenter = new InputOutputGymRoomOptionsPresenterImpl(this);
        presenter.onCreate();
    }

    @Override
    public void onDestroyView() {
        // Called before super.onDestroyView, so the presenter is told while the view hierarchy is
        // still in place.
        presenter.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void setFont() {
        // Applies the default font replacement starting at the root coordinator layout.
        FontFunctions.getDefaultFontChangeCrawler(getActivity()).replaceFonts(view);
    }

    @Override
    public void initComponents() {
        // A fixed size lets the RecyclerView skip re-measuring itself when the adapter contents
        // change.
        recyclerOptions.setHasFixedSize(true);
        recyclerOptions.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        btnNavigateToScanQR.setOnClickListener(view -> presenter.clickNextListener());
    }

    /**
     * Stored as a field, so each adapter built by setAdapterRooms gets the same listener. It reads
     * presenter only when a room is tapped.
     */
    private InputOutputRoomAdapter.OnRoomClickListener onRoomClickListener = idRoom -> presenter.clickRoomListener(idRoom);

    @Override
    public void enabledButton() {
        // Only changes visibility; the button's enabled state is not touched here.
        btnNavigateToScanQR.setVisibility(View.VISIBLE);
    }

    @Override
    public void setAdapterRooms(ArrayList<Room> listRooms) {
        // Each call replaces the adapter, so the selection restarts from the new adapter's rule:
        // one room is preselected, otherwise none.
        recyclerOptions.setAdapter(new InputOutputRoomAdapter(listRooms, onRoomClickListener));
    }

    @Override
    public void initScanQr(int idRoom) {
        InputOutputCapacityGymActivity.start(getActivity(), idRoom);
        // Slide animation for the transition into the scan screen.
        getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

    @Override
    public void showComponents() {
        loading_rooms.setVisibility(View.GONE);
        frameHeader.setVisibility(View.VISIBLE);
        recyclerOptions.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideComponents() {
        loading_rooms.setVisibility(View.VISIBLE);
        frameHeader.setVisibility(View.GONE);
        recyclerOptions.setVisibility(View.GONE);
    }

    @Override
    public void showError(String error) {
        // Hides the spinner but leaves the header and list visibility as they were.
        loading_rooms.setVisibility(View.GONE);
        Snackbar.make(view, error, Snackbar.LENGTH_LONG).show();
    }
}
