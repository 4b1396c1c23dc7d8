/*
 * Lists members in a RecyclerView from BaseRecyclerViewAdapter's model list, reusing the
 * item_user_checking row layout. Each row shows the member's photo, loaded through the
 * application's Volley ImageLoader, and a name built from the capitalized first name plus the last
 * name. The row's validated and not-validated button containers are hidden once when the holder is
 * created and never shown, so they stay hidden through recycling. Every tap on a row passes its
 * member to the OnItemClickListener, with no filtering.
 */
package com.Zaltalin.TgApp.V2.Staff.checkingV2.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Staff.checkingV2.model.MemberV2;
import com.Zaltalin.TgApp.V2.Staff.common.BaseRecyclerViewAdapter;
import com.Zaltalin.TgApp.V2.Staff.common.BaseViewHolder;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class MemberAdapterV2 extends BaseRecyclerViewAdapter<MemberV2, MemberAdapterV2.MemberViewHolder> {

    public interface OnItemClickListener {
        void onSelectedMember(MemberV2 member);
    }

    /**
     * Has to be set before any row is tapped, because the click handler calls it without a null
     * check.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public MemberAdapterV2(Context context) {
        super(context);
    }

    @Override
    public MemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final MemberViewHolder memberViewHolder = createViewHolder(parent);
        memberViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NO_POSITION means the item is being removed; the click is dropped so the list is
                // not indexed with -1.
                int selectedPos = memberViewHolder.getAdapterPosition();
                if (selectedPos != RecyclerView.NO_POSITION) {
                    onItemClickListener.onSelectedMember(getModelList().get(selectedPos));
                }
            }
        });
        return memberViewHolder;
    }

    @Override
    public void onBindViewHolder(MemberViewHolder holder, int position) {
        // Looked up by the position the RecyclerView hands in, so the model list must match the
        // data the view was last notified of.
        final MemberV2 member = getModelList().get(position);
        holder.bindTo(member, position);
    }

    @Override
    public int getItemCount() {
        return getModelList() != null ? getModelList().size() : 0;
    }

    private MemberViewHolder createViewHolder(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent only provides
        // layout params.
        View view = getLayoutInflater().inflate(R.layout.item_user_checking, parent, false);
        return new MemberViewHolder(view);
    }

    static class MemberViewHolder extends BaseViewHolder<MemberV2> {

        @BindView(R.id.relativelayout_item_user_checking_not_validated_button_container)
        RelativeLayout notValidatedButtonContainer;
        @BindView(R.id.relativelayout_item_user_checking_validated_button_container)
        RelativeLayout validatedButtonContainer;
        @BindView(R.id.textview_item_user_checking_user_name)
        TextView userNameTextView;
        @BindView(R.id.circleimageview_item_user_checking)
        CircleImageView userCircleImageView;
        /**
         * The previous bind's image request, kept so rebinding can cancel it before starting a new
         * one.
         */
        private ImageLoader.ImageContainer imageContainer;

        public MemberViewHolder(View itemView) {
            super(itemView);
            setFont();
            // bindTo never touches these containers, so hiding them once here keeps them hidden
            // for every member this holder shows.
            validatedButtonContainer.setVisibility(View.GONE);
            notValidatedButtonContainer.setVisibility(View.GONE);
        }

        @Override
        public void bindTo(MemberV2 member, int position) {
            setImage(member);
            // Only the first name is capitalized; the last name is shown as given, e.g. "aNA" and
            // "Ruiz" give "Ana Ruiz".
            userNameTextView.setText(capitalize(member.getName()) + " " + member.getLastName());
        }

        private void setFont() {
            Funciones.setFont(itemView.getContext(), userNameTextView);
        }

        private void setImage(MemberV2 member) {
            // The placeholder is shown first so a recycled row never shows the previous member's
            // photo while loading.
            userCircleImageView.setImageResource(R.drawable.nofotousuario);
            if (imageContainer != null) {
                // Cancelling stops a late response for the old member from replacing this member's
                // photo.
                imageContainer.cancelRequest();
            }
            ImageLoader imageLoader = ClassApplication.getInstance().getImageLoader();
            imageContainer = imageLoader.get(member.getImageUrl(), new ImageLoader.ImageListener() {
                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                    try {
                        // Volley's ImageLoader calls onResponse right away with a null bitmap when
                        // nothing is cached; the placeholder stays until the real bitmap arrives.
                        if (response.getBitmap() != null) {
                            userCircleImageView.setImageBitmap(response.getBitmap());
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onErrorResponse(VolleyError volleyError) {

                }
            });
        }

        /**
         * Upper-cases the first letter and each letter after a space, and lower-cases the rest.
         * value must not be null; an empty or all-space value returns "".
         */
        private String capitalize(String value) {
            // Trimming guarantees the last character is not a space, so charAt(i + 1) below always
            // exists.
            String returnString = value.trim();
            if (returnString.length() >= 1) {
                returnString = String.valueOf(returnString.charAt(0)).toUpperCase()
                        + (returnString.subSequence(1, returnString.length())).toString().toLowerCase();
                // Each space rebuilds the string with the next character upper-cased and the tail
                // lower-cased, and the length stays the same. For example, "jOHN  mary" becomes
                // "John  mary" above. At i=4 the next character is a space and is left as is, and
                // at i=5 "m" becomes "M", giving "John  Mary".
                for (int i = 0; i < returnString.length(); i++) {
                    if (String.valueOf(returnString.charAt(i)).contains(" ")) {
                        returnString = returnString.subSequence(0, i + 1)
                                + String.valueOf(returnString.charAt(i + 1)).toUpperCase()
                                + (returnString.subSequence(i + 2, returnString.length())).toString().toLowerCase();
                    }
                }
            }
            return returnString;
        }
    }
}
