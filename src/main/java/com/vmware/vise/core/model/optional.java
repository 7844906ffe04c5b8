package com.vmware.vise.core.model;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Annotation to use for optional attributes in data classes.
 * If the property annotated with this annotation must be set
 * to a different value than the default one, the setter must 
 * be created.
 */
@Documented
@Target( { ElementType.FIELD, ElementType.PARAMETER })
public @interface optional {

}
