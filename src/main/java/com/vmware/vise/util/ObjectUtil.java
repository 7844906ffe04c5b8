package com.vmware.vise.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class contains utility methods for objects, including serialization and deserialization
 * methods and creating a string representation of an object
 */
@SuppressWarnings("unchecked")
public class ObjectUtil {

   private static final Log _logger = LogFactory.getLog(ObjectUtil.class);

   private static final char PRETTY_PRINT_INDENT_CHAR = ' ';
   private static final int PRETTY_PRINT_DEFAULT_INDENT = 2;
   private static final String PRETTY_PRINT_PROP_INDENT =
         newIndentString(PRETTY_PRINT_INDENT_CHAR, PRETTY_PRINT_DEFAULT_INDENT);

   // Preset various indent levels
   private static final String[] PRETTY_PRINT_PRESET_INDENTS = {
         newIndentString(PRETTY_PRINT_INDENT_CHAR, 0),
         newIndentString(PRETTY_PRINT_INDENT_CHAR, 2),

         newIndentString(PRETTY_PRINT_INDENT_CHAR, 4),
         newIndentString(PRETTY_PRINT_INDENT_CHAR, 6),
         newIndentString(PRETTY_PRINT_INDENT_CHAR, 8),

         newIndentString(PRETTY_PRINT_INDENT_CHAR, 10),
         newIndentString(PRETTY_PRINT_INDENT_CHAR, 12),
         newIndentString(PRETTY_PRINT_INDENT_CHAR, 14),

         newIndentString(PRETTY_PRINT_INDENT_CHAR, 16),
         newIndentString(PRETTY_PRINT_INDENT_CHAR, 18),
   };

