package com.vmware.vise.data;

import com.vmware.vise.core.model.data;
import com.vmware.vise.util.ArrayUtil;
import com.vmware.vise.util.ObjectUtil;

import java.util.Arrays;

@data(base = "Object")
public class ResourceSpec implements Cloneable {
   
   /*
    * The {@link Constraint} that will be applied to the top-level objects
    * for which the traversal is run.
    * 
    * For example, if the PropertySpec from propertySpecs has been applied for a relation, e.g., "runs",
    * and we want to select only the objects that run a certain OS, this claim can be expressed in
    * the constraint. If the Constraint for this type is not defined, then the system will select
    * all of them according to the PropertySpec.
    */
   public Constraint constraint;
   
   /**
    * List of the PropertySpec that must be applied when traversing
    * the relation graph.
    */
   public PropertySpec[] propertySpecs;

   @Override
   public ResourceSpec clone() throws CloneNotSupportedException {
      ResourceSpec copy = (ResourceSpec) super.clone();
      // The constraint is cloned only when present; a null constraint stays null in the copy.
      if (this.constraint != null) {
         copy.constraint = this.constraint.clone();
      }
      if (propertySpecs != null) {
         copy.propertySpecs = new PropertySpec[propertySpecs.length];
         // Each PropertySpec is cloned, so elements must be non-null. The copy gets its own array
         // and specs, and edits to it leave the original intact.
         for (int i = 0; i < propertySpecs.length; i++) {
            copy.propertySpecs[i] = propertySpecs[i].clone();
         }
      }
      return copy;
   }
   
   @Override
   public boolean equals(Object obj)
   {
      if (obj == this)
      {
         return true;
      }
      if (!(obj instanceof ResourceSpec))
      {
         return false;
      }

      ResourceSpec that = (ResourceSpec) obj;
      return ObjectUtil.objectsEqual(this.constraint, that.constraint) 
         && ArrayUtil.areEquivalent(this.propertySpecs, that.propertySpecs);
   }
   
   @Override
   public int hashCode()
   {
      int result = 17;
      // Uses the same fields as equals, so equal specs hash alike; propertySpecs hash as a set.
      result = 31 * result + ObjectUtil.getHashCode(constraint);
      result = 31 * result + ArrayUtil.toSet(propertySpecs).hashCode();
      return result;
   }
   
   @Override
   public String toString() {
      // Each PropertySpec is printed through its own toString, inside a multi-line layout.
      return "ResourceSpec [\n\t constraint=" + constraint + ",\n\t propertySpecs="
            + Arrays.toString(propertySpecs) + "\n]";
   }
}
