package com.ixreren.touch;

/**
 * Provides the ability to lazily initialize a value.
 */
@SuppressWarnings("WeakerAccess")
final class LazyValue<T> implements Supplier<T> {

  private static final Object UNINITIALIZED = new Object();

  // Asserted by appropriate locking in get().
  private volatile Object value = UNINITIALIZED;

  private volatile Supplier<T> initializer;

  LazyValue(final ValueFactory<T> initializer, final Options options) {
    this.initializer = new Supplier<T>() {
      @Override public T get() {
        return initializer.create(options);
      }
    };
  }

  @Override
  public final T get() {
    Object v = value;
    if (v == UNINITIALIZED) {
      synchronized (this) {
        // Check if the value is initialized while holding the lock to ensure we don't initialize
        // multiple times.
        v = value;
        if (v == UNINITIALIZED) {
          v = initializer.get();
          value = v;
          // Once the value has been initialized, we can get rid of the reference to our value
          // factory and reference options.
          initializer = null;
        }
      }
    }
    @SuppressWarnings("unchecked")
    T result = (T) v;
    return result;
  }
}
