/*
 * Wraps one PropertySpec describing a facet of a result set, and compares and hashes by that spec
 * alone.
 */
package com.vmware.vise.data.query;

import com.vmware.vise.core.model.data;
import com.vmware.vise.data.PropertySpec;
import com.vmware.vise.util.ObjectUtil;

@data(base = "Object")
public class FacetInfo {

   public PropertySpec propSpec;

   @Override
   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      }
      if (!(obj instanceof FacetInfo)) {
         return false;
      }
      FacetInfo other = (FacetInfo) obj;
      return ObjectUtil.objectsEqual(this.propSpec, other.propSpec);
   }

   @Override
   public int hashCode() {
      // Seeds 7, then takes one mix step with 31 over the same field equals compares.
      int hash = 7;
      hash = 31 * hash + ObjectUtil.getHashCode(this.propSpec);

      return hash;
   }

}
