/*
 * Pins down the equality rules of the data specs. PropertySpec ignores the order and duplicates of
 * its property names and parameters, and treats a null relation like an empty one. ResourceSpec
 * carries that rule through its property specs, and Constraint equality also requires the exact
 * same class. The three helpers build fresh specs, so each test can vary one field at a time.
 */
package com.vmware.vise.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

public class SpecEqualityTest {

   private static PropertySpec propertySpec(String relation, String... names) {
      PropertySpec spec = new PropertySpec();
      spec.type = "VM";
      spec.relation = relation;
      spec.propertyNames = names;
      return spec;
   }

   private static ParameterSpec parameter(String propertyName, Object value) {
      ParameterSpec spec = new ParameterSpec();
      spec.propertyName = propertyName;
      spec.parameter = value;
      return spec;
   }

   private static ResourceSpec resourceSpec(PropertySpec... specs) {
      ResourceSpec spec = new ResourceSpec();
      spec.propertySpecs = specs;
      return spec;
   }

   @Test
   public void propertySpecsCompareNamesAndParametersAsSets() {
      PropertySpec a = propertySpec(null, "name", "powerState");
      // Differs from a in relation (empty rather than null), in name order and by a duplicate
      // name, yet must still be equal.
      PropertySpec b = propertySpec("", "powerState", "name", "name");
      a.parameters = new ParameterSpec[] { parameter("name", 1), parameter("host", 2) };
      b.parameters = new ParameterSpec[] { parameter("host", 2), parameter("name", 1) };
      assertEquals(a, b);
      assertEquals(a.hashCode(), b.hashCode());
      // A non-empty relation, or a missing property name, breaks equality.
      assertFalse(a.equals(propertySpec("runsOn", "name", "powerState")));
      assertFalse(a.equals(propertySpec(null, "name")));
   }

   @Test
   public void equalPropertySpecsMatchInsideSetsAndResourceSpecs() {
      PropertySpec a = propertySpec(null, "name", "powerState");
      PropertySpec b = propertySpec(null, "powerState", "name");
      // Equal hash codes let the set collapse the two specs into one entry.
      assertEquals(1, new HashSet<PropertySpec>(Arrays.asList(a, b)).size());
      ResourceSpec first = resourceSpec(a);
      ResourceSpec second = resourceSpec(b);
      assertEquals(first, second);
      assertEquals(first.hashCode(), second.hashCode());
   }

   @Test
   public void constraintSubclassNeverEqualsPlainConstraint() {
      Constraint plain = new Constraint();
      plain.targetType = "VM";
      // An anonymous subclass with the same targetType; equality must fail in both directions.
      Constraint sub = new Constraint() { };
      sub.targetType = "VM";
      Constraint same = new Constraint();
      same.targetType = "VM";
      assertEquals(plain, same);
      assertFalse(plain.equals(sub));
      assertFalse(sub.equals(plain));
      ResourceSpec withPlain = resourceSpec(propertySpec(null, "name"));
      withPlain.constraint = plain;
      ResourceSpec withSub = resourceSpec(propertySpec(null, "name"));
      withSub.constraint = sub;
      // The differing constraint class alone makes the two resource specs unequal.
      assertFalse(withPlain.equals(withSub));
   }
}
