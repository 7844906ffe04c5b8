package com.vmware.vise.data.query;

import com.vmware.vise.core.model.data;
import com.vmware.vise.core.model.optional;
import com.vmware.vise.util.ObjectUtil;

import java.util.Arrays;
import java.util.Map;

@data
public class Response {

   /**
    * Array of {@link ResultSet}s. One for each {@link QuerySpec} of the
    * {@link RequestSpec}
    */
   public ResultSet[] resultSet;

   /**
    * Map where the key is query description and the value is corresponding query
    * execution time. Included only if request was received with
    * enabled profiling.
    */
   @optional
   public Map<String, Long> executionTimeByDescription;

   /**
    * {@inheritDoc}
    */
   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      }
      if (!(other instanceof Response)) {
         return false;
      }
      Response that = (Response) other;
      // Result sets are compared in array order, so the same sets in a different order make two
      // responses unequal.
      return Arrays.equals(this.resultSet, that.resultSet)
            && ObjectUtil.objectsEqual(this.executionTimeByDescription, that.executionTimeByDescription);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public int hashCode() {
      int result = 19;
      result = 31 * result + Arrays.hashCode(this.resultSet);
      result = 31 * result + ObjectUtil.getHashCode(this.executionTimeByDescription);
      return result;
   }
}
