/*
 * Drives the user profile form. On start it fills age, height, gender and activity type from the
 * recorded form, or from the model's getAge, getHeight and button getters when no form is
 * recorded, and may open one warning modal about height or age. Radio changes are mirrored in four
 * private flags, which the save click passes to the model after checking height and age. The model
 * then calls onSaveSuccess, which asks the view to navigate to the weighing machine sync screen.
 * onDestroy nulls both references, and each handler that uses them checks for null first.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.Presenter.UserForm;

import android.widget.RadioGroup;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.UnitsFunctions;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Model.UserForm.IUserFormModel;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Model.UserForm.UserFormModelImpl;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.View.Activity.UserForm.IUserForm;

public class UserFormPresenterImpl implements IUserFormPresenter, IUserFormModel.onFinishedListener{

    private IUserForm view;
    private IUserFormModel model;

    /**
     * Defaults are man and normal activity. Each pair stays mutually exclusive because
     * onCheckedChanged sets both members together, and only onCheckedChanged changes them, so save
     * sends these defaults unless a radio change was reported.
     */
    private boolean genderSelectedMan = true;
    private boolean genderSelectedWomman = false;
    private boolean normalActivityTypeSelected = true;
    private boolean sportActivityTypeSelected = false;

    public UserFormPresenterImpl(IUserForm view){
        this.view = view;
        model = new UserFormModelImpl(this);
    }

    @Override
    public void onCreate()
    {
        if(view != null && model != null)
        {
            view.initView();
            view.setToolbar();
            view.setFont();
            view.listener();

            // Both branches follow the same order: check the height range, otherwise the age, then
            // fill the fields. The recorded height is parsed as a double and the unrecorded one as
            // an int.
            if(model.isUserFormRecorded())
            {
                // Stored height is kept in centimetres; outside 100 to 290 the height modal (type
                // 1) is shown, worded for feet when units are imperial. A stored height may have
                // decimals.
                if(Double.parseDouble(model.getHeightRegisteredForm()) < 100 || Double.parseDouble(model.getHeightRegisteredForm()) > 290){
                    if(model.getUnits().getUnitM().equals("ft")){
                        view.showModalScaleValuesCorrect(
                                ClassApplication.getContext().getResources().getString(R.string.msg_title_height_not_correct_form_scale),
                                ClassApplication.getContext().getResources().getString(R.string.msg_subtitle_height_not_correct_form_scale_imperial_system),
                                1);
                    }
                    else{
                        view.showModalScaleValuesCorrect(
                                ClassApplication.getContext().getResources().getString(R.string.msg_title_height_not_correct_form_scale),
                                ClassApplication.getContext().getResources().getString(R.string.msg_subtitle_height_not_correct_form_scale),
                                1);
                    }
                }
                else{
                    // Reached only when height is in range, so at most one modal opens on start.
                    // Age 18 or less opens the age modal unless its display was recorded through
                    // saveModalDisplayErrorAge; e.g. 18 shows it, 19 does not.
                    if(Integer.parseInt(model.getAgeRegisteredForm()) <= 18 && !model.isModalDisplayErrorAgeRecorded()) {
                        view.showModalScaleValuesCorrect(ClassApplication.getContext().getResources().getString(R.string.msg_title_age_not_correct_form_scale),
                                ClassApplication.getContext().getResources().getString(R.string.msg_subtitle_age_not_correct_form_scale),
                                2);
                    }
                }

                // Fields are filled even when a modal was shown.
                view.setAge(model.getAgeRegisteredForm());

                // In imperial mode the stored centimetres are converted and rounded to two
                // decimals for display; metric shows the stored string as is.
                if(model.getUnits().getUnitM().equals("ft")){
                    view.setHeight(String.valueOf(UnitsFunctions.formatDecimal(UnitsFunctions.convertHeightMetricToImperial(Double.parseDouble(model.getHeightRegisteredForm())),2)));
                }
                else {
                    view.setHeight(model.getHeightRegisteredForm());
                }

                // These calls set the radio buttons in the view; the presenter's own flags are not
                // assigned here.
                if (model.getCheckButtonManRegisteredForm()) {
                    view.setCheckButtonMan();
                } else {
                    view.setCheckButtonWoman();
                }

                if (model.getCheckButtonNormalRegisteredForm()) {
                    view.setCheckButtonNormal();
                } else {
                    view.setCheckButtonSport();
                }
            }
            else
            {
                // Same height-then-age rule as above, read from the unrecorded values.
                if(Integer.parseInt(model.getHeight()) < 100 || Integer.parseInt(model.getHeight()) > 290){
                    if(model.getUnits().getUnitM().equals("ft")){
                        view.showModalScaleValuesCorrect(
                                ClassApplication.getContext().getResources().getString(R.string.msg_title_height_not_correct_form_scale),
                                ClassApplication.getContext().getResources().getString(R.string.msg_subtitle_height_not_correct_form_scale_imperial_system),
                                1);
                    }
                    else{
                        view.showModalScaleValuesCorrect(
                                ClassApplication.getContext().getResources().getString(R.string.msg_title_height_not_correct_form_scale),
                                ClassApplication.getContext().getResources().getString(R.string.msg_subtitle_height_not_correct_form_scale),
                                1);
                    }
                }
                else{
                    if(Integer.parseInt(model.getAge()) <= 18  && !model.isModalDisplayErrorAgeRecorded()) {
                        view.showModalScaleValuesCorrect(ClassApplication.getContext().getResources().getString(R.string.msg_title_age_not_correct_form_scale),
                                ClassApplication.getContext().getResources().getString(R.string.msg_subtitle_age_not_correct_form_scale),
                                2);
                    }
                }


                view.setAge(model.getAge());

                if(model.getUnits().getUnitM().equals("ft")){
                    // The unrecorded height is parsed as a double here for the conversion, though
                    // the range check above parses it as an int.
                    view.setHeight(String.valueOf(UnitsFunctions.formatDecimal(UnitsFunctions.convertHeightMetricToImperial(Double.parseDouble(model.getHeight())),2)));
                }
                else {
                    view.setHeight(model.getHeight());
                }

                if (model.getCheckButtonMan()) {
                    view.setCheckButtonMan();
                } else {
                    view.setCheckButtonWoman();
                }

                if (model.getCheckButtonNormal()) {
                    view.setCheckButtonNormal();
                } else {
                    view.setCheckButtonSport();
                }
            }
        }
    }

    @Override
    public void onDestroy()
    {
        // After this, onSaveSuccess and saveModalDisplayErrorAge do nothing because their null
        // checks fail.
        if(view != null) { view = null; }
        if(model != null) { model = null; }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The group id picks which pair of flags to update; any other group or checked id leaves
        // the flags unchanged, including -1 when a group is cleared.
        if(group.getId() == R.id.segment_text_gender) {
            if (checkedId == R.id.btn_man) {
                genderSelectedMan = true;
                genderSelectedWomman = false;
            }
            else if (checkedId == R.id.btn_womman) {
                genderSelectedWomman = true;
                genderSelectedMan = false;
            }
        }
        else if(group.getId() == R.id.segment_text_activity_type){
            if (checkedId == R.id.btn_normal) {
                normalActivityTypeSelected = true;
                sportActivityTypeSelected = false;
            }
            else if (checkedId == R.id.btn_sport) {
                sportActivityTypeSelected = true;
                normalActivityTypeSelected = false;
            }
        }
    }

    /**
     * Read only by the save click, which passes all four flags to the model.
     */
    private boolean isGenderSelectedMan(){
        return genderSelectedMan;
    }

    private boolean isGenderSelectedWomman(){
        return genderSelectedWomman;
    }

    private boolean isNormalActivityTypeSelected(){
        return normalActivityTypeSelected;
    }

    private boolean isSportActivityTypeSelected(){
        return sportActivityTypeSelected;
    }

    @Override
    public void onClickListener(int id)
    {
        if(view != null && model != null)
        {
            // Ids other than btn_save are ignored.
            if(id == R.id.btn_save)
            {
                // Height is checked before age, so only the first failing field gets a modal.
                // Empty text is rejected before parsing because && stops at the first false test.
                if(model.getUnits().getUnitM().equals("ft")){
                    // The typed feet value is converted to centimetres only for the 100 to 290
                    // check; save still receives the text as typed.
                    if((!view.getHeight().equals("") && UnitsFunctions.convertHeightImperialToMetric(Double.parseDouble(view.getHeight())) >= 100 && UnitsFunctions.convertHeightImperialToMetric(Double.parseDouble(view.getHeight())) <= 290)){
                        // Age must be non-empty and at least 5; e.g. 4 opens the age modal (type
                        // 2) and nothing is saved.
                        if(!view.getAge().equals("") && Integer.parseInt(view.getAge()) >= 5) {
                            model.save(isGenderSelectedMan(), isGenderSelectedWomman(), view.getAge(), view.getHeight(), isNormalActivityTypeSelected(), isSportActivityTypeSelected());
                        }
                        else{
                            view.showModalScaleValuesCorrect(ClassApplication.getContext().getResources().getString(R.string.msg_title_age_not_correct_form_scale),
                                    ClassApplication.getContext().getResources().getString(R.string.msg_subtitle_age_not_correct_form_scale), 2);
                        }
                    }
                    else{
                        view.showModalScaleValuesCorrect(ClassApplication.getContext().getResources().getString(R.string.msg_title_height_not_correct_form_scale),
                                ClassApplication.getContext().getResources().getString(R.string.msg_subtitle_height_not_correct_form_scale_imperial_system), 1);
                    }
                }
                else {
                    // Metric height is parsed as an integer and must lie in 100 to 290 inclusive;
                    // e.g. 99 or 291 opens the height modal (type 1).
                    if(!view.getHeight().equals("") && Integer.parseInt(view.getHeight()) >= 100 && Integer.parseInt(view.getHeight()) <= 290){
                        if(!view.getAge().equals("") && Integer.parseInt(view.getAge()) >= 5) {
                            model.save(isGenderSelectedMan(), isGenderSelectedWomman(), view.getAge(), view.getHeight(), isNormalActivityTypeSelected(), isSportActivityTypeSelected());
                        }
                        else{
                            view.showModalScaleValuesCorrect(ClassApplication.getContext().getResources().getString(R.string.msg_title_age_not_correct_form_scale),
                                    ClassApplication.getContext().getResources().getString(R.string.msg_subtitle_age_not_correct_form_scale), 2);
                        }
                    }
                    else{
                        view.showModalScaleValuesCorrect(ClassApplication.getContext().getResources().getString(R.string.msg_title_height_not_correct_form_scale),
                                ClassApplication.getContext().getResources().getString(R.string.msg_subtitle_height_not_correct_form_scale), 1);
                    }
                }
            }
        }
    }

    @Override
    public void saveModalDisplayErrorAge(int originErrorType) {
        // 2 is the age error modal, 1 the height error modal
        if(originErrorType == 2) {
            if (model != null)
                model.saveModalDisplayErrorAge(true);
        }
    }

    @Override
    public void onSaveSuccess() {
        // Called by the model after save; it navigates only while the view is still attached.
        if(view != null) {
            view.navigateToSyncWeighingMachine();
        }
    }
}
