package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** Stand-in for io.realm.RealmQuery: field-name conditions over the objects of one class. */
public final class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<String[]> conditions = new ArrayList<>();
    private long limit = Long.MAX_VALUE;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        conditions.add(new String[]{fieldName, value});
        return this;
    }

    public RealmQuery<E> limit(long limit) {
        this.limit = limit;
        return this;
    }

    public RealmResults<E> findAll() {
        // These results are a list filled once here, unlike Realm's live results, which update
        // when matching objects are added or deleted.
        RealmResults<E> results = new RealmResults<>();
        synchronized (realm.objects) {
            for (RealmObject o : realm.objects) {
                if (results.size() >= limit) break;
                if (o.getClass() == clazz && matches(o)) results.add(clazz.cast(o));
            }
        }
        return results;
    }

    public E findFirst() {
        RealmResults<E> results = limit(1).findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    private boolean matches(RealmObject o) {
        for (String[] c : conditions) {
            if (!Objects.equals(RealmObject.value(o, c[0]), c[1])) return false;
        }
        return true;
    }
}
