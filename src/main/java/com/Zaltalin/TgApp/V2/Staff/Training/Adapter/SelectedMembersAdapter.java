/*
 * Shows a flat list of selected members, one row per member with a name and a photo. updateList
 * sorts the incoming list in place by Member's natural order, diffs it against the current list
 * and dispatches the changes. Because of that, row positions equal list indices, and
 * getAdapterPosition can index memberList directly. A tap on a row's deselect icon reports that
 * member through ICallback; the list changes only when updateList is called again.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Component.DiffCallback;
import com.Zaltalin.TgApp.V2.Staff.Training.Data.Member;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Collections;
import java.util.List;

public class SelectedMembersAdapter extends RecyclerView.Adapter<SelectedMembersAdapter.SelectedMemberViewHolder> {

    private final Context context;
    private final ICallback callback;

    private List<Member> memberList;


    public SelectedMembersAdapter(
            Context context,
            ICallback callback
    ) {
        this.callback = callback;
        this.context = context;
        this.memberList = Collections.emptyList();
    }


    public void updateList(
            @NonNull List<Member> memberList
    ) {
        // Sorting changes the caller's list, which is then kept as memberList. It runs before the
        // diff so the dispatched moves describe the sorted order.
        Collections.sort(memberList);
        DiffUtil.Callback diffCallback = new DiffCallback<Member>(
                this.memberList,
                memberList
        );
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);
        // Swapped before dispatch so getItemCount already reports the new size when the
        // notifications arrive.
        this.memberList = memberList;
        diffResult.dispatchUpdatesTo(this);
    }


    @Override
    public SelectedMemberViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType
    ) {
        // There is a single row type, so viewType is not consulted.
        View v = LayoutInflater.from(context).inflate(R.layout.item_selected_member, parent, false);
        return new SelectedMemberViewHolder(v);
    }


    @Override
    public void onBindViewHolder(
            SelectedMemberViewHolder holder,
            int position
    ) {
        Member member = memberList.get(position);
        holder.setMember(member);
    }


    @Override
    public int getItemCount() {
        return memberList.size();
    }


    public class SelectedMemberViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.civ_member_photo)
        CircleImageView civ_member_photo;
        @BindView(R.id.tv_member_name)
        TextView tv_member_name;


        public SelectedMemberViewHolder(
                View itemView
        ) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Funciones.setFont(context, tv_member_name);
        }


        /**
         * At NO_POSITION (-1), which can happen during a pending layout, the click is ignored.
         */
        @OnClick(R.id.iv_member_deselect)
        public void onDeselectClick() {
            int index = getAdapterPosition();
            if (index == RecyclerView.NO_POSITION) {
                return;
            }
            // With no header rows, positions match memberList indices one to one.
            callback.onDeselectMemberClick(memberList.get(index));
        }


        public void setMember(
                Member member
        ) {
            tv_member_name.setText(member.fullName);
            // The placeholder and tag are set before the request, so a reused row drops the
            // earlier photo, and late responses for another member are ignored.
            civ_member_photo.setImageResource(R.drawable.nofotousuario);
            civ_member_photo.setTag(member);
            ImageLoader imageLoader = ClassApplication.getInstance().getImageLoader();
            ImageLoader.ImageListener imageListener = new ImageLoader.ImageListener() {

                private final Member loadedMember = member;


                @Override
                public void onResponse(
                        ImageLoader.ImageContainer response,
                        boolean isImmediate
                ) {
                    try {
                        // An immediate response on a cache miss carries a null bitmap and changes
                        // nothing.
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
                    // Load errors are only logged; the placeholder remains.
                    error.printStackTrace();
                }
            };
            imageLoader.get(
                    member.imageUrl,
                    imageListener
            );
        }
    }

    public interface ICallback {
        void onDeselectMemberClick(Member member);
    }
}
