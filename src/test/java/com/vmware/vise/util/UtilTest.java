/*
 * Pins down the behaviour of ArrayUtil, ObjectUtil and Pair through examples, including how each
 * treats null, empty and mismatched inputs and which calls throw. The tests are independent of
 * each other. In arrayHelpers, one list is built step by step and reused for the later
 * conversions.
 */
package com.vmware.vise.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

import com.vmware.vise.data.query.ResultSpec;

public class UtilTest {

   @Test
   public void arrayHelpers() {
      List<String> list = ArrayUtil.toArrayList(new String[] { "a", "b" });
      // append accepts both an Object array and a List and adds their elements to the end, in
      // order.
      ArrayUtil.append(list, new Object[] { "c" });
      ArrayUtil.append(list, Arrays.asList("d"));
      assertEquals(Arrays.asList("a", "b", "c", "d"), list);
      assertArrayEquals(new String[] { "a", "b", "c", "d" }, ArrayUtil.toArray(list, String.class));
      // An empty list gives null from toArrayOrNull, while a null list gives an empty array from
      // toArray, so callers must choose the variant whose empty result they can handle.
      assertNull(ArrayUtil.toArrayOrNull(new ArrayList<String>(), String.class));
      assertEquals(0, ArrayUtil.toArray(null, String.class).length);
      assertArrayEquals(new String[] { "a", "b" }, ArrayUtil.append(new String[] { "a" }, "b"));
      // Equivalence ignores order and how often a value repeats: {3, 2, 1, 1} and {1, 2, 2, 3}
      // both hold only 1, 2 and 3. A null array is not equivalent to a non-null one.
      assertTrue(ArrayUtil.areEquivalent(new Integer[] { 3, 2, 1, 1 }, new Integer[] { 1, 2, 2, 3 }));
      assertFalse(ArrayUtil.areEquivalent(new Integer[] { 1 }, null));
      assertFalse(ArrayUtil.areEquivalent(new Integer[] { 1, 2 }, new Integer[] { 1, 3 }));
      String[] typed = ArrayUtil.getTypedArray(new Object[] { "x" }, String.class);
      assertArrayEquals(new String[] { "x" }, typed);
      assertEquals(String.class, ArrayUtil.toTypedArray(list, String.class).getClass().getComponentType());
   }

   @Test(expected = IllegalArgumentException.class)
   public void appendToNullArrayThrows() {
      // Unlike toArray, the array form of append rejects a null array with
      // IllegalArgumentException.
      ArrayUtil.append((String[]) null, "a");
   }

   @Test
   public void copies() {
      ArrayList<String> original = new ArrayList<String>(Arrays.asList("a", "b"));
      Object copy = ObjectUtil.deepCopy(original);
      assertEquals(original, copy);
      assertNotSame(original, copy);
      // For a plain Object, the test expects null instead of a copy.
      assertNull(ObjectUtil.deepCopy(new Object()));

      ResultSpec spec = new ResultSpec();
      spec.maxResultCount = 5;
      spec.offset = 2;
      ResultSpec shallow = ObjectUtil.shallowCopy(spec, ResultSpec.class);
      assertEquals(spec, shallow);
      assertNotSame(spec, shallow);
   }

   @Test
   public void describesObjects() {
      Pair<String, String> pair = new Pair<String, String>("a", null);
      String text = ObjectUtil.objectToString(pair);
      // Each field is written as its name, a colon, its value and a newline, and a null field
      // shows as null.
      assertTrue(text, text.contains("first: a\n"));
      assertTrue(text, text.contains("second: null\n"));
      ResultSpec spec = new ResultSpec();
      spec.offset = 7;
      assertEquals("com.vmware.vise.data.query.ResultSpec {\n  maxResultCount = null\n  offset = 7\n}",
            ObjectUtil.prettyPrint(spec));
      // Nested arrays are indented two spaces per level, and each element ends with a comma.
      assertEquals("java.lang.Object[]:[\n  java.lang.Object[]:[\n    a,\n  ],\n  b,\n]",
            ObjectUtil.prettyPrint(new Object[] { new Object[] { "a" }, "b" }));
      // The second reference to the same spec is not expanded again; it prints as the
      // recursion@home marker instead of repeating its fields.
      assertEquals("com.vmware.vise.data.query.ResultSpec[]:[\n  com.vmware.vise.data.query.ResultSpec {\n"
            + "    maxResultCount = null\n    offset = 7\n  },\n  recursion@home,\n]",
            ObjectUtil.prettyPrint(new ResultSpec[] { spec, spec }));
   }

