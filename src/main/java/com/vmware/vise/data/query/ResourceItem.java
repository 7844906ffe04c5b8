/*
 * Base result entry pairing a model object with its deprecated generation numbers, compared and
 * hashed by both.
 */
package com.vmware.vise.data.query;

import com.vmware.vise.core.model.IdentifiableGenerationNumber;
import com.vmware.vise.core.model.data;
import com.vmware.vise.util.ObjectUtil;

import java.util.Arrays;

@data(base = "Object")
public class ResourceItem {

   /**
    * Model object.
    */
   public Object resourceObject;

   /**
    * Associated identifiable cache objects and their generation
    * numbers.
    */
   @Deprecated
   public IdentifiableGenerationNumber[] currentGenerations;

   /**
    * {@inheritDoc}
    */
   @Override
   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      }
      if (!(obj instanceof ResourceItem)) {
         return false;
      }
      ResourceItem other = (ResourceItem) obj;
      // Arrays.equals compares the generations element by element through
      // IdentifiableGenerationNumber.equals and treats two null arrays as equal.
      return ObjectUtil.objectsEqual(this.resourceObject, other.resourceObject)
            && Arrays.equals(this.currentGenerations, other.currentGenerations);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public int hashCode() {
      // Seeds 11, then takes two mix steps with 31; Arrays.hashCode gives 0 for a null array and
      // otherwise combines each element's hashCode.
      int hash = 11;
      hash = 31 * hash + ObjectUtil.getHashCode(this.resourceObject);
      hash = 31 * hash + Arrays.hashCode(this.currentGenerations);
      return hash;
   }

}
