/*
 * Pairs a property name with an arbitrary parameter object, with copying, equality and hashing
 * over both fields.
 */
package com.vmware.vise.data;

import com.vmware.vise.core.model.data;
import com.vmware.vise.util.ObjectUtil;

@data(base = "Object")
public class ParameterSpec implements Cloneable {
   
   public String propertyName;
   
   public Object parameter;

   @Override
   public String toString() {
      return "propertyName: " + propertyName 
            + ", parameter: " + parameter;
   }
   
   @Override
   public ParameterSpec clone() throws CloneNotSupportedException {
      // The copy shares the parameter object with this one; only the spec itself is new.
      ParameterSpec copy = (ParameterSpec) super.clone();
      copy.propertyName = propertyName;
      copy.parameter = parameter;
      return copy;
   }
   
   @Override
   public boolean equals(Object obj)
   {
      if (obj == this)
      {
         return true;
      }
      // instanceof also accepts subclasses, and it returns false for null.
      if (!(obj instanceof ParameterSpec))
      {
         return false;
      }

      ParameterSpec that = (ParameterSpec) obj;
      return ObjectUtil.objectsEqual(this.propertyName, that.propertyName)
         && ObjectUtil.objectsEqual(this.parameter, that.parameter);
   }
   
   @Override
   public int hashCode()
   {
      // Mixes propertyName and then parameter with 31, the two fields equals compares, so equal
      // specs hash alike.
      int result = 17;
      result = 31 * result + ObjectUtil.getHashCode(propertyName);
      result = 31 * result + ObjectUtil.getHashCode(parameter);
      return result;
   }
}
