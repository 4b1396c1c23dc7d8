/*
 * Lists lessons in a RecyclerView using the model list and layout inflater that
 * BaseRecyclerViewAdapter provides, one item_lesson_checking row per lesson. Each row shows start
 * time, lesson name, room, and the booked, attendee and capacity counts. The label views next to
 * those counts only get their font here and are never given text. A tap on any row passes that
 * row's lesson to the OnItemClickListener, with no filtering.
 */
package com.Zaltalin.TgApp.V2.Staff.checkingV2.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Staff.attendanceV2.model.LessonV2;
import com.Zaltalin.TgApp.V2.Staff.common.BaseRecyclerViewAdapter;
import com.Zaltalin.TgApp.V2.Staff.common.BaseViewHolder;

public class LessonCheckingAdapterV2 extends BaseRecyclerViewAdapter<LessonV2, LessonCheckingAdapterV2.LessonCheckingViewHolder> {

    public interface OnItemClickListener {
        void onLessonItemClicked(LessonV2 lessonV2);
    }

    /**
     * Must be set before the first row is tapped, since onClick calls it without a null check.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public LessonCheckingAdapterV2(Context context) {
        super(context);
    }

    @Override
    public LessonCheckingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LessonCheckingViewHolder lessonCheckingViewHolder = createViewHolder(parent);
        lessonCheckingViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter position is read at tap time because the holder may have been
                // rebound since it was created; NO_POSITION is skipped so the list is never
                // indexed with -1.
                int selectedPos = lessonCheckingViewHolder.getAdapterPosition();
                if (selectedPos != RecyclerView.NO_POSITION) {
                    LessonV2 selectedLesson = getModelList().get(selectedPos);
                    onItemClickListener.onLessonItemClicked(selectedLesson);
                }
            }
        });
        return lessonCheckingViewHolder;
    }

    @Override
    public void onBindViewHolder(LessonCheckingViewHolder holder, int position) {
        // position comes from the RecyclerView, so it is only valid while getModelList() matches
        // the data the view was last notified of.
        LessonV2 lesson = getModelList().get(position);
        holder.bindTo(lesson, position);
    }

    @Override
    public int getItemCount() {
        return getModelList() != null ? getModelList().size() : 0;
    }

    private LessonCheckingViewHolder createViewHolder(ViewGroup parent) {
        // The parent supplies layout params, but attachToRoot is false because the RecyclerView
        // attaches the row itself.
        View view = getLayoutInflater().inflate(R.layout.item_lesson_checking, parent, false);
        return new LessonCheckingViewHolder(view);
    }

    static class LessonCheckingViewHolder extends BaseViewHolder<LessonV2> {

        @BindView(R.id.tv_lesson_checking_time)
        TextView timeTextView;
        @BindView(R.id.tv_lesson_checking_lesson_name)
        TextView lessonNameTextView;
        @BindView(R.id.tv_lesson_checking_room_name)
        TextView roomNameTextView;
        @BindView(R.id.tv_lesson_checking_booked_number)
        TextView bookedTextView;
        @BindView(R.id.tv_lesson_checking_booked_label)
        TextView bookedLabelTextView;
        @BindView(R.id.tv_lesson_checking_attendees_number)
        TextView attendeesTextView;
        @BindView(R.id.tv_lesson_checking_attendees_label)
        TextView attendeesLabelTextView;
        @BindView(R.id.tv_lesson_checking_capacity_number)
        TextView capacityTextView;
        @BindView(R.id.tv_lesson_checking_capacity_label)
        TextView capacityLabelTextView;

        LessonCheckingViewHolder(View itemView) {
            super(itemView);
            // Fonts are applied once per holder, not per bind, since they do not depend on the
            // lesson.
            setFont();
        }

        @Override
        public void bindTo(LessonV2 lesson, int position) {
            timeTextView.setText(lesson.getStartTime());
            lessonNameTextView.setText(lesson.getLessonName());
            roomNameTextView.setText(lesson.getRoomName());
            // String.valueOf is needed because setText(int) would treat the count as a string
            // resource id; for example 12 becomes the text "12".
            bookedTextView.setText(String.valueOf(lesson.getBookedPlaces()));
            attendeesTextView.setText(String.valueOf(lesson.getAttendees()));
            capacityTextView.setText(String.valueOf(lesson.getCapacity()));
        }

        /**
         * The label views are included here even though bindTo never touches them, so counts and
         * labels share one font.
         */
        private void setFont() {
            Funciones.setFont(itemView.getContext(), timeTextView);
            Funciones.setFont(itemView.getContext(), lessonNameTextView);
            Funciones.setFont(itemView.getContext(), roomNameTextView);
            Funciones.setFont(itemView.getContext(), capacityTextView);
            Funciones.setFont(itemView.getContext(), capacityLabelTextView);
            Funciones.setFont(itemView.getContext(), bookedTextView);
            Funciones.setFont(itemView.getContext(), bookedLabelTextView);
            Funciones.setFont(itemView.getContext(), attendeesTextView);
            Funciones.setFont(itemView.getContext(), attendeesLabelTextView);
        }
    }
}
