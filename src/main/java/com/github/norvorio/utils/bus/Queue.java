package com.github.norvorio.utils.bus;

/**
 * A named channel of the {@link Bus}. Queues are told apart by identity, so publishers and
 * subscribers must share the same instance (usually a constant).
 */
public final class Queue<T> {

    private final Class<T> type;

    private Queue(Class<T> type) {
        this.type = type;
    }

    public static <T> Builder<T> of(Class<T> type) {
        return new Builder<>(type);
    }

    @Override
    public String toString() {
        return "Queue<" + type.getSimpleName() + ">@" + Integer.toHexString(hashCode());
    }

    public static final class Builder<T> {
        private final Class<T> type;

        private Builder(Class<T> type) {
            this.type = type;
        }

        public Queue<T> build() {
            return new Queue<>(type);
        }
    }
}
