package com.vmware.vise.util;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * This class contains utility methods for arrays
 */
public class ArrayUtil {

   /**
    * Zero-length, so one shared instance can be handed out; it has no slots a caller could change.
    */
   public static final Class<?>[] EMPTY_CLASS_ARR = new Class<?>[] {};

   /**
    * Converts an array of objects to a {@link ArrayList}
    */
   public static <T> ArrayList<T> toArrayList(T[] array) {
      if (array == null) {
         return new ArrayList<>();
      }
      // Arrays.asList is fixed-size and writes through to the array, so it is copied into an
      // ArrayList that can grow and is detached from the argument.
      return new ArrayList<>(Arrays.asList(array));
   }

   /**
    * Compared to the {@link ArrayUtil#toArray(Collection, Class)} method, this method returns null
    * If the collection is null or empty. This makes it suitable for converting fields of objects,
    * Where the difference between null and empty collection may be relevant.
    * @return null if the collection is null or empty. Else, returns an array with the collection's
    *         elements in the same order.
    */
   @SuppressWarnings("unchecked")
   public static <T> T[] toArrayOrNull(Collection<T> collection, Class<T> elementType) {
      T[] result = null;
      if (collection == null) {
         return result;
      }
      // An empty collection maps to null, the same as a null collection.
      if (collection.size() > 0) {
         result = toArray(collection, elementType);
      }
      return result;
   }

   /**
    * If collection is null, returns an array with 0 elements. If collection has elements, returns
    * an array with the same elements, in the same order.
    */
   @SuppressWarnings("unchecked")
   public static <T> T[] toArray(Collection<T> collection, Class<T> elementType) {
      if (collection == null) {
         // A generic T[] cannot be created with new, so the runtime element type is needed to
         // build the array. A null input still gets a typed zero-length array.
         return (T[]) Array.newInstance(elementType, 0);
      }
      // Presized to the exact size, so toArray fills and returns this array rather than allocating
      // another.
      T[] copy = (T[]) Array.newInstance(elementType, collection.size());
      return collection.toArray(copy);
   }

   /**
    * Converts an array to a set.
    * @return empty set if null passed.
    */
   public static <T> Set<T> toSet(T[] array) {
      HashSet<T> result = new HashSet<>();
      if (array == null) {
         return result;
      }
      for (T elem : array) {
         // Duplicates collapse and the array order is not kept.
         result.add(elem);
      }
      return result;
   }

   /**
    * @return true if the list is null or empty
    */
   public static <T> boolean isNullOrEmpty(List<T> list) {
      if (list == null) {
         return true;
      }
      return list.size() == 0;
   }

   /**
    * @return true if the array is null or empty
    */
   public static <T> boolean isNullOrEmpty(T[] array) {
      if (array == null) {
         return true;
      }
      return array.length == 0;
   }

   /**
    * Appends obejcts from the array to the list.
    * The objects in the array should be of the parameterized type of the list.
    */
   @SuppressWarnings("unchecked")
   public static <T> void append(List<T> toList, Object[] fromArray) {
      if (toList == null || fromArray == null || fromArray.length == 0) {
         return;
      }
      for (Object obj : fromArray) {
         // The cast is unchecked and erased. An element of the wrong type is stored without error
         // and fails with ClassCastException only when it is read as T.
         toList.add((T) obj);
      }
   }

   /**
    * Appends objects from the list to the list.
    * The objects in the source list should be of the parameterized type of the target list.
    */
   @SuppressWarnings("unchecked")
   public static <T, E> void append(List<T> toList, List<E> fromList) {
      if (toList == null || fromList == null || fromList.isEmpty()) {
         return;
      }
      for (E obj : fromList) {
         toList.add((T) obj);
      }
   }

   /**
    * Adds a single element to the array.
    * @return <b>new <code>array</code></b>with the item added at the tail of the new array
    */
   public static <T> T[] append(T[] array, T item) {
      if (array == null) {
         throw new IllegalArgumentException("Target array is null.");
      }
      T[] copy = Arrays.copyOf(array, array.length + 1);
      copy[array.length] = item;
      return copy;
   }

   /**
    * Tests if array <code>a</code> contains all of the elements in the array <code>b</code> and
    * vice versa. This is essentially a set equals. Duplicates (and there order) are
    * ignored. e.g. the array [3, 2, 1, 1], when compared to [1, 2, 2, 3] will return true.
    * <br/>Note that in case exactly one of the parameters is <code>null</code>, false is
    * returned.
    */
   public static boolean areEquivalent(Object[] a, Object[] b) {
      if (a == b) {
         return true;
      }
      if (a == null || b == null) {
         return false;
      }

      Set<Object> aSet = new HashSet<Object>(a.length);
      for (Object obj : a) {
         aSet.add(obj);
      }

      Set<Object> bSet = new HashSet<Object>(b.length);
      for (Object obj : b) {
         bSet.add(obj);
      }

      // Checking the containment requires more expensive operations then comparing the
      // sizes of the sets. Let's gain some performance boost
      if (aSet.size() != bSet.size()) {
         return false;
      }
      // The sizes are equal, so containment in one direction means the sets are equal. [3, 2, 1,
      // 1] and [1, 2, 2, 3] both reduce to {1, 2, 3}.
      return aSet.containsAll(bSet);
   }

   /**
    * Return the object itself if it's non-null, or a new empty array if the object is null.
    */
   @SuppressWarnings("unchecked")
   public static <T> T[] toSafe(T[] array, Class<T> elementType) {
      if (array != null) {
         // The same instance is returned, not a copy.
         return array;
      }
      return (T[]) Array.newInstance(elementType, 0);
   }

   /**
    * Get the type of the of the first array element. Will return <code>null</code> if the passt in
    * array is <code>null</code> or with zero length.
    */
   public static Class<?> getFirstItemType(Object[] array) {
      if (array == null || array.length == 0) {
         return null;
      }
      // This is the runtime class of element 0, which may be a subclass of the array's component
      // type.
      return array[0].getClass();
   }


   /**
    * Transform some array into annother array of given type. Useful to transform
    * Object[] type to more specific array
    */
   @SuppressWarnings("unchecked")
   public static <T> T[] getTypedArray(Object[] array, Class<T> componentType) {
      T[] result = (T[]) Array.newInstance(componentType, array.length);
      // Elements are copied by reference. One that is not an instance of componentType makes
      // arraycopy throw ArrayStoreException. Example: Object[]{"a"} with String.class gives
      // String[]{"a"}.
      System.arraycopy(array, 0, result, 0, array.length);
      return result;
   }

   /**
    * Transforms the passed in list into an array of a specified type.
    * @param <T> - the parameter that specifies the type of the elements
    * contained in the returned array.
    * @param list - the list of elements that is to be returned as an array.
    * @param componentType - the type of the elements that are contained
    * in the returned array.
    * @return an array representing the list of elements or <code>null</code>
    * if the list is null.
    */
   @SuppressWarnings("unchecked")
   public static <T> T[] toTypedArray(List<?> list,
         Class<T> componentType) {

      if (list == null) {
         return null;
      }
      T[] array = (T[]) Array.newInstance(componentType, list.size());
      return list.toArray(array);
   }
}
