/*
 * Shows bookings in a RecyclerView, one item_user_checking row per booking, in the order of the
 * list last passed to replaceAll. Each row shows the member's photo (loaded through the
 * application's Volley ImageLoader), name and place number. It also shows exactly one of two
 * button containers, depending on whether the booking is validated. A tap on a row is forwarded to
 * the OnItemClickListener only for bookings that are not yet validated. replaceAll only swaps the
 * list contents, so the RecyclerView is redrawn only when the caller notifies it.
 */
package com.Zaltalin.TgApp.V2.Staff.checkingV2.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Staff.checkingV2.model.BookingV2;
import com.Zaltalin.TgApp.V2.Staff.common.BaseViewHolder;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Rows are looked up by adapter position in mSortedList, so that list must match what the
 * RecyclerView was last told about.
 */
public class BookingSortedAdapterV2 extends RecyclerView.Adapter<BookingSortedAdapterV2.BookingViewHolder> {

    public interface OnItemClickListener {
        void onSelectedBooking(BookingV2 booking);
    }

    private final LayoutInflater layoutInflater;
    private final Comparator<BookingV2> bookingComparator;
    /**
     * Owned by the adapter; replaceAll copies the caller's elements in, so later edits to the
     * caller's list do not reach the rows.
     */
    private final List<BookingV2> mSortedList;
    /**
     * Must be set before the first tap on an unvalidated row, because the click handler calls it
     * without a null check.
     */
    private OnItemClickListener onItemClickListener;

    public BookingSortedAdapterV2(Context context, Comparator<BookingV2> bookingComparator) {
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.bookingComparator = bookingComparator;
        this.mSortedList = new ArrayList<>();
    }

    @Override
    public BookingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final BookingViewHolder bookingViewHolder = createViewHolder(parent);
        bookingViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind time, because a
                // recycled holder may now show a different booking.
                int selectedPos = bookingViewHolder.getAdapterPosition();
                if (selectedPos != RecyclerView.NO_POSITION) {
                    BookingV2 selectedBooking = mSortedList.get(selectedPos);
                    // Validated bookings swallow the tap: the listener is never told about them.
                    if (!selectedBooking.isValidated()) {
                        onItemClickListener.onSelectedBooking(mSortedList.get(selectedPos));
                    }
                }
            }
        });
        return bookingViewHolder;
    }

    @Override
    public void onBindViewHolder(BookingViewHolder holder, int position) {
        final BookingV2 member = mSortedList.get(position);
        holder.bindTo(member, position);
    }

    @Override
    public int getItemCount() {
        return mSortedList != null ? mSortedList.size() : 0;
    }

    private BookingViewHolder createViewHolder(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // only so layout params come from it.
        final View view = layoutInflater.inflate(R.layout.item_user_checking, parent, false);
        return new BookingViewHolder(view);
    }

    /**
     * Clearing first means an empty models list leaves the adapter with zero rows.
     */
    public void replaceAll(List<BookingV2> models) {
        mSortedList.clear();
        mSortedList.addAll(models);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    static class BookingViewHolder extends BaseViewHolder<BookingV2> {

        @BindView(R.id.relativelayout_item_user_checking_not_validated_button_container)
        RelativeLayout notValidatedButtonContainer;
        @BindView(R.id.relativelayout_item_user_checking_validated_button_container)
        RelativeLayout validatedButtonContainer;
        @BindView(R.id.textview_item_user_checking_user_name)
        TextView userNameTextView;
        @BindView(R.id.circleimageview_item_user_checking)
        CircleImageView userCircleImageView;
        @BindView(R.id.tv_place)
        TextView tv_place;
        /**
         * The image request from the previous bind, kept so it can be cancelled when the holder is
         * rebound to another booking.
         */
        private ImageLoader.ImageContainer imageContainer;

        BookingViewHolder(View itemView) {
            super(itemView);
            // Runs after super() so that the bound TextViews are already set when their font is
            // applied.
            setFont();
        }

        @Override
        public void bindTo(BookingV2 member, int position) {
            // Any exception while binding is only printed; the row keeps whatever part was already
            // set.
            try {
                setImage(member);
                userNameTextView.setText(member.getName());

                // A place of 0 hides the label; any other place shows it again.
                tv_place.setText(String.valueOf(member.getPlace()));
                if (member.getPlace() == 0) {
                    tv_place.setVisibility(View.GONE);
                } else {
                    tv_place.setVisibility(View.VISIBLE);
                }
                // Both containers are set on every bind because a recycled row may still show the
                // state of its previous booking.
                if (member.isValidated()) {
                    validatedButtonContainer.setVisibility(View.VISIBLE);
                    notValidatedButtonContainer.setVisibility(View.GONE);
                } else {
                    validatedButtonContainer.setVisibility(View.GONE);
                    notValidatedButtonContainer.setVisibility(View.VISIBLE);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        private void setFont() {
            Funciones.setFont(itemView.getContext(), userNameTextView);
            Funciones.setFont(itemView.getContext(), tv_place);
        }

        private void setImage(BookingV2 member) {
            // The placeholder goes in first so a recycled row never shows the previous member's
            // photo while the new one loads.
            userCircleImageView.setImageResource(R.drawable.nofotousuario);
            // Cancelling the old request stops a late response for the previous booking from
            // overwriting this row's image.
            if (imageContainer != null) {
                imageContainer.cancelRequest();
            }
            ImageLoader imageLoader = ClassApplication.getInstance().getImageLoader();
            imageContainer = imageLoader.get(member.getImageUrl(), new ImageLoader.ImageListener() {
                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                    try {
                        // Volley's ImageLoader calls onResponse immediately with a null bitmap
                        // when the image is not cached, so the placeholder stays until the real
                        // bitmap arrives.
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
    }
}
