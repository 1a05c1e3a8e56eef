package io.realm;

/** Stand-in for io.realm.RealmConfiguration: names the in-memory store a Realm opens (one schema, nothing to migrate). */
public final class RealmConfiguration {
    final String name;

    private RealmConfiguration(String name) {
        this.name = name;
    }

    public static final class Builder {
        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration("default.realm");
        }
    }
}
