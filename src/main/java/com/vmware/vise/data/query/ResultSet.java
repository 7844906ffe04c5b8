package com.vmware.vise.data.query;

import com.vmware.vise.core.model.data;
import com.vmware.vise.core.model.optional;
import com.vmware.vise.util.ObjectUtil;

import java.util.Arrays;

@data(base = "Object")
public class ResultSet {
   /**
    * Non-null by default, so a result set is not left without a name unless one is set to null.
    */
   @optional
   public String queryName = "";
   /**
    * Number of objects in the view which are matching the current query without
    * accounting to the property filter spec. If filter is not applied and the
    * GUID filter is not defined, the total match for each view is the total
    * number of objects loaded on the {@link com.vmware.vise.vim.data.View}.
    * <p>If the requested resource is not a view this field is null
    */
   @optional
   public Integer totalMatchedObjectCount;

   /**
    * Results depending on the {@link ResultSpec} defined in the filter
    * request.
    */
   public ResultItem[] items;

   /**
    * Facet Info for each facet of the ResultSet. The first level of propSpec
    * is the root type of the query created on the server.
    */
   public FacetInfo[] facets;

   /**
    * Exception that would have occurred if something went wrong with the requested
    * query. Null if no error occurred.
    */
   public Exception error;

   public ResultSet() {}

   /**
    * Shares items, facets and error with the original; the arrays are not copied.
    */
   public ResultSet(ResultSet original) {
      this.queryName = original.queryName;
      this.totalMatchedObjectCount = original.totalMatchedObjectCount;
      this.items = original.items;
      this.facets = original.facets;
      this.error = original.error;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      }
      if (!(obj instanceof ResultSet)) {
         return false;
      }
      ResultSet other = (ResultSet) obj;
      // facets takes no part in equality or in the hash, so result sets differing only in facets
      // compare equal. Items compare in array order.
      return ObjectUtil.objectsEqual(this.queryName, other.queryName)
            && ObjectUtil.objectsEqual(this.totalMatchedObjectCount, other.totalMatchedObjectCount)
            && Arrays.equals(this.items, other.items)
            && ObjectUtil.objectsEqual(this.error, other.error);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public int hashCode() {
      int hash = 17;
      hash = 31 * hash + ObjectUtil.getHashCode(this.queryName);
      hash = 31 * hash + ObjectUtil.getHashCode(this.totalMatchedObjectCount);
      hash = 31 * hash + Arrays.hashCode(this.items);
      hash = 31 * hash + ObjectUtil.getHashCode(this.error);

      return hash;
   }
}
