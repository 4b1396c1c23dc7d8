/*
 * Screen for viewing and editing room attendee numbers for a chosen date. A date selector and a
 * room picker send their changes to a presenter, and the presenter pushes rows into the list.
 * Tapping a row opens an edit panel prefilled from that row, and its save and cancel buttons
 * report back to the presenter. The fragment forwards events and shows what the presenter sends,
 * keeping no data of its own beyond the adapter's rows. Views are bound in onCreateView, the
 * presenter is built once the widgets are set up, and both are released in onDestroyView.
 */
package com.Zaltalin.TgApp.V2.Staff.capacity.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.Zaltalin.TgApp.Funciones.ColorUtil;
import com.Zaltalin.TgApp.Funciones.CustomNumberPickerV2;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Staff.capacity.adapter.CapacityRoomAdapter;
import com.Zaltalin.TgApp.V2.Staff.capacity.adapter.SimpleDividerItemDecoration;
import com.Zaltalin.TgApp.V2.Staff.capacity.model.CapacityRoom;
import com.Zaltalin.TgApp.V2.Staff.capacity.model.Room;
import com.Zaltalin.TgApp.V2.Staff.capacity.model.StaffCapacityInteractor;
import com.Zaltalin.TgApp.V2.Staff.capacity.presenter.IStaffCapacityPresenter;
import com.Zaltalin.TgApp.V2.Staff.capacity.presenter.StaffCapacityPresenterImpl;
import com.Zaltalin.TgApp.V2.Staff.capacity.view.IStaffCapacityView;
import com.Zaltalin.TgApp.V2.Staff.common.dateselector.DateRepresentation;
import com.Zaltalin.TgApp.V2.Staff.common.dateselector.DateSelector;

import java.lang.reflect.Field;
import java.util.List;

public class StaffCapacityFragment extends Fragment implements IStaffCapacityView, CapacityRoomAdapter.OnItemClickListener, DateSelector.OnChangeDateListener {

    @BindView(R.id.dateselector_capacity_fragment)
    DateSelector dateSelector;

    @BindView(R.id.recyclerview_capacity_fragment_rooms)
    RecyclerView roomsRecyclerView;

    @BindView(R.id.customnumberpicker_capacity_fragment_room_filter)
    CustomNumberPickerV2 roomFilterPicker;

    @BindView(R.id.relativelayout_capacity_fragment_room_list_container)
    RelativeLayout roomListContainer;

    @BindView(R.id.constraintLayout_capacity_fragment_set_capacity_container)
    ConstraintLayout setCapacityContainer;

    @BindView(R.id.constraintLayout_capacity_fragment_picker_container)
    ConstraintLayout pickerContainer;

    @BindView(R.id.constraintLayout_capacity_fragment_progressbar_container)
    ConstraintLayout progressBarContainer;

    @BindView(R.id.textview_capacity_fragment_buttons_help)
    TextView buttonsHelpTextView;

    @BindView(R.id.textview_capacity_fragment_people_number)
    TextView peopleNumberTextView;

    @BindView(R.id.textview_capacity_fragment_room_name)
    TextView roomNameTextView;

    @BindView(R.id.textview_capacity_fragment_save_by)
    TextView saveByTextView;

    @BindView(R.id.textview_capacity_fragment_save_changes)
    TextView saveChangesTextView;

    @BindView(R.id.textview_capacity_fragment_time_class)
    TextView timeClassTextView;

    @BindView(R.id.textview_capacity_fragment_info_message)
    TextView infoMessageTextView;

    @BindView(R.id.edittext_capacity_fragment_number)
    EditText numberEditText;

    /**
     * Created in setupRecyclerView, it holds the rows last passed to setDataInRoomList.
     */
    private CapacityRoomAdapter capacityRoomAdapter;

    /**
     * One animation slides the edit panel in when it opens and the other slides it out when it
     * closes; both are loaded again on each view creation.
     */
    private Animation fromRightStepAnimation;
    private Animation fromLeftStepAnimation;

    /**
     * Handle returned by ButterKnife.bind, used in onDestroyView to null the bound view fields.
     */
    private Unbinder unbinder;

