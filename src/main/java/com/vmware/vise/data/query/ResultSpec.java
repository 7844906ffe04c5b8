package com.vmware.vise.data.query;

import com.vmware.vise.core.model.data;
import com.vmware.vise.core.model.optional;
import com.vmware.vise.util.ObjectUtil;

@data(base = "Object")
public class ResultSpec implements Cloneable {

   /**
    * Access to a number of the first results in the original result hierarchy.
    */
   @optional
   public Integer maxResultCount;
   
   /**
    * The starting point for the retrieved set of data to be returned.
    * 0 is the index of the first item of the data set.
    */
   @optional
   public Integer offset;

   @Override
   public ResultSpec clone() throws CloneNotSupportedException {
      // Both fields are immutable Integers, so sharing them gives an independent copy.
      ResultSpec copy = (ResultSpec) super.clone();
      copy.maxResultCount = this.maxResultCount;
      copy.offset = this.offset;
      return copy;
   }

   @Override
   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      }
      if (!(obj instanceof ResultSpec)) {
         return false;
      }

      ResultSpec that = (ResultSpec) obj;
      // A null limit or offset matches only another null, as far as ObjectUtil.objectsEqual treats
      // nulls alike.
      return ObjectUtil.objectsEqual(this.maxResultCount, that.maxResultCount)
            && ObjectUtil.objectsEqual(this.offset, that.offset);
   }

   @Override
   public int hashCode() {
      int result = 17;
      // Same fields as equals, so equal specs hash alike.
      result = 31 * result + ObjectUtil.getHashCode(maxResultCount);
      result = 31 * result + ObjectUtil.getHashCode(offset);
      return result;
   }
}
