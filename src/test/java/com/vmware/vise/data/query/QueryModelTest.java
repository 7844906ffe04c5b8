/*
 * Exercises the query model's object contract: what RequestSpec.toString prints, how a deep clone
 * differs from the copy constructor, and how Response, ResultSet, ResultItem, PropertyValue and
 * FacetInfo compare. The newQuery and resultSet helpers build a fresh, fully populated graph on
 * each call. Tests can therefore mutate one copy and compare it with an untouched twin.
 */
package com.vmware.vise.data.query;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;

import org.junit.Test;

import com.vmware.vise.core.model.IdentifiableGenerationNumber;
import com.vmware.vise.data.Constraint;
import com.vmware.vise.data.ParameterSpec;
import com.vmware.vise.data.PropertySpec;
import com.vmware.vise.data.ResourceSpec;

public class QueryModelTest {

   private static QuerySpec newQuery() {
      Constraint constraint = new Constraint();
      constraint.targetType = "HostSystem";
      ParameterSpec parameter = new ParameterSpec();
      parameter.propertyName = "name";
      parameter.parameter = "esx-01";
      PropertySpec propertySpec = new PropertySpec();
      propertySpec.type = "VirtualMachine";
      propertySpec.relation = "runsOn";
      propertySpec.propertyNames = new String[] { "name", "powerState" };
      propertySpec.parameters = new ParameterSpec[] { parameter };
      QuerySpec query = new QuerySpec();
      query.name = "vms";
      query.resourceSpec = new ResourceSpec();
      query.resourceSpec.constraint = constraint;
      query.resourceSpec.propertySpecs = new PropertySpec[] { propertySpec };
      query.resultSpec = new ResultSpec();
      query.resultSpec.maxResultCount = 10;
      query.options = new HashMap<String, Object>();
      query.options.put(QueryOption.LOCAL_SCOPE.name(), Boolean.TRUE);
      return query;
   }

   private static PropertyValue value(String name, Object value) {
      PropertyValue propertyValue = new PropertyValue();
      propertyValue.propertyName = name;
      propertyValue.value = value;
      return propertyValue;
   }

   private static ResultSet resultSet() {
      ResultItem item = new ResultItem();
      item.resourceObject = "vm-1";
      item.currentGenerations = new IdentifiableGenerationNumber[] {
            IdentifiableGenerationNumber.newInstance("vm-1", 3L) };
      item.properties = new PropertyValue[] { value("name", "web"), value("powerState", "on") };
      ResultSet resultSet = new ResultSet();
      resultSet.queryName = "vms";
      resultSet.totalMatchedObjectCount = 1;
      resultSet.items = new ResultItem[] { item };
      return resultSet;
   }

   @Test
   public void requestToStringShowsEveryPart() {
      RequestSpec request = new RequestSpec();
      request.querySpec = new QuerySpec[] { newQuery() };
      request.enableProfiling = Boolean.TRUE;
      String text = request.toString();
      // Each fragment only has to appear somewhere in the text, and the result spec is checked
      // only up to its class name.
      for (String part : new String[] { "name=vms", "targetType=HostSystem", "type: VirtualMachine",
            "relation: runsOn", "[name, powerState]", "propertyName: name, parameter: esx-01",
            "resultSpec=com.vmware.vise.data.query.ResultSpec", "LOCAL_SCOPE=true",
            "enableProfiling=true" }) {
         // Passing the fragment as the message names the missing piece when the check fails.
         assertTrue(part, text.contains(part));
      }
   }

   @Test
   public void cloneIsDeepWhileCopyConstructorShares() throws CloneNotSupportedException {
      QuerySpec query = newQuery();
      QuerySpec clone = query.clone();
      assertEquals(query.name, clone.name);
      assertEquals(query.resourceSpec, clone.resourceSpec);
      assertEquals(query.resultSpec, clone.resultSpec);
      assertEquals(query.options, clone.options);
      // Each assertNotSame proves that clone copies the graph down to the arrays and parameter
      // objects, not just the top level.
      assertNotSame(query.resourceSpec, clone.resourceSpec);
      assertNotSame(query.resourceSpec.constraint, clone.resourceSpec.constraint);
      assertNotSame(query.resultSpec, clone.resultSpec);
      assertNotSame(query.options, clone.options);
      PropertySpec original = query.resourceSpec.propertySpecs[0];
      PropertySpec copied = clone.resourceSpec.propertySpecs[0];
      assertNotSame(query.resourceSpec.propertySpecs, clone.resourceSpec.propertySpecs);
      assertNotSame(original.propertyNames, copied.propertyNames);
      assertNotSame(original.parameters[0], copied.parameters[0]);

      // The copy constructor copies references instead, so its nested specs and options map are
      // the original instances. An edit made through one query shows through the other.
      QuerySpec shared = new QuerySpec(query);
      assertSame(query.resourceSpec, shared.resourceSpec);
      assertSame(query.resultSpec, shared.resultSpec);
      assertSame(query.options, shared.options);
   }

   @Test
   public void resultsCompareByTheirFields() {
      Response first = new Response();
      first.resultSet = new ResultSet[] { resultSet() };
      Response second = new Response();
      second.resultSet = new ResultSet[] { resultSet() };
      assertEquals(first, second);
      assertEquals(first.hashCode(), second.hashCode());

      // Only second changes, because each call to resultSet() built separate instances.
      second.resultSet[0].items[0].currentGenerations[0].value = 4L;
      assertNotEquals(first, second);
      first.resultSet[0].facets = new FacetInfo[] { new FacetInfo() };
      // Copying first's result set into second restores equality, including the newly added
      // facets; the copy constructor shares the items and facets arrays rather than copying them.
      second.resultSet[0] = new ResultSet(first.resultSet[0]);
      assertEquals(first, second);
      assertSame(first.resultSet[0].items, second.resultSet[0].items);
      assertSame(first.resultSet[0].facets, second.resultSet[0].facets);

      ResultItem item = first.resultSet[0].items[0];
      ResultItem other = new ResultItem();
      other.resourceObject = item.resourceObject;
      other.currentGenerations = item.currentGenerations;
      // The same property values in reverse order; unlike PropertySpec names, order counts for
      // ResultItem equality.
      other.properties = new PropertyValue[] { item.properties[1], item.properties[0] };
      assertNotEquals(item, other);
      PropertyValue withResource = value("name", "web");
      withResource.resourceObject = "vm-1";
      // resourceObject takes part in PropertyValue equality, so setting it alone makes the two
      // values differ.
      assertNotEquals(item.properties[0], withResource);

      FacetInfo facet = new FacetInfo();
      facet.propSpec = newQuery().resourceSpec.propertySpecs[0];
      FacetInfo sameFacet = new FacetInfo();
      // Two calls to newQuery give distinct but equal property specs, so the facets compare equal
      // by content.
      sameFacet.propSpec = newQuery().resourceSpec.propertySpecs[0];
      assertEquals(facet, sameFacet);
      assertEquals(facet.hashCode(), sameFacet.hashCode());
      // sameFacet's propSpec is its own instance, so this edit leaves facet unchanged.
      sameFacet.propSpec.type = "HostSystem";
      assertFalse(facet.equals(sameFacet));
   }

   @Test
   public void propertyValueToStringExpandsObjectArrays() {
      // An Object[] value prints as its elements in brackets, and a null value prints as the word
      // null.
      assertEquals("tags=[a, b]", value("tags", new Object[] { "a", "b" }).toString());
      assertEquals("name=null", value("name", null).toString());
   }
}
