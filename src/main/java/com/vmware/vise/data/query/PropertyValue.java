/*
 * A resource item carrying one named property value; equality and hashing add the name and value
 * to the inherited resource object and generation fields.
 */
package com.vmware.vise.data.query;

import com.vmware.vise.core.model.data;
import com.vmware.vise.util.ObjectUtil;

import java.util.Arrays;

@data(base = "Object")
public class PropertyValue extends ResourceItem {

   /**
    * Property value of resource item.
    */
   public Object value;

   /**
    * Property name of resource item.
    */
   public String propertyName;

   @Override
   public String toString() {
      String valueAsStr;
      // Object arrays print element by element, so a propertyName of tags with the value {"a",
      // "b"} prints tags=[a, b]; any other value, null included, goes through String.valueOf.
      if (value instanceof Object[]) {
         valueAsStr = Arrays.toString((Object[]) value);
      } else {
         valueAsStr = String.valueOf(value);
      }
      return new StringBuilder()
            .append(propertyName).append('=').append(valueAsStr).toString();
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      }
      if (!(obj instanceof PropertyValue)) {
         return false;
      }
      PropertyValue other = (PropertyValue) obj;

      // super.equals adds the inherited resource object and generations, so two values with the
      // same name and value on different resources are not equal.
      return ObjectUtil.objectsEqual(this.value, other.value)
            && ObjectUtil.objectsEqual(this.propertyName, other.propertyName)
            && super.equals(other);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public int hashCode() {
      // Starts from the inherited hash, so the fields that equals checks through super also feed
      // the hash.
      int hash = super.hashCode();
      hash = 31 * hash + ObjectUtil.getHashCode(this.value);
      hash = 31 * hash + ObjectUtil.getHashCode(this.propertyName);

      return hash;
   }

   /**
    * Returns the property value
    *
    * @return the value
    */
   public Object getValue() {
      return value;
   }

   /**
    * Returns the property name
    *
    * @return the property name
    */
   public String getPropertyName() {
      return propertyName;
   }

}
