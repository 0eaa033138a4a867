/*
 * Dagger factory that creates DateHelper objects; one shared factory instance builds a new
 * DateHelper on each get().
 */
package com.valvanor.helper;

import dagger.internal.Factory;

public final class DateHelper_Factory implements Factory<DateHelper> {
  private static final DateHelper_Factory INSTANCE = new DateHelper_Factory();

  @Override public DateHelper get() {  
    return new DateHelper();
  }

  public static Factory<DateHelper> create() {
    return INSTANCE;
  }
}
