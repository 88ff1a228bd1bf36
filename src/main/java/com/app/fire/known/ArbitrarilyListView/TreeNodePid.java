/*
 * Field-only marker readable by reflection at runtime; both file beans tag parentId with it.
 */
package com.app.fire.known.ArbitrarilyListView;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface TreeNodePid {
}
