/*
 * Immutable holder that pairs a status string with optional data and an optional message. equals
 * compares all three fields with null-aware checks, and hashCode combines the same fields in the
 * same order, so equal instances hash alike.
 */
package com.mibeza.utils;

public final class Resource<T> {
   public final String status;
   public final T data;
   public final String message;

   @Override
   public final String toString() {
      return ch.qos.logback.classic.sift.c.a(android.support.v4.media.b.b("Resource(status=").append(this.status)
              .append(", data=").append(this.data).append(", message="), this.message, ')');
   }

   public Resource(String status, T data, String message) {
      this.status = status;
      this.data = data;
      this.message = message;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Resource)) {
         return false;
      } else {
         Resource that = (Resource)other;
         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.status, that.status)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.data, that.data)) {
            return false;
         } else {
            return kotlin.jvm.internal.Intrinsics.areEqual(this.message, that.message);
         }
      }
   }

   @Override
   public final int hashCode() {
      // status must be non-null here, or hashCode throws NullPointerException, although equals
      // accepts a null status.
      int result = this.status.hashCode() * 31;
      T dataValue = this.data;
      // For example, a status hash of 1 with null data and a null message gives (1*31 + 0)*31 + 0
      // = 961.
      result = (result + (dataValue == null ? 0 : dataValue.hashCode())) * 31;
      String messageValue = this.message;
      return result
              + (messageValue == null ? 0 : messageValue.hashCode());
   }
}
