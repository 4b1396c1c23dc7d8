// Stand-in for Realm's RealmResults: the objects a query found, which can be deleted from the Realm together.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends ArrayList<E> {

    private final Realm realm;

    RealmResults(Realm realm, List<E> found) {
        super(found);
        this.realm = realm;
    }

    /** Deletes every found object from the Realm; needs a write transaction. */
    public boolean deleteAllFromRealm() {
        realm.checkInTransaction();
        if (isEmpty()) {
            return false;
        }
        for (E object : this) {
            Realm.remove(object);
        }
        clear();
        return true;
    }
}
