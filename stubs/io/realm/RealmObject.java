package io.realm;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for io.realm.RealmObject: base of the stored models; managed once made by Realm.createObject. */
public abstract class RealmObject {
    Realm realm;

    public final void deleteFromRealm() {
        if (realm == null) throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        // Unlike Realm, which throws IllegalStateException when no write transaction is open, this
        // stub removes the object outside a transaction too.
        synchronized (realm.objects) {
            realm.objects.remove(this);
        }
        realm = null;
    }

    /** The model's stored fields (non-static fields of the subclasses). */
    static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != RealmObject.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers())) continue;
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    static Object value(RealmObject object, String fieldName) {
        for (Field f : fields(object.getClass())) {
            try {
                if (f.getName().equals(fieldName)) return f.get(object);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("Invalid field name: " + fieldName);
    }
}
