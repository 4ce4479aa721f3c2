/*
 * Named field description with an optional set of annotation properties, keyed by annotation type.
 * Descriptors come from of, for a bare name, or from Builder, which collects annotations and
 * freezes a copy of them at build time. Equality and hashing cover both the name and the
 * properties.
 */
package app.encode;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FieldDescriptor {

    private final String name;
    private final Map<Class<?>, Object> properties;

    public static Builder builder(String name) {
        return new Builder(name);
    }

    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    public String getName() {
        return name;
    }

    @SuppressWarnings("unchecked")
    public <T extends Annotation> T getProperty(Class<T> type) {
        // Returns null when no annotation of that type was added. The cast holds because
        // addProperty stores each annotation under its own annotationType.
        return (T) properties.get(type);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor that = (FieldDescriptor) o;
        // Two descriptors with the same name but different annotations are unequal. A null name
        // would throw here and in hashCode.
        return this.name.equals(that.name) && this.properties.equals(that.properties);
    }

    @Override
    public int hashCode() {
        return name.hashCode() * 31 + properties.hashCode();
    }

    @Override
    public String toString() {
        return "FieldDescriptor{"
                + "name="
                + name
                + ", properties="
                + properties.values()
                + "}";
    }

    private FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    public static final class Builder {

        private final String name;
        /**
         * Stays null until the first addProperty, so a builder with no properties builds with the
         * shared empty map.
         */
        private Map properties = null;

        Builder(String name) {
            this.name = name;
        }

        public FieldDescriptor build() {
            Map<Class<?>, Object> propertiesCopy;
            if (properties == null) {
                propertiesCopy = Collections.emptyMap();
            } else {
                // The map is copied, so addProperty calls after build do not change descriptors
                // already built. It is also wrapped so callers cannot modify it.
                propertiesCopy = Collections.unmodifiableMap(new HashMap<>(properties));
            }
            return new FieldDescriptor(name, propertiesCopy);
        }

        public Builder addProperty(Annotation annotation) {
            if (this.properties == null) {
                this.properties = new HashMap<>();
            }
            Class<? extends Annotation> type = annotation.annotationType();
            // Keyed by annotation type, so adding a second annotation of the same type replaces
            // the first one.
            properties.put(type, annotation);
            return this;
        }

    }

}
