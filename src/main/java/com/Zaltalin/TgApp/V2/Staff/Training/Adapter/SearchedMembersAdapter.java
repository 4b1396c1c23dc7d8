/*
 * Shows a sorted list of searched members in a RecyclerView and reports which member the user
 * taps. updateList sorts the incoming list, diffs it against the current one, swaps it in, and
 * then dispatches change notifications. Each row holder binds its views through ButterKnife, sets
 * the name font, and loads the member's photo through the application's shared Volley ImageLoader.
 * A tap is resolved to a member through the holder's current adapter position and passed to the
 * ICallback given at construction.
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

public class SearchedMembersAdapter extends RecyclerView.Adapter<SearchedMembersAdapter.SearchedMemberViewHolder> {
  private final ICallback callback;
  private final Context context;
  private List<Member> memberList;

  public interface ICallback {
    void onSearchedMemberClick(Member member);
  }

  public SearchedMembersAdapter(Context context, ICallback callback) {
    this.callback = callback;
    this.context = context;
    // Starting empty makes getItemCount return 0 before the first updateList, which then replaces
    // the list as a whole.
    this.memberList = Collections.emptyList();
  }

  public void updateList(@NonNull List<Member> newMemberList) {
    // Sorts the caller's list in place, so Member's natural ordering decides row order. An
    // unmodifiable list would throw UnsupportedOperationException here.
    Collections.sort(newMemberList);
    // The diff must be computed before memberList is replaced. Assigning first would compare the
    // new list with itself and report no changes.
    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffCallback(memberList, newMemberList));
    memberList = newMemberList;
    // Dispatching after the swap means onBindViewHolder reads the new list when the notifications
    // are processed.
    diffResult.dispatchUpdatesTo(this);
  }

  @Override
  public SearchedMemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(context).inflate(R.layout.item_searched_member, parent, false);
    return new SearchedMemberViewHolder(v);
  }

  @Override
  public void onBindViewHolder(SearchedMemberViewHolder holder, int position) {
    holder.setMember(memberList.get(position));
  }

  @Override
  public int getItemCount() {
    return memberList.size();
  }

  /**
   * As an inner class, the holder reads the adapter's callback, context and memberList directly.
   */
  public class SearchedMemberViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_member_name)
    TextView tv_member_name;
    @BindView(R.id.civ_member_photo)
    CircleImageView civ_member_photo;

    @OnClick(R.id.container_member)
    public void onClick() {
      // The adapter position can be NO_POSITION while an update is pending, so the tap is
      // ignored then.
      final int position = getAdapterPosition();
      if (position == RecyclerView.NO_POSITION) {
        return;
      }
      callback.onSearchedMemberClick(memberList.get(position));
    }

    public SearchedMemberViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      Funciones.setFont(context, tv_member_name);
    }

    public void setMember(final Member member) {
      tv_member_name.setText(member.fullName);
      // The placeholder keeps a recycled row from showing the previous member's photo while the
      // new one loads. The tag records which member the row now shows.
      civ_member_photo.setImageResource(R.drawable.nofotousuario);
      civ_member_photo.setTag(member);

      final ImageLoader imageLoader = ClassApplication.getInstance().getImageLoader();
      imageLoader.get(member.imageUrl, new ImageLoader.ImageListener() {
        private final Member loadedMember = member;

        @Override
        public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
          try {
            // Volley can answer immediately with a null bitmap when the image is not cached yet.
            // That answer is skipped and the real bitmap arrives in a later call.
            if (response.getBitmap() != null) {
              // Skip the bitmap if the recycled view now shows a different member
              if (isImmediate || (civ_member_photo != null && civ_member_photo.getTag().equals(loadedMember))) {
                civ_member_photo.setImageBitmap(response.getBitmap());
              }
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        }

        @Override
        public void onErrorResponse(VolleyError error) {
          // A failed load only logs, which leaves the placeholder photo in place.
          error.printStackTrace();
        }
      });
    }
  }
}
