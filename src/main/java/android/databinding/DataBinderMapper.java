/*
 * Resolves data-binding layout ids and view tags to binding objects, and maps BR field ids back to
 * their names, for the single layout item_chat_user_list_v3. getDataBinder checks the layout id
 * first and then requires the root view's tag to match that layout's tag string before it builds
 * the binding. getLayoutId performs the reverse lookup, from tag to layout id.
 */
package android.databinding;

import android.view.View;

import com.Zaltalin.TgApp.BR;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.databinding.ItemChatUserListV3Binding;

/**
 * Maps the app's data-binding layouts to their binding classes, as the data-binding compiler
 * writes it for DataBindingUtil (library 1.3.1).
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 16;

    public DataBinderMapper() {
    }

    /**
     * Returns null for any layout id other than item_chat_user_list_v3. For that layout, a missing
     * tag throws RuntimeException and a non-matching tag throws IllegalArgumentException, so a
     * view from another layout is never bound to ItemChatUserListV3Binding.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.item_chat_user_list_v3) {
            Object tag = view.getTag();
            if (tag == null) throw new RuntimeException("view must have a tag");
            if ("layout/item_chat_user_list_v3_0".equals(tag)) {
                return new ItemChatUserListV3Binding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_chat_user_list_v3 is invalid. Received: " + tag);
        }
        return null;
    }

    /**
     * This variant binds layouts from several root views; no such layout is mapped here, so it
     * always returns null.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * Returns 0 both for a null tag and for any tag other than the one known tag; Android resource
     * ids are never 0.
     */
    int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        if ("layout/item_chat_user_list_v3_0".equals(tag)) {
            return R.layout.item_chat_user_list_v3;
        }
        return 0;
    }

    /**
     * Reverses the BR constants, so BR.name gives "name"; any unknown id gives null.
     */
    String convertBrIdToString(int id) {
        switch (id) {
            case BR._all: return "_all";
            case BR.avatarUrl: return "avatarUrl";
            case BR.chatUser: return "chatUser";
            case BR.lastMessage: return "lastMessage";
            case BR.name: return "name";
            case BR.xmppUserChat: return "xmppUserChat";
        }
        return null;
    }
}
