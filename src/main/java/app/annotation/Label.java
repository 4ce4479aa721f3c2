/*
 * Annotation kept at runtime that carries one string value, readable by reflection.
 */
package app.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Label {

    String value();

}