    /**
     * Created in onViewCreated, so it is still null while onCreateView runs; every user event is
     * forwarded to it.
     */
    private IStaffCapacityPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs a screen-view event once per fragment instance, not each time the view is
        // recreated.
        ClassApplication.getInstance().logAnalyticsEvent("View_Staff_CapacityScreen", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_staff_capacity_v2, container, false);

        // Binding must come first, because every following step reads @BindView fields that stay
        // null until bind runs.
        initializeButterKnife(rootView);
        loadAnimations();
        setFont();
        setupRoomFilter();
        setupRecyclerView();
        // The fragment itself receives date changes and passes each one on to the presenter.
        dateSelector.setListener(this);
        dateSelector.setMovementLimitToCurrentDate(true);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Built only after onCreateView has set up every widget, so any view method the presenter
        // calls from initialize finds the widgets ready.
        initializePresenter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound fields are null and view methods can no longer be called, so the
        // presenter is told to stop right after.
        unbinder.unbind();
        presenter.destroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Uses reflection to set the base Fragment's private mChildFragmentManager field to null
        // on detach. If the field does not exist or access is refused, the error is rethrown
        // unchecked and detach fails.
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    // ***** ***** ***** ***** ***** //
    // *****   VIEW METHODS    ***** //
    // ***** ***** ***** ***** ***** //

    @Override
    public void setDataInRoomList(List<CapacityRoom> capacityRoomList) {
        // Replaces the adapter's rows and redraws the whole list, with no per-item diff.
        capacityRoomAdapter.updateModelList(capacityRoomList);
        capacityRoomAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadRoomFilter(List<Room> roomList) {
        // Displayed names are cleared before the range changes, so NumberPicker never pairs an
        // old, shorter names array with a larger new range. For example, going from 2 rooms to 5
        // would otherwise leave a 2-name array with a maximum of 4 and index past its end.
        roomFilterPicker.setDisplayedValues(null);
        roomFilterPicker.setMinValue(0);
        // Needs at least one room, because the range is 0 to size-1 and each picker value is that
        // room's index in roomList. With three rooms the range is 0 to 2, and choosing the second
        // name gives 1. For no rooms, loadNoDataForRoomFilter sets a single placeholder slot
        // instead.
        roomFilterPicker.setMaxValue(roomList.size() - 1);

        String[] namesToShow = new String[roomList.size()];
        for (int i = 0; i < roomList.size(); i++) {
            // Names are shown in upper case, so getName must not be null for any room.
            namesToShow[i] = roomList.get(i).getName().toUpperCase();
        }

        roomFilterPicker.setDisplayedValues(namesToShow);
    }

    @Override
    public void loadNoDataForRoomFilter() {
        // A single-slot range of 0 to 0 holds the one message, so the picker value here is 0, the
        // same value as the first real room.
        roomFilterPicker.setMinValue(0);
        roomFilterPicker.setMaxValue(0);

        String[] namesToShow = {"No existen registros para la fecha indicada"};

        roomFilterPicker.setDisplayedValues(namesToShow);
    }

    @Override
    public DateRepresentation getDateFromSelector() {
        return dateSelector.getDateFromSelector();
    }

    @Override
    public String getNumberOfAttendeesFromEdittext() {
        // Returns the raw typed text without parsing, so it may be empty or non-numeric.
        return numberEditText.getText().toString();
    }

    @Override
    public int getSelectedRoomIndexToFilter() {
        // An index into the list last given to loadRoomFilter, or 0 while the no-data placeholder
        // is shown.
        return roomFilterPicker.getValue();
    }

    @Override
    public void setFont() {
        Funciones.setFont(getContext(), buttonsHelpTextView);
        Funciones.setFont(getContext(), peopleNumberTextView);
        Funciones.setFont(getContext(), roomNameTextView);
        Funciones.setFont(getContext(), saveChangesTextView);
        Funciones.setFont(getContext(), timeClassTextView);
        Funciones.setFont(getContext(), infoMessageTextView);
        Funciones.setFont(getContext(), numberEditText);
        Funciones.setFont(getContext(), saveByTextView);
    }

    @Override
    public void showSetAttendesView(CapacityRoom capacityRoom) {
        // Prefills the edit panel from the tapped row, including its current number and who saved
        // it, then slides the panel in from the right.
        roomNameTextView.setText(capacityRoom.getRoomName());
        timeClassTextView.setText(capacityRoom.getTime());
        // String.valueOf keeps the number from being read as a string resource id by setText.
        numberEditText.setText(String.valueOf(capacityRoom.getNumber()));
        saveByTextView.setText(capacityRoom.getStaffName());
        setCapacityContainer.setVisibility(View.VISIBLE);
        setCapacityContainer.startAnimation(fromRightStepAnimation);
    }

    @Override
    public void hideSetAttendesView() {
        // isShown also checks ancestor visibility, so the panel is hidden and animated only when
        // it is actually on screen, and repeated calls do nothing.
        if (setCapacityContainer.isShown()) {
            setCapacityContainer.setVisibility(View.GONE);
            setCapacityContainer.startAnimation(fromLeftStepAnimation);
        }
    }

    @Override
    public void showRoomListContainer() {
        roomListContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRoomListContainer() {
        roomListContainer.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        progressBarContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBarContainer.setVisibility(View.GONE);
    }

    // **** ***** ***** ***** ***** ***** ***** ***** ***** ****//
    // *****   CapacityRoomAdapter.OnItemClickListener   ***** //
    // **** ***** ***** ***** ***** ***** ***** ***** ***** ****//

    @Override
    public void onRoomClicked(CapacityRoom capacityRoom) {
        presenter.onRoomClicked(capacityRoom);
    }

    // **** ***** ***** ***** ***** ***** ***** ***** ***** ****//
    // *****   BUTTERKNIFE   ***** //
    // **** ***** ***** ***** ***** ***** ***** ***** ***** ****//

    @OnClick(R.id.button_capacity_fragment_save_changes)
    public void onSaveAttendesButtonClicked() {
        presenter.onSaveAttendesButtonClicked();
    }

    @OnClick(R.id.button_capacity_fragment_cancel)
    public void onCancelAttendesButtonClicked() {
        presenter.onCancelAttendesButtonClicked();
    }

    // **** ***** ***** ***** ***** ***** ***** ***** ***** ****//
    // *****   PRIVATE METHODS    ***** //
    // **** ***** ***** ***** ***** ***** ***** ***** ***** ****//

    private void initializeButterKnife(View rootView) {
        unbinder = ButterKnife.bind(this, rootView);
    }

    private void loadAnimations() {
        fromRightStepAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.left_in_slower);
        fromLeftStepAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.right_out_slower);
    }