   /**
    * This method serializes the object and then deserializes it, thus creating a copy.
    * @param orig the original object
    * @return a deep copy of the object
    */
   public static Object deepCopy(Object orig) {
      Object obj = null;
      try {
         // Write the object out to a byte array
         ByteArrayOutputStream bos = new ByteArrayOutputStream();
         // Writing needs orig and everything it reaches to be Serializable.
         ObjectOutputStream out = new ObjectOutputStream(bos);
         out.writeObject(orig);
         out.flush();
         out.close();

         // Make an input stream from the byte array and read
         // a copy of the object back in.
         ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bos.toByteArray()));
         obj = in.readObject();
      } catch (Exception e) {
         if (_logger.isErrorEnabled()) {
            _logger.error("Error deep copying object: " + e.getMessage());
         }
         obj = null;
      }
      return obj;
   }

   /**
    * This method creates a shallow copy of a passed in object. It returns an
    * object of the same type with the same field values. Note that if the
    * field itself is an object then the field values will be shared by
    * the two objects.
    * @param source - the object to be shallow copied.
    * @param type - the type of the object.
    * @return a shallow copy of the object passed in as an argument.
    */
   public static <T> T shallowCopy(T source, Class<? extends T> type) {
      if (source == null) {
         return null;
      }
      // Only public fields, inherited ones included, are copied. Private state keeps the values
      // the no-arg constructor gives it.
      Field[] fields = source.getClass().getFields();
      T destination = null;
      try {
         // This needs an accessible no-arg constructor. A missing constructor, a type that lacks a
         // field of the source's runtime class, or a public final field makes the copy fail and
         // return null.
         destination = type.newInstance();
         for (Field field : fields) {
            Object fieldValue = field.get(source);
            field.set(destination, fieldValue);
         }
      } catch (Exception e) {
         destination = null;
      }
      return destination;
   }



   /**
    * This method finds and returns the string representation of the
    * passed in object. It does so by accessing via reflection the public
    * fields as well as all the public getters of the object. For each of these
    * we create a line of text of the form "field: string representation
    * for the field's value". If for a given value we find that there is
    * an implementation of the toString method we use it. Otherwise we
    * recursively create a string representation for the value of the field.
    * @param obj - the object for which a string representation is required.
    * @return a string representation of the object.
    */
   public static String objectToString(Object obj) {
      if (obj == null) {
         return null;
      }
      StringBuilder sb = new StringBuilder();
      // Output starts with a newline, so nested values begin on their own line under their "name:
      // " label.
      sb.append('\n');
      try {
         Field[] fields = obj.getClass().getFields();
         Method[] methods = obj.getClass().getMethods();
         // for each field
         for (Field field : fields) {
            sb.append(getStringRepresentation(obj, field));
         }
         // for each method that has no args and starts with "get" or "is"
         for (Method method : methods) {
            sb.append(getStringRepresentation(obj, method));
         }
         return sb.toString();
      } catch (Exception e) {
         // Any reflection failure, including one thrown by a getter, discards the whole text and
         // returns null.
         return null;
      }
   }

   /**
    * Does the object has an override implementation of the toString
    * method.
    */
   private static boolean hasOverridenToString(Object obj) {
      assert (obj != null);
      try {
         // getMethod finds the most specific public toString. If that method is still declared by
         // Object, the value has no custom text and is expanded field by field instead.
         Method toStringMethod = obj.getClass().getMethod("toString");
         Class<?> declaringClass = toStringMethod.getDeclaringClass();
         return !Object.class.equals(declaringClass);
      } catch (NoSuchMethodException e) {
         // Every class inherits a public toString from Object, so this cannot be reached.
         throw new AssertionError(); // this method is always defined
      }
   }

   private static String getStringRepresentation(Object obj, Field field)
         throws IllegalAccessException {

      assert (obj != null);
      assert (field != null);
      StringBuilder sb = new StringBuilder();
      sb.append(field.getName());
      sb.append(": ");
      Object fieldValue = field.get(obj);
      if (fieldValue != null && hasOverridenToString(fieldValue)) {
         sb.append(fieldValue.toString());
      } else {
         sb.append(objectToString(fieldValue));
      }
      sb.append('\n');
      return sb.toString();
   }

   private static String getStringRepresentation(Object obj, Method method)
         throws InvocationTargetException, IllegalAccessException {
      assert (obj != null);
      assert (method != null);
      StringBuilder sb = new StringBuilder();
      if (!isGetterMethod(method)) {
         // Non-getters give an empty string, so objectToString can append every method's result
         // without checking.
         return "";
      }
      sb.append(getMethodAsProperty(method));
      sb.append(": ");
      // getMethods also returns public methods declared in non-public classes. Invoking those
      // through reflection can fail unless access is granted.
      if (!method.isAccessible()) {
         method.setAccessible(true);
      }
      Object methodValue = method.invoke(obj);
      if (methodValue != null && hasOverridenToString(methodValue)) {
         sb.append(methodValue.toString());
      } else {
         sb.append(objectToString(methodValue));
      }
      sb.append('\n');
      return sb.toString();
   }

   private static boolean isGetterMethod(Method method) {
      assert (method != null);
      if (method.getParameterTypes().length != 0) {
         return false;
      }
      String name = method.getName();
      // getClass is excluded because every object has it and it would recurse into the Class
      // object.
      if ("getClass".equals(name)) {
         return false;
      } else if (name.startsWith("get") && name.length() >= 4) {
         return true;
      } else if (name.startsWith("is") && name.length() > 2) {
         return true;
      }
      return false;
   }

   private static String getMethodAsProperty(Method method) {
      assert (method != null);
      String name = method.getName();
      if (name.startsWith("get") && name.length() >= 4) {
         // The character after "get" is upper-cased. Example: "getName" gives "Name", while
         // "isEmpty" is returned unchanged.
         char firstChar = method.getName().charAt(3);
         return String.valueOf(firstChar).toUpperCase(Locale.ENGLISH)
               + method.getName().substring(4);
      } else if (name.startsWith("is") && name.length() >= 3) {
         return name;
      }
      // This is only reached for names that isGetterMethod rejects.
      return null;
   }

   /**
    * Compares two objects for equality safely. That is, the objects are considered equal if one of
    * the following is true:
    * <ul>
    * <li> <b>obj1 == obj2</b> (covers the case where both are <i>null</i>.
    * <li> Both are non-null and <b>obj1.equals(obj2)</b>
    * @param obj1
    * @param obj2
    * @return true if <code>obj1</code> is equal to <code>obj2</code>.
    */
   public static boolean objectsEqual(Object obj1, Object obj2) {
      if (obj1 == obj2) {
         return true;
      }
      if (obj1 == null || obj2 == null) {
         return false;
      }
      return obj1.equals(obj2);
   }

   /**
    * Compares two comparable values for ordering safely. The method returns -1 if value1 is
    * considered to be "less than" value2, 0 if they are the same, and 1 if value1 is considered to
    * be "greater than" value2.
    * @throws ClassCastException if one of the values is not comparable
    */
   public static <T extends Comparable<T>> int compare(T value1, T value2) {
      // Null sorts before any non-null value. For two non-null values the compareTo result is
      // returned unchanged.
      return value1 == null ?
            value2 == null
               ? 0
               : -1
            : value2 == null
               ? 1
               : value1.compareTo(value2);
   }

   /**
    * Compares two values for ordering safely. The method returns -1 if value1 is considered to be
    * "less than" value2, 0 if they are the same, and 1 if value1 is considered to be "greater than"
    * value2. In the event that the values are not the same class, an exception will occur.
    * @throws ClassCastException if one of the values, or both, isn't comparable
    */
   public static int compare(Object value1, Object value2) {
      if (value1 == null) {
         return value2 == null ?
               0 :
               -1;
      }
      if (value2 == null) {
         return 1;
      }
      if (value1 instanceof Comparable) {
         Class<?> clazz1 = value1.getClass();
         Class<?> clazz2 = value2.getClass();
         // This holds only when value2 is an instance of value1's class. compare(sub, base)
         // therefore throws even when compare(base, sub) succeeds.
         if (clazz1.isAssignableFrom(clazz2)) {
            try {
               // The lookup needs a public compareTo whose parameter is exactly value1's class, as
               // with String or Integer. If no such method exists, or compareTo itself throws, the
               // result is UnsupportedOperationException.
               Method m = clazz1.getMethod("compareTo", clazz1);
               return (Integer) m.invoke(value1, value2);
            } catch (Exception e) {
               throw new UnsupportedOperationException(
                     "Invocation of method compareTo failed", e);
            }
         }
         throw new ClassCastException(
               "Cannot compare incompatible types: " + clazz1 + " and " + clazz2);
      }
      throw new ClassCastException(
            "The values must implement " + Comparable.class);
   }

   /**
    * Checks if the passed in object (value) has the same value as any of the values found in the
    * passed in object (container), which could be a collection, string or array.
    * @return true in case there is at least one matching value in the container, which has the same
    *         value as value.
    */
   public static boolean equalsAnyOf(Object value, Object container) {
      if (container == null) {
         return false;
      }
      if (container instanceof Collection) {
         Collection<?> coll = (Collection<?>) container;
         return coll.contains(value);
      }
      if (container.getClass().isArray()) {
         return arrayContains(container, value);
      }
      // A container that is neither a collection nor an array is compared whole with equals. A
      // String container matches only the identical string, unlike contains, which searches
      // substrings.
      return container.equals(value);
   }

   /**
    * Tests if the passed in container starts with the prefix.
    * @param container either a string or a one-dimensional array.
    * @param prefix
    * - if container is a string then, prefix must be a string. In this case the prefix and the
    * container are compared lexically. The method returns true in case the container has the
    * passed in string as a prefix. Example:<br/>
    * startsWith("abc", "a") == true<br/>
    * startsWith("abc", "b") == false<br/>
    * startsWith("abc", "aa") == false
    * - if the container is a one-dimensional array then, the prefix must be an Object[] as well in
    * order to be used as a prefix of the array. In case the number of elements in the prefix is
    * bigger than the number of elements in the array the method returns false. Then, for each
    * element from (0, numPrefixElements) the method tests if the two elements are equal. If so it
    * moves to the next pair of elements. The method returns true if the second element contains the
    * values of all of the elements in the container between 0 and num of prefix size. <br/>
    * <table border="0">
    * <tr>
    * <th>container</th>
    * <th>prefix</th>
    * <th>result (true if container starts with prefix)</th>
    * </tr>
    * <tr>
    * <td>[0, 1, 2]</td>
    * <td>null</td>
    * <td>false. An array always has starts with a null. If it starts with it then
    * $(container).startsWith($(prefix)) will return true</td>
    * </tr>
    * <tr>
    * <td>[null]</td>
    * <td>[1]</td>
    * <td>false</td>
    * </tr>
    * <tr>
    * <td>[1]</td>
    * <td>[1]</td>
    * <td>true</td>
    * </tr>
    * <tr>
    * <td>[0, 1, 2]</td>
    * <td>[0, 1]</td>
    * <td>true</td>
    * </tr>
    * </table>
    */
   public static boolean startsWith(Object container, Object prefix) {
      if (container == null) {
         return false;
      }
      if (container instanceof String) {
         if (prefix == null) {
            return false;
         }
         if (prefix instanceof String) {
            String str1 = (String) container;
            String str2 = (String) prefix;
            return str1.startsWith(str2);
         }
         throw new UnsupportedOperationException(
               "The container is a String, so the prefix must also be a String. Instead, it is " + prefix.getClass().getName());
      }
      // Only List is accepted here, not other Collection types such as Set.
      if (!(container instanceof List) && !container.getClass().isArray()) {
         throw new UnsupportedOperationException(
               "The only supported container types are String, collection and array " +
                     "The provided type is " + container.getClass().getName());
      }
      return arrayOrListStartsWith(container, prefix);
   }

   private static boolean arrayOrListStartsWith(Object arrOrList, Object prefix) {
      if (arrOrList == null) {
         return false;
      }
      boolean isList = arrOrList instanceof List;
      List<?> list = isList ? (List<?>) arrOrList : null;
      int numElems = isList ? list.size() : Array.getLength(arrOrList);
      // An empty container never starts with anything, even an empty prefix.
      if (numElems == 0) {
         return false;
      }
      // A null prefix means "the first element is null".
      if (prefix == null) {
         Object firstElem = isList ?
               list.get(0) :
               Array.get(arrOrList, 0);
         return firstElem == null;
      }
      if (prefix instanceof List) {
         List<?> list2 = (List<?>) prefix;
         int numElems2 = list2.size();
         if (numElems2 > numElems) {
            return false;
         }
         for (int i = 0; i < numElems2; i++) {
            // Array.get boxes primitives, so an int[] container can match a prefix list of
            // Integers. Example: int[]{0, 1, 2} starts with [0, 1].
            Object elem = isList ?
                  list.get(i) :
                  Array.get(arrOrList, i);
            Object elem2 = list2.get(i);
            boolean equalElems = elem == null ? elem2 == null : elem.equals(elem2);
            if (!equalElems) {
               return false;
            }
        }
         return true;
      }
      if (prefix.getClass().isArray()) {
         int numElems2 = Array.getLength(prefix);
         if (numElems2 > numElems) {
            return false;
         }
         for (int i = 0; i < numElems2; i++) {
            Object elem = isList ?
                  list.get(i) :
                  Array.get(arrOrList, i);
            Object elem2 = Array.get(prefix, i);
            boolean equalElems = elem == null ? elem2 == null : elem.equals(elem2);
            if (!equalElems) {
               return false;
            }
         }
         return true;
      }
      // The prefix is not a list or an array. So, it can only be a simple object
      Object firstElem = isList ?
            list.get(0) :
            Array.get(arrOrList, 0);
      return prefix.equals(firstElem);
   }

   /**
    * Tests if the passed in container ends with the suffix.
    * @param container either a string or a 1-dimensional array.
    * @param suffix
    * - if container is a string then, the suffix must be a string. The method returns true in
    * case the container ends with the passed string.
    * - if the container is a one-dimensional array then, the prefix must be an Object[] in
    * order to be used as a suffix for the container. In case the ((num of elements in the
    * suffix) > (num of elements in the container)) the method returns false. Then, for each
    * i element from (num of elements(container) - num of elements(suffix), num of suffix elements (
    * the method tests if (element)[suffix.size() - i] equals element[container.size() - i].
    * It checks this for each i. non-equality of any of the two elements results in a false
    * result. The
    * method returns true if the suffix array ends with the same elements from container
    * array <br/>
    * <p/>
    */
   public static boolean endsWith(Object container, Object suffix) {
      if (container == null) {
         return false;
      }
      if (container instanceof String) {
         if (suffix == null) {
            return false;
         }
         if (suffix instanceof String) {
            String str1 = (String) container;
            String str2 = (String) suffix;
            return str1.endsWith(str2);
         }
         throw new UnsupportedOperationException(
               "The container is a String, so the prefix must also be a String. Instead, it is " +
                     suffix.getClass().getName());
      }
      if (!(container instanceof List) && !container.getClass().isArray()) {
         throw new UnsupportedOperationException(
               "The only supported container types are String, collection and array. The provided type is " +
                     container.getClass().getName());
      }
      return arrayOrListEndsWith(container, suffix);
   }

   private static boolean arrayOrListEndsWith(Object arrOrList, Object suffix) {
      if (arrOrList == null) {
         return false;
      }
      boolean isList = arrOrList instanceof List;
      List<?> list = isList ? (List<?>) arrOrList : null;
      int numElems = isList ? list.size() : Array.getLength(arrOrList);
      // An empty container never ends with anything, even an empty suffix.
      if (numElems == 0) {
         return false;
      }
      if (suffix == null) {
         int i = numElems - 1;
         Object lastElem = isList ?
               list.get(i) :
               Array.get(arrOrList, i);
         return lastElem == null;
      }
      if (suffix instanceof List) {
         List<?> list2 = (List<?>) suffix;
         int numElems2 = list2.size();
         if (numElems2 > numElems) {
            return false;
         }
         // i walks the container and j walks the suffix, both from the end. Example: container
         // length 5 and suffix length 2 compare index 4 with 1 and index 3 with 0.
         for (int i = numElems - 1, j = numElems2 - 1; j >= 0; j--) {
            Object elem = isList ?
                  list.get(i) :
                  Array.get(arrOrList, i);
            Object elem2 = list2.get(j);
            boolean equalElems = (elem == null) ? elem2 == null :
                  elem.equals(elem2);
            if (!equalElems) {
               return false;
            }
            i--;
         }
         return true;
      }
      if (suffix.getClass().isArray()) {
         int numElems2 = Array.getLength(suffix);
         if (numElems2 > numElems) {
            return false;
         }
         for (int i = numElems - 1, j = numElems2 - 1; j >= 0; j--) {
            Object elem = isList ?
                  list.get(i) :
                  Array.get(arrOrList, i);
            Object elem2 = Array.get(suffix, j);
            boolean equalElems = (elem == null) ? elem2 == null :
                  elem.equals(elem2);
            if (!equalElems) {
               return false;
            }
            i--;
         }
         return true;
      }
      // The suffix is not a list or an array. So, it can only be a simple object
      int i = numElems - 1;
      Object lastElem = isList ?
            list.get(i) :
            Array.get(arrOrList, i);
      // A single value is compared with the last element, so [5, 6] ends with 6.
      return suffix.equals(lastElem);
   }

   /**
    * The type of the container. We support String, collections, and one-dimensional arrays
    */
   private enum ContainerType {
      STRING, COLLECTION, ARRAY;

      /**
       * Callers check for null first, so the exception here is only reached by direct use.
       */
      public static ContainerType determineContainerType(Object container) {
         if (container == null) {
            throw new IllegalArgumentException("The container shouldn't be null");
         }
         if (container instanceof String) {
            return STRING;
         } else if (container instanceof Collection) {
            return COLLECTION;
         } else if (container.getClass().isArray()) {
            return ARRAY;
         }
         throw new UnsupportedOperationException(
               "The only supported containers are Strings, collections and arrays. The supplied type is: "
                     + container.getClass().getName());
      }
   }

   /**
    * Tests if the container (a String, a collection or an array) contains a given value.
    * Note that this method does no transform the values in the container to match
    * the type of the value to be searched for. So, if an array or a collection contains object of
    * type <i>Integer</i> and we pass in a float, then contains() will return false even if we
    * initially had:<br/> <i>10.0f</i> and later assigned <i>(Integer)10.0f</i>.
    * @return true if the container contains the value; false otherwise
    */
   public static boolean contains(Object container, Object value) {
      if (container == null) {
         return false;
      }
      ContainerType containerType = ContainerType.determineContainerType(container);
      return contains(container, value, containerType);
   }

   /**
    * container is not null if this private method gets called.
    */
   private static boolean contains(Object container, Object value, ContainerType containerType) {
      assert (container != null) : "The container should not be null";
      switch (containerType) {
         case STRING:
            if (value == null) {
               return false;
            }
            // A String container is searched for a substring. A value that is not a CharSequence,
            // such as Integer 1 in "a1", never matches.
            if (value instanceof CharSequence) {
               String str = (String) container;
               return str.contains((CharSequence) value);
            }
            return false;
         case COLLECTION:
            Collection<?> coll = (Collection<?>) container;
            return coll.contains(value);
         case ARRAY:
            return arrayContains(container, value);
         default:
            throw new UnsupportedOperationException(
                  "The only supported containers are Strings, collections and arrays. The container type is: "
                        + containerType);
      }
   }

   private static boolean arrayContains(Object array, Object value) {
      int numElems = Array.getLength(array);
      for (int i = 0; i < numElems; i++) {
         Object elem = Array.get(array, i);
         // equals is called on the searched value, not on the element. Array.get boxes primitives,
         // so int[]{10} contains Integer 10 but not Long 10.
         if ((value == null && elem == null)
               || (value != null && value.equals(elem))) {
            return true;
         }
      }
      return false;
   }

   /**
    * Tests if the container contains any of the values passed in. The objects in the container
    * should be of the same type as the values being searched for.
    * @param container - the container in which the search should be performed. The container is
    *                  allowed to be null and to have any type as long as it is a String,
    *                  Collection or an Array. The container elements are allowed to be of any type
    *                  as long as they are matching the type of the values passed in; the values are
    *                  also allowed to have any type as long as it is supported by the container
    *                  type.
    * @param values    can be Collection, an array or a single value.
    * @return true if the container contains any of the values passed in; otherwise false.
    * @see #contains(Object, Object)
    */
   public static boolean containsAnyOf(Object container, Object values) {
      if (container == null) {
         return false;
      }
      ContainerType containerType = ContainerType.determineContainerType(container);
      if (values == null) {
         // A null value asks whether the container holds null itself.
         return contains(container, values, containerType);
      }
      if (values instanceof Collection) {
         Collection<?> coll = (Collection<?>) values;
         for (Object elem : coll) {
            if (contains(container, elem, containerType)) {
               return true;
            }
         }
      } else if (values.getClass().isArray()) {
         int numValues = Array.getLength(values);
         for (int i = 0; i < numValues; i++) {
            Object elem = Array.get(values, i);
            if (contains(container, elem, containerType)) {
               return true;
            }
         }
      }
      // Even after its elements are checked, the values object is looked up whole. A list inside a
      // list container can match this way, and an empty values collection reaches only this check.
      return contains(container, values, containerType);
   }

   /**
    * Checks if the value1 matches value2. Currently, only string matching is supported, implemented
    * using the String's matched method. value1 and value2 should either be both null, or be both
    * non-null.
    */
   public static boolean matches(Object value1, Object value2) {
      if (value1 == null) {
         return value2 == null;
      }
      if (value2 == null) {
         return false;
      }
      if (value1 instanceof String && value2 instanceof String) {
         String str = (String) value1;
         String regex = (String) value2;
         // String.matches needs the whole string to match. matches("abc", "a.*") is true and
         // matches("abc", "b") is false. An invalid pattern throws PatternSyntaxException.
         return str.matches(regex);
      }
      throw new UnsupportedOperationException("Only String matching is supported at the moment");
   }

   /**
    * Gets the hash code of the object handling <i>null</i> values and <i>null</i> keys
    * @return 0 if obj is null, obj.hashCode() otherwise
    */
   public static int getHashCode(Object obj) {
      return obj == null ? 0 : obj.hashCode();
   }

   /**
    * @return 1 for true, 0 for false
    */
   public static int getHashCode(boolean obj) {
      return obj ? 1 : 0;
   }

   /**
    * Enumerates all the object members of the passed in object and prints them using indentation.
    */
   public static String prettyPrint(Object object) {
      String result;
      try {
         // Any exception during printing becomes the returned text instead of propagating.
         result = prettyPrint(object, 0, new HashSet<Object>());
      } catch (Exception e) {
         result = "pprint error:" + e.getMessage();
      }
      return result;
   }

   /**
    * Pretty-prints the contents of the passed in object.
    * @param object - the object, the contents of which are to be printed.
    * @param indentLevel - the indent to use for printing.
    * @param visitedObjects - the set to prevent infinite recursion.
    */
   private static String prettyPrint(Object object, int indentLevel, Set<Object> visitedObjects) {
      if (object == null) {
         return "null";
      }
      // Membership uses equals and hashCode, and entries stay for the whole print. An object met
      // again anywhere, not only on a cycle, prints this marker, as does a distinct but equal
      // object.
      if (visitedObjects.contains(object)) {
         return "recursion@home";
      }
      visitedObjects.add(object);
      StringBuffer result = new StringBuffer();
      Class<?> clazz = object.getClass();
      // Level 12, for example, builds 24 spaces instead of using the table.
      String indent = (indentLevel < PRETTY_PRINT_PRESET_INDENTS.length)
            ? PRETTY_PRINT_PRESET_INDENTS[indentLevel]
            : newIndentString(PRETTY_PRINT_INDENT_CHAR, indentLevel * PRETTY_PRINT_DEFAULT_INDENT);
      result.append(clazz.getCanonicalName());
      if (clazz.isArray()) {
         result.append(":[\n");
         for (int i = 0; i < Array.getLength(object); i++) {
            Object value = Array.get(object, i);
            result.append(PRETTY_PRINT_PROP_INDENT + indent);
            result.append(prettyPrint(value, indentLevel + 1, visitedObjects));
            result.append(",\n");
         }
         result.append(indent);
         result.append("]");
         return result.toString();
      }
      boolean noFields = true;
      result.append(" {\n");
      // getDeclaredFields covers one class only, so the loop climbs the superclass chain to
      // include inherited public fields.
      while (clazz != null) {
         Field[] fields = clazz.getDeclaredFields();
         for (int i = 0; i < fields.length; i++) {
            Field field = fields[i];
            if (isFieldPrintable(field)) {
               noFields = false;
               result.append(PRETTY_PRINT_PROP_INDENT + indent);
               result.append(field.getName());
               result.append(" = ");
               try {
                  result.append(prettyPrint(field.get(object), indentLevel + 1, visitedObjects));
               } catch (IllegalArgumentException e) {
                  // Don't print any errors. Just ignore the exception
               } catch (IllegalAccessException e) {
                  // Don't print any errors. Just ignore the exception
               }
               // If reading the field failed, the line is left as "name = " with no value.
               result.append("\n");
            }
         }
         clazz = clazz.getSuperclass();
      }
      result.append(indent);
      result.append("}");
      if (noFields) {
         // Objects with no public instance fields, such as strings and boxed numbers, print via
         // toString. They leave the visited set so repeated equal values still print in full.
         visitedObjects.remove(object);
         return object.toString();
      }
      return result.toString();
   }

   /**
    * Returns true if the field is public and non-static.
    */
   private static boolean isFieldPrintable(Field field) {
      int modifiers = field.getModifiers();
      // Only public, non-static fields are printed.
      if ((modifiers & Modifier.PUBLIC) == 0) {
         // Non-public
         return false;
      }
      if ((modifiers & Modifier.STATIC) != 0) {
         // Static
         return false;
      }
      return true;
   }

   private static String newIndentString(char c, int count) {
      // Example: count 4 gives four copies of c. A count of 0 gives an empty string.
      char[] bytes = new char[count];
      Arrays.fill(bytes, c);
      return new String(bytes);
   }
}
