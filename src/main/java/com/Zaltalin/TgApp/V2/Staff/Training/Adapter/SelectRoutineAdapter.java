/*
 * Drives one RecyclerView list with three sections in a fixed order: the selected members first,
 * then exactly one header row, then the available routines. getItemViewType, onBindViewHolder and
 * the holders' click handlers all map a row to its section using arithmetic on
 * selectedMembers.size(). For that reason they must agree on the one-row header offset. The update
 * methods replace the member list, routine list, filter text or chosen routine, and then notify
 * the adapter. Holders report taps through ICallback with the member or routine under the row, and
 * the chosen routine's row shows a checked icon.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.Adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Component.DiffCallback;
import com.Zaltalin.TgApp.V2.Staff.Training.Data.Member;
import com.Zaltalin.TgApp.V2.Staff.Training.Data.Routine;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Collections;
import java.util.List;

public class SelectRoutineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The three view type values only need to be distinct; getItemViewType returns one of them and
     * onCreateViewHolder switches on it.
     */
    private static final int SELECTED_MEMBER_TYPE = 1;
    private static final int HEADER_TYPE = 2;
    private static final int AVAILABLE_ROUTINE_TYPE = 3;
    @LayoutRes
    private static final int SELECTED_MEMBER_LAYOUT = R.layout.item_selected_member_with_divider;
    @LayoutRes
    private static final int HEADER_LAYOUT = R.layout.item_filter_header;
    @LayoutRes
    private static final int AVAILABLE_ROUTINE_LAYOUT = R.layout.item_available_routine;

    private final Context context;
    private final ICallback callback;

    /**
     * Both lists are kept by reference once passed in. Changing them from outside without calling
     * an update method puts the positions out of step with the rows.
     */
    private List<Member>  selectedMembers;
    private List<Routine> availableRoutines;
    /**
     * Stays null until updateFilterHeader runs; null or empty text makes the header show its
     * default titles.
     */
    private String filterHeader;
    /**
     * Matched with equals against the routines, both when binding the check icon and in
     * getSelectedRoutineIndex.
     */
    private Routine selectedRoutine;


    public SelectRoutineAdapter(
            Context context,
            ICallback callback
    ) {
        this.callback = callback;
        this.context = context;
        // With empty lists, getItemCount is 1 before any update, so the header row already shows.
        this.selectedMembers = Collections.emptyList();
        this.availableRoutines = Collections.emptyList();
        this.selectedRoutine = null;
    }


    public void updateSelectedMembers(
            @NonNull List<Member> newSelectedMembers
    ) {
        // The diff is computed on the member list alone. Its positions run from 0 to size-1, which
        // are exactly the member rows because that section comes first in the adapter.
        DiffUtil.Callback diffCallback = new DiffCallback<Member>(
                this.selectedMembers,
                newSelectedMembers
        );
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);
        // The field is swapped before dispatch, so getItemCount already reports the new size when
        // the change notifications are delivered.
        this.selectedMembers = newSelectedMembers;
        diffResult.dispatchUpdatesTo(this);

        int size = this.selectedMembers.size();
        // With three members this rebinds position 2, whose setMember call then gets lastOne true.
        // With no members, position 0 is the header and nothing is rebound.
        if (size > 0) {
            int index = size - 1;
            notifyItemChanged(index); // To adapt the last member's divider
        }
    }


    public void updateAvailableRoutines(
            @NonNull List<Routine> routines
    ) {
        // No diff is computed for routines, so the list is replaced wholesale and every row is
        // rebound.
        this.availableRoutines = routines;
        notifyDataSetChanged();
    }


    public void updateSelectedRoutine(
            @Nullable Routine routine
    ) {
        // Rebinding all rows lets both the previously checked routine and the newly checked one
        // redraw their icons.
        this.selectedRoutine = routine;
        notifyDataSetChanged();
    }


    public void updateFilterHeader(
            @Nullable String header
    ) {
        this.filterHeader = header;
        // The header always sits at index selectedMembers.size(); with two members that is
        // position 2.
        int selectedMembersSize = selectedMembers.size();
        notifyItemChanged(selectedMembersSize); // To adapt the header
    }


    /**
     * Returns the adapter position of the chosen routine's row. It returns 0 when no routine is
     * chosen or the chosen one is not in availableRoutines.
     */
    public int getSelectedRoutineIndex() {
        int selectedIndex = 0;
        if (this.selectedRoutine != null) {
            int routineIndex = this.availableRoutines.indexOf(selectedRoutine);
            if (routineIndex != -1) {
                // Members first, then one header, then the routine's own index: with 2 members and
                // routine index 3, the row is 2 + 3 + 1 = 6.
                selectedIndex = selectedMembers.size() + routineIndex + 1;
            }
        }
        return selectedIndex;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType
    ) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case SELECTED_MEMBER_TYPE:
                // Inflating with attachToRoot false applies the parent's layout params while
                // leaving RecyclerView to add the view itself.
                View memberView = LayoutInflater.from(context).inflate(SELECTED_MEMBER_LAYOUT, parent, false);
                viewHolder = new SelectedMemberViewHolder(memberView);
                break;
            case HEADER_TYPE:
                View headerView = LayoutInflater.from(context).inflate(HEADER_LAYOUT, parent, false);
                viewHolder = new HeaderViewHolder(headerView);
                break;
            case AVAILABLE_ROUTINE_TYPE:
                View routineView = LayoutInflater.from(context).inflate(AVAILABLE_ROUTINE_LAYOUT, parent, false);
                viewHolder = new AvailableRoutineViewHolder(routineView);
                break;
            default:
                viewHolder = null;
                break;
        }
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(
            RecyclerView.ViewHolder holder,
            int position
    ) {
        int selectedMembersSize = selectedMembers.size();
        // Uses the same three-way split as getItemViewType, so the cast in each branch matches the
        // holder created for that position.
        if (position < selectedMembersSize) { //SelectedMemberViewHolder
            Member member = selectedMembers.get(position);
            // True only for index size-1, where setMember hides the divider.
            boolean lastOne = position == selectedMembersSize - 1;
            ((SelectedMemberViewHolder) holder).setMember(member, lastOne);

        } else if (position == selectedMembersSize) { //HeaderViewHolder
            ((HeaderViewHolder) holder).setFilterHeader(this.filterHeader);

        } else if (position > selectedMembersSize) { //AvailableRoutineViewHolder
            // Routine rows are shifted by the member count plus one header; with 2 members,
            // position 3 maps to availableRoutines index 0.
            int index = position - selectedMembersSize - 1;
            Routine routine = availableRoutines.get(index);
            ((AvailableRoutineViewHolder) holder).setRoutine(routine);
        }
    }


    @Override
    public int getItemCount() {
        // The + 1 is the header, which is present even when both lists are empty, so the count is
        // never below 1.
        return selectedMembers.size() + 1 + availableRoutines.size();
    }


    @Override
    public int getItemViewType(
            int position
    ) {
        int selectedMembersSize = selectedMembers.size();

        // The three comparisons cover every integer, so the super fallback is never reached.
        return position < selectedMembersSize
                ? SELECTED_MEMBER_TYPE
                : position == selectedMembersSize
                ? HEADER_TYPE
                : position > selectedMembersSize
                ? AVAILABLE_ROUTINE_TYPE
                : super.getItemViewType(position);
    }


    /**
     * Being an inner class, the holder reads the adapter's context, callback and selectedMembers
     * directly.
     */
    public class SelectedMemberViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.civ_member_photo)
        CircleImageView civ_member_photo;
        @BindView(R.id.tv_member_name)
        TextView tv_member_name;
        @BindView(R.id.member_divider)
        View member_divider;


        public SelectedMemberViewHolder(
                View itemView
        ) {
            super(itemView);
            // Binding must come before setFont, which needs tv_member_name already filled in.
            ButterKnife.bind(this, itemView);
            Funciones.setFont(context, tv_member_name);
            itemView.setBackgroundColor(ContextCompat.getColor(
                    context,
                    R.color.bg_gray_type_12
            ));
        }


        /**
         * getAdapterPosition returns NO_POSITION (-1) while a layout is pending; the tap is then
         * ignored, as get(-1) would throw.
         */
        @OnClick(R.id.iv_member_deselect)
        public void onDeselectClick() {
            int index = getAdapterPosition();
            if (index == RecyclerView.NO_POSITION) {
                return;
            }
            // The adapter position equals the index in selectedMembers, because member rows start
            // at position 0.
            callback.onDeselectMemberClick(selectedMembers.get(index));
        }


        public void setMember(
                Member member,
                boolean lastOne
        ) {
            // INVISIBLE rather than GONE keeps the space the divider takes in the layout.
            member_divider.setVisibility(
                    lastOne
                            ? View.INVISIBLE
                            : View.VISIBLE
            );
            tv_member_name.setText(member.fullName);
            // The placeholder is set and the member stored as tag before loading, so a recycled
            // view drops the previous member's photo.
            civ_member_photo.setImageResource(R.drawable.nofotousuario);
            civ_member_photo.setTag(member);
            // Volley's ImageLoader calls onResponse synchronously with isImmediate true, carrying
            // a cached bitmap or null. On a cache miss it calls onResponse again once the network
            // load ends.
            ImageLoader imageLoader = ClassApplication.getInstance().getImageLoader();
            ImageLoader.ImageListener imageListener = new ImageLoader.ImageListener() {

                // Captures the member this request was made for, so a late response can be checked
                // against the view's current tag.
                private final Member loadedMember = member;


                @Override
                public void onResponse(
                        ImageLoader.ImageContainer response,
                        boolean isImmediate
                ) {
                    try {
                        // An immediate response on a cache miss has a null bitmap and leaves the
                        // placeholder in place.
                        if (response.getBitmap() != null) {
                            // Only apply the bitmap if the view still shows the member it was requested for
                            if (isImmediate || civ_member_photo != null && civ_member_photo.getTag().equals(loadedMember)) {
                                civ_member_photo.setImageBitmap(response.getBitmap());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onErrorResponse(
                        VolleyError error
                ) {
                    // A failed load is only logged; the placeholder set before the request
                    // remains.
                    error.printStackTrace();
                }
            };
            imageLoader.get(
                    member.imageUrl,
                    imageListener
            );
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_header_1)
        TextView tv_header_1;
        @BindView(R.id.tv_header_2)
        TextView tv_header_2;
        @BindView(R.id.iv_delete_filter)
        ImageView iv_delete_filter;


        public HeaderViewHolder(
                View itemView
        ) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            Funciones.setFont(context, tv_header_1);
            Funciones.setFont(context, tv_header_2);
            // One line with an end ellipsis keeps a long filter text from growing the header row.
            tv_header_2.setMaxLines(1);
            tv_header_2.setEllipsize(TextUtils.TruncateAt.END);
        }


        public void setFilterHeader(
                @Nullable String header
        ) {
            // TextUtils.isEmpty treats null and zero-length text alike; both show the default
            // titles and hide the delete icon.
            if (TextUtils.isEmpty(header)) {
                tv_header_1.setText(R.string.training_select_routine_header_1);
                tv_header_2.setText(R.string.training_select_routine_header_2);
                iv_delete_filter.setVisibility(View.GONE);
            } else {
                tv_header_1.setText(R.string.training_select_routine_filter_by_label);
                tv_header_2.setText(header);
                iv_delete_filter.setVisibility(View.VISIBLE);
            }
        }


        @OnClick(R.id.iv_delete_filter)
        public void onDeleteFilterClick() {
            callback.onDeleteFilterClick();
        }
    }

    /**
     * No routine is stored in the holder; getRoutine works out the routine from the adapter
     * position at click time.
     */
    public class AvailableRoutineViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_routine_name)
        TextView  tv_routine_name;
        @BindView(R.id.iv_routine_select)
        ImageView iv_routine_select;


        public AvailableRoutineViewHolder(
                View itemView
        ) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Funciones.setFont(context, tv_routine_name);
            itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_gray_type_9));
        }


        @OnClick(R.id.iv_routine_select)
        public void onSelectClick() {
            // A click on a row that is being removed or not yet laid out is dropped without a
            // callback.
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                callback.onSelectRoutineClick(this.getRoutine());
            }
        }


        @OnClick(R.id.iv_routine_pdf)
        public void onViewPDFClick() {
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                callback.onViewRoutinePDFClick(this.getRoutine());
            }
        }


        @OnLongClick(R.id.container_routine)
        public boolean onRoutineLongClick() {
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                callback.onRoutineLongClick(this.getRoutine());
            }
            // Returns true even when no callback was made, so the long press is consumed either
            // way and no click follows it.
            return true;
        }


        /**
         * Same offset as in onBindViewHolder. At NO_POSITION the index would go negative, so the
         * callers skip that case.
         */
        private Routine getRoutine() {
            int raw = getAdapterPosition();
            // With 1 member, adapter position 4 gives routine index 4 - 1 - 1 = 2.
            int index = raw - selectedMembers.size() - 1;
            return availableRoutines.get(index);
        }


        public void setRoutine(
                Routine routine
        ) {
            tv_routine_name.setText(routine.description);
            // Depends on how Routine defines equals; a null selection leaves every row with the
            // unchecked icon.
            boolean selected = selectedRoutine != null && selectedRoutine.equals(routine);
            iv_routine_select.setImageResource(selected ? R.drawable.ic_check_on : R.drawable.ic_check_off);
        }
    }

    /**
     * Receives every row interaction; each method except onDeleteFilterClick gets the member or
     * routine of the tapped row.
     */
    public interface ICallback {

        void onDeselectMemberClick(Member member);

        void onDeleteFilterClick();

        void onSelectRoutineClick(Routine routine);

        void onViewRoutinePDFClick(Routine routine);

        void onRoutineLongClick(Routine routine);
    }
}
