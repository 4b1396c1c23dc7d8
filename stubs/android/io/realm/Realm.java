// Stand-in for Realm: an in-memory object store shared by every instance of the process (no file, no native library), with write transactions that commit or roll back.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;

public class Realm {

    /** Stored objects: class, then primary key (or the object itself when the class has none), then object. */
    private static final Map<Class<?>, LinkedHashMap<Object, RealmObject>> tables = new HashMap<>();
    private static final ReentrantLock writeLock = new ReentrantLock();
    private static final ExecutorService asyncExecutor = Executors.newSingleThreadExecutor();
    private static Context applicationContext;

    private Map<Class<?>, LinkedHashMap<Object, RealmObject>> snapshot;
    private boolean closed;

    public interface Transaction {

        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    private Realm() {
    }

    /**
     * Only keeps the context: unlike Realm.init, this loads no native library and sets up no
     * default configuration or file.
     */
    public static synchronized void init(Context context) {
        if (applicationContext == null) {
            applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static synchronized Realm getDefaultInstance() {
        if (applicationContext == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        // Each call makes a new instance over the shared static tables, whereas Realm caches one
        // reference-counted instance per thread.
        return new Realm();
    }

    public void close() {
        if (isInTransaction()) {
            cancelTransaction();
        }
        closed = true;
    }

    public void beginTransaction() {
        // There is no thread check here, whereas Realm throws when an instance is used off the
        // thread that opened it.
        checkOpen();
        writeLock.lock();
        synchronized (Realm.class) {
            snapshot = new HashMap<>();
            for (Map.Entry<Class<?>, LinkedHashMap<Object, RealmObject>> table : tables.entrySet()) {
                snapshot.put(table.getKey(), new LinkedHashMap<>(table.getValue()));
            }
        }
    }

    public void commitTransaction() {
        checkInTransaction();
        snapshot = null;
        writeLock.unlock();
    }

    public void cancelTransaction() {
        checkInTransaction();
        synchronized (Realm.class) {
            tables.clear();
            // Rollback restores which objects are stored, not their field values. Stored objects
            // are plain objects whose fields can change outside a transaction here, where Realm
            // throws on writing a managed object outside one.
            tables.putAll(snapshot);
        }
        snapshot = null;
        writeLock.unlock();
    }

    public boolean isInTransaction() {
        return snapshot != null;
    }

    /**
     * Runs the transaction on a background thread with its own Realm; then onSuccess, or onError
     * after the changes were rolled back, on the calling thread's looper.
     */
    public void executeTransactionAsync(final Transaction transaction, final Transaction.OnSuccess onSuccess, final Transaction.OnError onError) {
        checkOpen();
        // With no looper on the calling thread, the callbacks go to the main looper; Realm throws
        // instead when callbacks are given on a thread without a looper.
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        final Handler handler = new Handler(looper);
        asyncExecutor.execute(new Runnable() {
            @Override
            public void run() {
                Realm bgRealm = new Realm();
                try {
                    bgRealm.beginTransaction();
                    transaction.execute(bgRealm);
                    bgRealm.commitTransaction();
                } catch (final Throwable e) {
                    if (bgRealm.isInTransaction()) {
                        bgRealm.cancelTransaction();
                    }
                    bgRealm.close();
                    if (onError != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                onError.onError(e);
                            }
                        });
                    }
                    return;
                }
                bgRealm.close();
                if (onSuccess != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            onSuccess.onSuccess();
                        }
                    });
                }
            }
        });
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    /**
     * Stores a copy of the object and of the objects it refers to; an object whose primary key is
     * already stored replaces it. Returns the stored copy.
     */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        // A null object gives NullPointerException here, where Realm throws
        // IllegalArgumentException. An already stored object is copied again and replaces itself
        // in its table, so the old reference stops being valid, while Realm returns a managed
        // object as it is.
        if (primaryKeyField(object.getClass()) == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        synchronized (Realm.class) {
            return copy(object, true, new IdentityHashMap<Object, Object>());
        }
    }

    /** A copy of a stored object, and of the objects it refers to, that is not stored. */
    public <E extends RealmObject> E copyFromRealm(E object) {
        checkOpen();
        // An unmanaged object passes this check, since isValid is true for it, and is copied;
        // Realm rejects an unmanaged object with IllegalArgumentException.
        if (!object.isValid()) {
            throw new IllegalArgumentException("RealmObject is not valid, so it cannot be copied.");
        }
        synchronized (Realm.class) {
            return copy(object, false, new IdentityHashMap<Object, Object>());
        }
    }

    void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    void checkInTransaction() {
        checkOpen();
        if (!isInTransaction()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    static synchronized boolean isStored(RealmObject object) {
        LinkedHashMap<Object, RealmObject> table = tables.get(object.getClass());
        if (table == null) {
            return false;
        }
        for (RealmObject stored : table.values()) {
            if (stored == object) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    static synchronized <E extends RealmObject> List<E> stored(Class<E> clazz) {
        LinkedHashMap<Object, RealmObject> table = tables.get(clazz);
        return table == null ? new ArrayList<E>() : new ArrayList<>((java.util.Collection<E>) table.values());
    }

    static synchronized void remove(RealmObject object) {
        LinkedHashMap<Object, RealmObject> table = tables.get(object.getClass());
        if (table != null) {
            table.values().remove(object);
        }
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fieldsOf(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + clazz.getSimpleName());
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<Field> fieldsOf(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static Field primaryKeyField(Class<?> clazz) {
        for (Field field : fieldsOf(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    /** Copies the object field by field; toStore puts the copies (and the objects they refer to) in the tables. */
    @SuppressWarnings("unchecked")
    private static <E extends RealmObject> E copy(E object, boolean toStore, IdentityHashMap<Object, Object> copies) {
        if (copies.containsKey(object)) {
            return (E) copies.get(object);
        }
        try {
            E copy = (E) object.getClass().getDeclaredConstructor().newInstance();
            copies.put(object, copy);
            for (Field field : fieldsOf(object.getClass())) {
                Object value = field.get(object);
                if (value instanceof RealmObject) {
                    value = copy((RealmObject) value, toStore, copies);
                } else if (value instanceof RealmList) {
                    RealmList<Object> list = new RealmList<>();
                    for (Object item : (RealmList<?>) value) {
                        list.add(item instanceof RealmObject ? copy((RealmObject) item, toStore, copies) : item);
                    }
                    value = list;
                }
                field.set(copy, value);
            }
            copy.managed = toStore;
            if (toStore) {
                Field key = primaryKeyField(copy.getClass());
                LinkedHashMap<Object, RealmObject> table = tables.get(copy.getClass());
                if (table == null) {
                    table = new LinkedHashMap<>();
                    tables.put(copy.getClass(), table);
                }
                table.put(key != null ? key.get(copy) : copy, copy);
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot copy " + object.getClass().getName(), e);
        }
    }
}