   @Test
   public void comparesValues() {
      assertTrue(ObjectUtil.objectsEqual(null, null));
      assertFalse(ObjectUtil.objectsEqual("a", null));
      // null sorts before any value, and two nulls compare as equal.
      assertEquals(-1, ObjectUtil.compare((Object) null, "a"));
      assertEquals(1, ObjectUtil.compare((Object) "a", null));
      assertEquals(0, ObjectUtil.compare((Object) null, null));
      assertTrue(ObjectUtil.compare((Object) "a", "b") < 0);
      assertEquals(0, ObjectUtil.getHashCode(null));
      assertTrue(ObjectUtil.matches("abc", "a.*"));
      assertFalse(ObjectUtil.matches("abc", "b"));
   }

   @Test(expected = ClassCastException.class)
   public void compareOfIncompatibleTypesThrows() {
      // Comparing a String with an Integer throws ClassCastException rather than returning an
      // order.
      ObjectUtil.compare((Object) "a", 1);
   }

   @Test
   public void searchesContainers() {
      assertTrue(ObjectUtil.equalsAnyOf(2, new int[] { 1, 2 }));
      // equalsAnyOf does not search inside a string, whereas contains finds a substring.
      assertFalse(ObjectUtil.equalsAnyOf("b", "abc"));
      assertTrue(ObjectUtil.contains("abc", "b"));
      assertTrue(ObjectUtil.contains(Arrays.asList(1, 2), 2));
      assertFalse(ObjectUtil.contains(new Object[] { 1 }, 2));
      assertTrue(ObjectUtil.containsAnyOf(new String[] { "a", "b" }, Arrays.asList("x", "b")));
      assertTrue(ObjectUtil.startsWith("abc", "ab"));
      // Prefix checks work across container kinds, here a List against an array; the int array
      // fails because it starts with 0, not 1.
      assertTrue(ObjectUtil.startsWith(Arrays.asList(0, 1, 2), new Integer[] { 0, 1 }));
      assertFalse(ObjectUtil.startsWith(new int[] { 0, 1, 2 }, Arrays.asList(1)));
      assertTrue(ObjectUtil.endsWith("abc", "bc"));
      assertTrue(ObjectUtil.endsWith(Arrays.asList(4, 5, 6), Arrays.asList(5, 6)));
      // 4, 6 is not a contiguous tail of 4, 5, 6. A single value is checked against the last
      // element alone.
      assertFalse(ObjectUtil.endsWith(new Integer[] { 4, 5, 6 }, new Integer[] { 4, 6 }));
      assertTrue(ObjectUtil.endsWith(new Integer[] { 5, 6 }, 6));
   }

   @Test(expected = UnsupportedOperationException.class)
   public void startsWithOnSetThrows() {
      // A set has no order, so startsWith and endsWith reject it with
      // UnsupportedOperationException.
      ObjectUtil.startsWith(new HashSet<Integer>(Arrays.asList(1)), 1);
   }

   @Test(expected = UnsupportedOperationException.class)
   public void endsWithOnSetThrows() {
      ObjectUtil.endsWith(new HashSet<Integer>(Arrays.asList(1)), 1);
   }

   @Test
   public void pairs() {
      Pair<String, Integer> pair = new Pair<String, Integer>("a", 1);
      Pair<String, Integer> immutable = new Pair<String, Integer>("a", 1, true);
      // The immutability flag does not take part in equals or hashCode.
      assertEquals(pair, immutable);
      assertEquals(pair.hashCode(), immutable.hashCode());
      assertNotEquals(pair, new Pair<String, Integer>("a", null));
      assertEquals("<null,null>", new Pair<String, String>(null, null).toString());
      List<Pair<String, Integer>> pairs = Arrays.asList(pair, null);
      // A null pair yields null at the same position in the result. A null list gives null, and an
      // empty list gives an empty list.
      assertEquals(Arrays.asList("a", null), Pair.extractFirst(pairs));
      assertEquals(Arrays.asList(1, null), Pair.extractSecond(pairs));
      assertNull(Pair.extractFirst(null));
      assertEquals(Collections.emptyList(),
            Pair.extractFirst(Collections.<Pair<String, Integer>> emptyList()));
   }
}
