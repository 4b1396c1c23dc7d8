/*
 * Binds one chat-user row layout to an XmppChatUser. The constructor looks up the row's views
 * once. Setters and field-change callbacks record what changed as bits in mDirtyFlags under a
 * lock. executeBindings snapshots and clears those bits, then copies the user's name into a
 * TextView and passes the avatar URL to ImageBindingAdapter.setImageUrl for the CircleImageView.
 * It updates only the views whose bits were set. The static inflate and bind helpers build
 * instances from the item_chat_user_list_v3 layout.
 */
package com.Zaltalin.TgApp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.Zaltalin.TgApp.BR;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.XmppChatUser;

public class ItemChatUserListV3Binding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with ids but no expressions get fixed slots here, 3 and 4, in the array that
     * mapBindings returns.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.textview_chat_user_list_alphabetical_letter, 3);
        sViewsWithIds.put(R.id.imageview_item_chat_user_list_arrow, 4);
    }
    // views
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView circleimageviewItemChatUserListUserImage;
    @NonNull
    public final ImageView imageviewItemChatUserListArrow;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final TextView textviewChatUserListAlphabeticalLetter;
    @NonNull
    public final TextView textviewItemChatUserListUserName;
    // variables
    @Nullable
    private XmppChatUser mXmppUserChat;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x8 before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;

    public ItemChatUserListV3Binding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, slot 0, which setXmppUserChat registers the
        // user in.
        super(bindingComponent, root, 1);
        // The layout holds 5 views, indexed 0 to 4. Root 0 and expression views 1 and 2 are found
        // through their tags, and 3 and 4 through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.circleimageviewItemChatUserListUserImage = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
        // Bound views have their binding tags cleared once mapped, so only the row's root keeps a
        // layout tag.
        this.circleimageviewItemChatUserListUserImage.setTag(null);
        this.imageviewItemChatUserListArrow = (ImageView) bindings[4];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textviewChatUserListAlphabeticalLetter = (TextView) bindings[3];
        this.textviewItemChatUserListUserName = (TextView) bindings[2];
        this.textviewItemChatUserListUserName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x8 alone falls inside both masks 0xd and 0xb, so
                // the next pass refreshes the name and the avatar.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5 is accepted, and its value is cast to XmppChatUser. Any other id returns false
        // and leaves state unchanged.
        if (5 == variableId) {
            setXmppUserChat((XmppChatUser) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setXmppUserChat(@Nullable XmppChatUser XmppUserChat) {
        // Re-registers slot 0 on the new user, so that user's property changes reach onFieldChange
        // with localFieldId 0.
        updateRegistration(0, XmppUserChat);
        this.mXmppUserChat = XmppUserChat;
        synchronized(this) {
            // Bit 0x1 lies in both 0xd and 0xb, so swapping the user refreshes both views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.xmppUserChat);
        super.requestRebind();
    }
    @Nullable
    public XmppChatUser getXmppUserChat() {
        return mXmppUserChat;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeXmppUserChat((XmppChatUser) object, fieldId);
        }
        return false;
    }
    private boolean onChangeXmppUserChat(XmppChatUser XmppUserChat, int fieldId) {
        // Returning true tells the base class that the change is relevant and a rebind is needed.
        // fieldId 0 marks the whole object as changed. fieldId 1 sets 0x2, which only the avatar
        // mask 0xb contains. fieldId 4 sets 0x4, which only the name mask 0xd contains.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Other field ids are ignored and trigger no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear in one locked step, so a change arriving mid-pass sets fresh bits for
        // the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringXmppUserChatName = null;
        java.lang.String javaLangStringXmppUserChatAvatarUrl = null;
        com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.XmppChatUser xmppUserChat = mXmppUserChat;

        // 0xf covers all four bits; with none set, no getter runs.
        if ((dirtyFlags & 0xfL) != 0) {


                // Example: a fieldId 4 change leaves 0x4; 0x4 & 0xd is nonzero but 0x4 & 0xb is
                // zero, so only the name is read and set.
                if ((dirtyFlags & 0xdL) != 0) {
                    // A null user leaves both strings null, and those nulls are then pushed into
                    // the views.
                    if (xmppUserChat != null) {
                        // read xmppUserChat.name
                        javaLangStringXmppUserChatName = xmppUserChat.getName();
                    }
                }
                if ((dirtyFlags & 0xbL) != 0) {
                    if (xmppUserChat != null) {
                        // read xmppUserChat.avatarUrl
                        javaLangStringXmppUserChatAvatarUrl = xmppUserChat.getAvatarUrl();
                    }
                }
        }
        // The view updates repeat the mask tests because they sit outside the read block.
        if ((dirtyFlags & 0xbL) != 0) {

            com.Zaltalin.TgApp.V2.Chat_V3.chat_user_list.view.adapter.ImageBindingAdapter.setImageUrl(this.circleimageviewItemChatUserListUserImage, javaLangStringXmppUserChatAvatarUrl);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textviewItemChatUserListUserName, javaLangStringXmppUserChatName);
        }
    }
    @NonNull
    public static ItemChatUserListV3Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemChatUserListV3Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemChatUserListV3Binding)android.databinding.DataBindingUtil.inflate(inflater, com.Zaltalin.TgApp.R.layout.item_chat_user_list_v3, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemChatUserListV3Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemChatUserListV3Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.Zaltalin.TgApp.R.layout.item_chat_user_list_v3, null, false), bindingComponent);
    }
    @NonNull
    public static ItemChatUserListV3Binding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemChatUserListV3Binding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root tag marks a view inflated from this layout; any other view throws before a
        // binding is built.
        if (!"layout/item_chat_user_list_v3_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemChatUserListV3Binding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): xmppUserChat
        flag 1 (0x2L): xmppUserChat.name
        flag 2 (0x4L): xmppUserChat.avatarUrl
        flag 3 (0x8L): null
    flag mapping end*/
}
