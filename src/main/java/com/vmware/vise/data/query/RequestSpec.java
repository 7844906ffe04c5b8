package com.vmware.vise.data.query;

import com.vmware.vise.core.model.data;
import com.vmware.vise.core.model.optional;

import java.util.Arrays;

@data
public class RequestSpec {
   
   /**
    * Array of {@link QuerySpec}s which will be executed
    */
   public QuerySpec[] querySpec;
   
   /**
    * Whether to enable profiling.
    */
   @optional
   public Boolean enableProfiling;

   /**
    * Arrays.toString prints each QuerySpec through its own toString and prints null for a null
    * array.
    */
   @Override
   public String toString() {
      return "RequestSpec [\n\t querySpec=" + Arrays.toString(querySpec) + ",\n\t  enableProfiling=" + enableProfiling + "\n]";
   }
}
