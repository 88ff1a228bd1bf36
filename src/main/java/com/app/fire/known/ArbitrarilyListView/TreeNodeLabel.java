/*
 * Runtime-retained field marker; FileBean and FileBean2 put it on name, the entry's label.
 */
package com.app.fire.known.ArbitrarilyListView;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface TreeNodeLabel {

}
