// Stand-in for Realm's RealmQuery: field conditions over the stored objects of one class.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends RealmObject> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<Object[]> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        conditions.add(new Object[]{Realm.field(clazz, fieldName), value});
        return this;
    }

    public E findFirst() {
        List<E> found = find();
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * The results are a list fixed at the call, whereas Realm's RealmResults are live and follow
     * later writes.
     */
    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, find());
    }

    private List<E> find() {
        realm.checkOpen();
        List<E> found = new ArrayList<>();
        for (E object : Realm.stored(clazz)) {
            if (matches(object)) {
                found.add(object);
            }
        }
        return found;
    }

    private boolean matches(E object) {
        for (Object[] condition : conditions) {
            Object actual = Realm.get((Field) condition[0], object);
            Object wanted = condition[1];
            if (actual instanceof Number && wanted instanceof Number) {
                if (((Number) actual).longValue() != ((Number) wanted).longValue()) {
                    return false;
                }
            } else if (actual == null ? wanted != null : !actual.equals(wanted)) {
                return false;
            }
        }
        return true;
    }
}
