package io.realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for io.realm.Realm (Realm Java cannot run on a plain JVM): the members the app calls, keeping
 * objects in memory per configuration name. init() starts with empty stores, as a fresh install would.
 */
public final class Realm {
    private static final Map<String, List<RealmObject>> STORES = new HashMap<>();

    final List<RealmObject> objects;

    private Realm(List<RealmObject> objects) {
        this.objects = objects;
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    public static synchronized void init(Object context) {
        STORES.clear();
    }

    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        return new Realm(STORES.computeIfAbsent(configuration.name, k -> new ArrayList<>()));
    }

    public void executeTransaction(Transaction transaction) {
        synchronized (objects) {
            transaction.execute(this);
        }
    }

    public <E extends RealmObject> E createObject(Class<E> clazz) {
        try {
            E object = clazz.getDeclaredConstructor().newInstance();
            object.realm = this;
            synchronized (objects) {
                objects.add(object);
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** An unmanaged copy of a managed object. */
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyFromRealm(E object) {
        try {
            E copy = (E) object.getClass().getDeclaredConstructor().newInstance();
            for (java.lang.reflect.Field f : RealmObject.fields(object.getClass())) f.set(copy, f.get(object));
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }
}
