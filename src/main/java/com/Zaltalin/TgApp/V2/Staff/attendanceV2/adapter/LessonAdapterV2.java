/*
 * Shows LessonV2 items in a RecyclerView, one inflated row each, and passes taps on lessons that
 * are not validated to a registered listener. onCreateViewHolder inflates the row and attaches the
 * tap handler once per holder. onBindViewHolder hands the lesson at that position to the holder,
 * which sets the texts, starts the image download and switches the status containers. The model
 * list and inflater come from BaseRecyclerViewAdapter, and a null list counts as zero rows.
 */
package com.Zaltalin.TgApp.V2.Staff.attendanceV2.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Staff.attendanceV2.model.LessonV2;
import com.Zaltalin.TgApp.V2.Staff.common.BaseRecyclerViewAdapter;
import com.Zaltalin.TgApp.V2.Staff.common.BaseViewHolder;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

public class LessonAdapterV2 extends BaseRecyclerViewAdapter<LessonV2, LessonAdapterV2.LessonViewHolder> {

    /**
     * Receiver for taps on not-validated rows. It is invoked without a null check, so
     * setOnItemClickListener has to be called before such a row can be tapped.
     */
    private OnItemClickListener onItemClickListener;

    public LessonAdapterV2(Context context) {
        super(context);
    }

    @Override
    public LessonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LessonViewHolder lessonViewHolder = createViewHolder(parent);
        // The handler is attached once, when the holder is created, and reads the position only at
        // tap time, because the same holder is rebound to other lessons as rows scroll.
        lessonViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int selectedPos = lessonViewHolder.getAdapterPosition();
                // getAdapterPosition returns NO_POSITION while the row is being removed or adapter
                // changes are pending, and such taps are dropped.
                if (selectedPos != RecyclerView.NO_POSITION) {
                    LessonV2 selectedLesson = getModelList().get(selectedPos);
                    if (!selectedLesson.isValidated()) {
                        onItemClickListener.onNotValidatedRowClicked(selectedLesson);
                    }
                }
            }
        });
        return lessonViewHolder;
    }

    @Override
    public void onBindViewHolder(final LessonViewHolder holder, int position) {
        LessonV2 lesson = getModelList().get(position);
        holder.bindTo(lesson, position);
    }

    @Override
    public int getItemCount() {
        return getModelList() != null ? getModelList().size() : 0;
    }

    private LessonViewHolder createViewHolder(final ViewGroup parent) {
        View view = getLayoutInflater().inflate(R.layout.item_room_lessons_fragment_v2, parent, false);
        return new LessonViewHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    static class LessonViewHolder extends BaseViewHolder<LessonV2> {
        @BindView(R.id.textview_item_lesson_time)
        TextView timeTextView;
        @BindView(R.id.textview_item_lesson_lesson_name)
        TextView lessonNameTextView;
        @BindView(R.id.textview_item_lesson_staff_name)
        TextView staffnameTextView;
        @BindView(R.id.textview_item_lesson_people_number)
        TextView peopleNumberTextView;
        @BindView(R.id.textview_item_lesson_people_label)
        TextView peopleTextView;
        @BindView(R.id.imageview_item_lesson)
        ImageView lessonImageView;
        @BindView(R.id.constraintLayout_item_lesson_people_number_container)
        ConstraintLayout peopleNumberContainer;
        @BindView(R.id.constraintLayout_item_lesson_status_validated_container)
        ConstraintLayout validatedStatusButtonContainer;
        @BindView(R.id.constraintLayout_item_lesson_status_not_validated_container)
        ConstraintLayout notValidatedStatusButtonContainer;
        /**
         * Pending image request for the lesson last bound to this holder, kept so that the next
         * bind can cancel it.
         */
        private ImageLoader.ImageContainer imageContainer;

        LessonViewHolder(View itemView) {
            super(itemView);
            // configureFonts reads the bound view fields, so they must already be filled when
            // super returns.
            configureFonts();
        }

        @Override
        public void bindTo(LessonV2 lesson, int position) {
            // Start and end are joined with one colon between them, so start "9" and end "10" give
            // "9:10".
            String schedule = lesson.getStartTime() + ":" + lesson.getEndTime();
            timeTextView.setText(schedule);
            lessonNameTextView.setText(lesson.getLessonName());

            staffnameTextView.setText(lesson.getStaffName());
            // The placeholder is set first so a recycled row never shows the previous lesson's
            // picture while loading. It also stays if the request fails, because onErrorResponse
            // does nothing.
            lessonImageView.setImageResource(R.drawable.nofotousuario);
            // Cancelling the old request stops a late response for an earlier lesson from
            // overwriting this row's image.
            if (imageContainer != null) {
                imageContainer.cancelRequest();
            }
            ImageLoader imageLoader = ClassApplication.getInstance().getImageLoader();
            imageContainer = imageLoader.get(lesson.getLessonImageUrl(), new ImageLoader.ImageListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                }

                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                    try {
                        // Volley calls onResponse at once with a null bitmap when the image is not
                        // cached, then again when it arrives, so a null bitmap is skipped.
                        if (response.getBitmap() != null) {
                            lessonImageView.setImageBitmap(response.getBitmap());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });


            // Both branches set all three containers, because recycled rows keep the visibility of
            // their last lesson. In the not-validated branch the validated container is INVISIBLE,
            // so it keeps its space, while the count container is GONE.
            if (lesson.isValidated()) {
                peopleNumberContainer.setVisibility(View.VISIBLE);
                peopleNumberTextView.setText(String.valueOf(lesson.getAttendees()));
                validatedStatusButtonContainer.setVisibility(View.VISIBLE);
                notValidatedStatusButtonContainer.setVisibility(View.GONE);
            } else {
                peopleNumberContainer.setVisibility(View.GONE);
                validatedStatusButtonContainer.setVisibility(View.INVISIBLE);
                notValidatedStatusButtonContainer.setVisibility(View.VISIBLE);
            }
        }

        private void configureFonts() {
            Funciones.setFont(itemView.getContext(), timeTextView);
            Funciones.setFont(itemView.getContext(), lessonNameTextView);
            Funciones.setFont(itemView.getContext(), staffnameTextView);
            Funciones.setFont(itemView.getContext(), peopleNumberTextView);
            Funciones.setFont(itemView.getContext(), peopleTextView);
        }
    }

    public interface OnItemClickListener {
        void onNotValidatedRowClicked(LessonV2 lesson);
    }
}
