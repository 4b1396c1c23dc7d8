// Stand-in for Realm's RealmObject: base class of the stored entities; a stored (managed) object stays valid until it is deleted.
package io.realm;

public abstract class RealmObject {

    transient boolean managed;

    /** True for an object not stored in a Realm, or for a stored one that has not been deleted. */
    public boolean isValid() {
        return !managed || Realm.isStored(this);
    }
}
