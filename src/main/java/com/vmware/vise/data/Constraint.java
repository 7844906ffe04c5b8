/*
 * Query constraint holding only a target type, with copying, equality and hashing all based on
 * that one field.
 */
package com.vmware.vise.data;

import com.vmware.vise.core.model.data;
import com.vmware.vise.core.model.optional;
import com.vmware.vise.util.ObjectUtil;

@data(base = "Object")
public class Constraint implements Cloneable {
   
   /**
    * Type of (or a property path to) (a set of) objects this constraint applies to.
    */
   @optional
   public String targetType;
   
   @Override
   public Constraint clone() throws CloneNotSupportedException
   {
      // Object.clone already copies the fields; targetType is an immutable String, so the copy can
      // share it.
      Constraint copy = (Constraint) super.clone();
      copy.targetType = targetType;
      return copy;
   }

   @Override
   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (obj == null || obj.getClass() != getClass()) {
         return false;
      }

      Constraint that = (Constraint) obj;
      return ObjectUtil.objectsEqual(targetType, that.targetType);
   }

   @Override
   public int hashCode() {
      // Seeds 17 and mixes in the one field with 31, the same field equals compares, so equal
      // constraints hash alike.
      int result = 17;
      result = 31 * result + ObjectUtil.getHashCode(targetType);
      return result;
   }

   @Override
   public String toString() {
      return "Constraint [targetType=" + targetType + "]";
   }

}
