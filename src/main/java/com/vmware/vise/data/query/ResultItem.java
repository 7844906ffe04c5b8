/*
 * A resource item that also carries the PropertyValue array read for that resource.
 */
package com.vmware.vise.data.query;

import com.vmware.vise.core.model.data;

import java.util.Arrays;

@data(base = "Object")
public class ResultItem extends ResourceItem {

   /**
    * Array of {@link PropertyValue}s.
    */
   public PropertyValue[] properties;

   /**
    * {@inheritDoc}
    */
   @Override
   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      }
      if (!(obj instanceof ResultItem)) {
         return false;
      }
      ResultItem other = (ResultItem) obj;
      // Arrays.equals needs the same properties in the same order; super then compares the
      // resource object and generations.
      return Arrays.equals(properties, other.properties)
            && super.equals(other);
   }

   /**
    * Returns the array of {@link PropertyValue}s.
    *
    * @return the properties
    */
   public PropertyValue[] getProperties() {
      return properties;
   }

   public Object getResourceObject() {
      return resourceObject;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public int hashCode() {
      // Builds on the inherited hash and adds the properties array hash, so reordering the
      // properties changes the hash.
      int hash = super.hashCode();
      hash = 31 * hash + Arrays.hashCode(properties);
      return hash;
   }
}
