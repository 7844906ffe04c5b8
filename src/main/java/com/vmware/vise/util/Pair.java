package com.vmware.vise.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Represents any combination of 2 objects. Caches hash code, so if the 2 objects are passed in as
 * immutable, the cached hash code is "correct" and can be used for profit.
 */
public final class Pair<T1, T2> {
   public final T1 first;
   public final T2 second;
   private final boolean _immutable;
   /**
    * Zero means not yet computed, so a pair whose real hash is 0 is recomputed on every call. The
    * field is volatile so a stored value is seen by other threads; racing threads store the same
    * number.
    */
   private volatile int _cachedHashCode;

   public Pair(T1 first, T2 second) {
      this(first, second, false);
   }

   /**
    * @param first
    * @param second
    * @param firstAndSecondAreImmutable - whether first and second are immutable objects. If so, the
    *           hash codes of the two (and thus ,implicitly, the hash code of this pair will never
    *           change).
    */
   public Pair(T1 first, T2 second, boolean firstAndSecondAreImmutable) {
      this.first = first;
      this.second = second;
      _immutable = firstAndSecondAreImmutable;
   }

   @Override
   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      }
      if (obj == null) {
         return false;
      }
      if (obj instanceof Pair) {
         Pair<?, ?> other = (Pair<?, ?>) obj;
         // _immutable is not compared, so pairs that differ only in that flag are equal and hash
         // alike.
         return (first == null ? other.first == null : first.equals(other.first)) &&
               (second == null ? other.second == null : second.equals(other.second));
      }
      return false;
   }

   @Override
   public int hashCode() {
      int code;
      // The hash is cached only when both members were declared immutable. Otherwise it follows
      // any change in them.
      if (_immutable && (code = _cachedHashCode) != 0) {
         return code;
      }
      code = 17;
      // Example: member hashes 1 and 2 give (17 * 31 + 1) * 31 + 2 = 16370. Two nulls give 17 * 31
      // * 31 = 16337.
      code = 31 * code + (first != null ? first.hashCode() : 0);
      code = 31 * code + (second != null ? second.hashCode() : 0);
      if (_immutable) {
         _cachedHashCode = code;
      }
      return code;
   }

   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder(100);
      sb.append('<');
      if (first != null) {
         sb.append(first);
      } else {
         // The cast selects the append(String) overload, which writes "null". An uncast null would
         // match several overloads and not compile.
         sb.append((String) null);
      }
      sb.append(',');
      if (second != null) {
         sb.append(second);
      } else {
         sb.append((String) null);
      }
      sb.append('>');
      return sb.toString();
   }

   /**
    * Returns list of first elements for each pair from the passed in collection
    */
   public static <T1, T2> List<T1> extractFirst(Collection<Pair<T1, T2>> collection) {
      if (collection == null) {
         return null;
      }
      int numElems = collection.size();
      if (numElems == 0) {
         // The empty result is immutable, while non-empty results are new ArrayLists. Null pairs
         // contribute null entries.
         return Collections.emptyList();
      }
      List<T1> result = new ArrayList<T1>(numElems);
      for (Pair<T1, T2> pair : collection) {
         result.add((pair != null) ? pair.first : null);
      }
      return result;
   }

   /**
    * Returns list of second elements for each pair from the passed in collection
    */
   public static <T1, T2> List<T2> extractSecond(Collection<Pair<T1, T2>> collection) {
      if (collection == null) {
         return null;
      }
      int numElems = collection.size();
      if (numElems == 0) {
         return Collections.emptyList();
      }
      List<T2> result = new ArrayList<T2>(numElems);
      for (Pair<T1, T2> pair : collection) {
         result.add((pair != null) ? pair.second : null);
      }
      return result;
   }
}
