package com.vmware.vise.data.query;

import com.vmware.vise.core.model.data;
import com.vmware.vise.core.model.optional;
import com.vmware.vise.data.ResourceSpec;

import java.util.HashMap;
import java.util.Map;

@data(base = "Object")
public class QuerySpec implements Cloneable {
   
   /**
    * A unique query name is used to identify a query from a batched request, so that
    * queries in the response can be matched with the received query. Two queries within a
    * batched request cannot have the same name.
    */
   @optional
   public String name;

   public ResourceSpec resourceSpec;

   /**
    * The results specification that must to be applied on the query
    * results. If this filter is not defined, then the system
    * default specification will be applied. By default, 
    * no sorting or limitation will be applied.
    */
   @optional
   public ResultSpec resultSpec;
   
   /**
    * Options for the execution of the query.
    */
   @optional
   public Map<String, Object> options;
   
   public QuerySpec(){}
   
   /**
    * Shallow copy of the given query spec.
    */
   public QuerySpec (QuerySpec original) {
      name = original.name;
      resourceSpec = original.resourceSpec;
      resultSpec = original.resultSpec;
      options = original.options;
   }
   
   @Override
   public QuerySpec clone() throws CloneNotSupportedException {
      // Unlike the copy constructor, clone duplicates resourceSpec, resultSpec and the options
      // map. Option values themselves are still shared.
      QuerySpec copy = (QuerySpec) super.clone();
      copy.name = name;
      if (resourceSpec != null) {
         copy.resourceSpec = resourceSpec.clone();
      }
      if (resultSpec != null) {
         copy.resultSpec = resultSpec.clone();
      }
      if (options != null) {
         copy.options = new HashMap<String, Object>(options);
      }
      
      return copy;
   }
   
   @Override
   public String toString() {
      return "QuerySpec [\n\t name=" + name + ",\n\t resourceSpec=" + resourceSpec + ",\n\t resultSpec="
            + resultSpec + ",\n\t  options=" + options + "\n]";
   }
}
