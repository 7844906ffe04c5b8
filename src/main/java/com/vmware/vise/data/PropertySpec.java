package com.vmware.vise.data;

import com.vmware.vise.core.model.data;
import com.vmware.vise.core.model.optional;
import com.vmware.vise.util.ArrayUtil;
import com.vmware.vise.util.ObjectUtil;

import java.util.Arrays;

@data(base = "Object")
public class PropertySpec implements Cloneable {
   
   /**
    * Resource type of objects on which the current PropertySpec
    * must be applied. By default, the PropertySpec is applied on all resources.
    */
   @optional
   public String type;

   /**
    * The name of the  relation (such as contains, runs) for the 
    * incoming relation. By default, all relations will be included. 
    * For example, for the "runsOn" relation, the caller is a guest VM 
    * that runs on a host, while the callee is host on which the VM runs.
    */
   @optional
   public String relation;

   /**
    * List of the report property specs that must be used. 
    * Each spec contains a set of the resource properties that must be 
    * returned for a resource type. If the specified properties are not 
    * in hierarchy, all the properties specified for one  resource type 
    * will be returned. 
    */
   public String[] propertyNames;
   
   /**
    * List of the  parameter specs to be applied for resource 
    * property, on which a scoping relation  is set.
    */
   @optional
   public ParameterSpec[] parameters;

   @Override
   public String toString() {
      return "[type: " + type
            + ", relation: " + relation
            + ", propertyNames: " + Arrays.toString(propertyNames)
            + ", parameters: " + Arrays.toString(parameters)
            + "]";
   }

   @Override
   public PropertySpec clone() throws CloneNotSupportedException {
      PropertySpec copy = (PropertySpec) super.clone();
      copy.type = type;
      copy.relation = relation;
      // A new array keeps element changes in one copy out of the other. The String elements
      // themselves are shared, and a null array stays null.
      if (propertyNames != null) {
         copy.propertyNames = new String[propertyNames.length];
         for (int i = 0; i < propertyNames.length; i++) {
            copy.propertyNames[i] = propertyNames[i];
         }
      }
      // Each ParameterSpec is cloned in turn, so every element must be non-null or clone throws
      // NullPointerException.
      if (parameters != null) {
         copy.parameters = new ParameterSpec[parameters.length];
         for (int i = 0; i < parameters.length; i++) {
            copy.parameters[i] = parameters[i].clone();
         }
      }
      return copy;
   }

   @Override
   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      }
      if (!(obj instanceof PropertySpec)) {
         return false;
      }

      PropertySpec that = (PropertySpec) obj;
      // Both relations are normalized, so a null relation and an empty one compare equal. hashCode
      // normalizes the same way to stay consistent with this.
      return ObjectUtil.objectsEqual(this.type, that.type)
            && ObjectUtil.objectsEqual(normalizeRelation(this.relation), normalizeRelation(that.relation))
            && ArrayUtil.areEquivalent(this.propertyNames, that.propertyNames)
            && ArrayUtil.areEquivalent(this.parameters, that.parameters);
   }

   @Override
   public int hashCode() {
      int result = 17;
      result = 31 * result + ObjectUtil.getHashCode(type);
      result = 31 * result + ObjectUtil.getHashCode(normalizeRelation(relation));
      // Hashed as sets, the way equals compares them: order and duplicates are ignored, and a
      // null array hashes as an empty set, 0.
      result = 31 * result + ArrayUtil.toSet(propertyNames).hashCode();
      result = 31 * result + ArrayUtil.toSet(parameters).hashCode();
      return result;
   }

   /**
    * Treats an empty relation the same as no relation.
    */
   private static String normalizeRelation(String relation) {
      // The literal comes first so a null relation is passed through instead of throwing.
      if ("".equals(relation)) {
         return null;
      }
      return relation;
   }
}