    private void setupRoomFilter() {
        // The picker background is the header colour darkened by a factor of 0.3.
        int customDarkedColor = ColorUtil.darken(ContextCompat.getColor(getActivity(), R.color.f_Cabecera_tg), 0.3);
        pickerContainer.setBackgroundColor(customDarkedColor);

        // FOCUS_BLOCK_DESCENDANTS stops the picker's inner text field from taking focus and
        // raising the keyboard.
        roomFilterPicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Scrolling stops at the first and last entries instead of wrapping around.
        roomFilterPicker.setWrapSelectorWheel(false);
        roomFilterPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Sends the new index to the presenter; it is the same value that
                // getSelectedRoomIndexToFilter returns.
                presenter.onSelectedFilter(newVal);
            }
        });
    }

    private void setupRecyclerView() {
        capacityRoomAdapter = new CapacityRoomAdapter(getActivity());
        capacityRoomAdapter.setOnItemClickListener(this);
        roomsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Tells RecyclerView that changes to the rows do not change the list view's own size, so
        // it can skip resizing itself on updates.
        roomsRecyclerView.setHasFixedSize(true);
        roomsRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        roomsRecyclerView.setAdapter(capacityRoomAdapter);
    }

    private void initializePresenter() {
        // A new presenter and interactor pair is made on each view creation, matching the destroy
        // call in onDestroyView.
        presenter = new StaffCapacityPresenterImpl(this, new StaffCapacityInteractor());
        presenter.initialize();
    }

    @Override
    public void onChangedDate(DateRepresentation dateRepresentation) {
        presenter.onChangeDate(dateRepresentation);
    }
}
