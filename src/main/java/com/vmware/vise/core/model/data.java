package com.vmware.vise.core.model;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Annotation to use for JSON serializable data classes
 *
 * <pre>@Documented
 * @Target(ElementType.TYPE)
 * </pre>
 */
@Documented
@Target(ElementType.TYPE)
public @interface data {

   /**
    * @return the type name to use for the generated JSON. Default is class
    * name.
    */
   public String name() default "";

   /**
    * @return the class to use as base class of the current one.
    * If this attribute is not set, the current class will not
    * inherit anything in the server model (it'll be a class extending Object).
    * For the Constraint class, the value of base attribute must be Object.
    * For the Constraint subclasses, the value for this attribute must be Constraint.
    * For the PropertySpec subclasses, the value for this attribute must be PropertySpec.
    * For the ResourceSpec, or its subclasses, the value must be ResourceSpec.
    */
   public String base() default "";

   /**
    * @return boolean value indicating whether the attributes from the server
    * class should be included in the generated creator/deserializer code.
    * The default value of the bindable attribute is "true".
    */
   public boolean bindable() default true;

   /**
    * @return the type name of the results that will be returned by using the
    * current Constraint or PropertySpec. This attribute allows composing a JSON
    * data model with relation to the server data model. This attribute needs to
    * be used in addition to the "name" attribute of this annotation. By default,
    * the value of this attribute is set to "".
    * This attribute is useful if the server provides abstract models of data
    * returned by the data source service. If we have a single data provider that
    * returns multiple different results, e.g. a DetailsProp result as well as an OptionProp
    * result, these can be mapped to different Constraints/JS PropertySpec files, and all
    * the data can be fetched by the same JS method.
    */
   public String alias() default "";
}
