/*
 * Holds at most one non-null value and represents absence with a null field. One shared EMPTY
 * instance serves every empty result, of builds a holder that rejects null, and ofNullable chooses
 * between the two. get throws when the value is absent, while orElse and orElseGet fall back to a
 * default. Equality and hashing look only at the held value.
 */
package j$.util;

import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.function.Supplier;

public final class Optional<T> {
    /**
     * Kept as a raw type so that empty can return it for any T, since it holds no value.
     */
    private static final Optional EMPTY = new Optional();
    private final T value;

    private Optional() {
        this.value = null;
    }

    private Optional(T value) {
        // Rejects null so that a present Optional never holds it; isPresent and get depend on
        // that.
        Objects.requireNonNull(value);
        this.value = value;
    }

    public static <T> Optional<T> empty() {
        return EMPTY;
    }

    public static <T> Optional<T> of(T value) {
        return new Optional<>(value);
    }

    public static <T> Optional<T> ofNullable(T value) {
        // For example, ofNullable(null) returns EMPTY, while ofNullable("a") returns a new holder
        // of "a".
        return value == null ? empty() : of(value);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Optional)) {
            return false;
        }
        Optional optional = (Optional) obj;
        // Two empty Optionals compare equal because Objects.equals(null, null) is true, while a
        // present Optional and an empty one never do.
        return Objects.equals(this.value, optional.value);
    }

    public T get() {
        T t = this.value;
        if (t == null) {
            // The empty case fails here instead of returning null.
            throw new NoSuchElementException("No value present");
        }
        return t;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // For the empty case Objects.hashCode yields 0.
        return Objects.hashCode(this.value);
    }

    public boolean isPresent() {
        return this.value != null;
    }

    public T orElse(T other) {
        T t = this.value;
        return t != null ? t : other;
    }

    public T orElseGet(Supplier<? extends T> other) {
        T t = this.value;
        // The supplier runs only when the Optional is empty, and if it returns null the result is
        // null.
        return t != null ? t : other.get();
    }

    @Override // java.lang.Object
    public final String toString() {
        // A present value is rendered through String.format, so "a" appears as Optional[a].
        return this.value != null ? String.format("Optional[%s]", this.value) : "Optional.empty";
    }
}
