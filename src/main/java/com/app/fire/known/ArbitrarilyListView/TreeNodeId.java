/*
 * Field-only marker kept at runtime so reflection sees it; FileBean and FileBean2 tag _id.
 */
package com.app.fire.known.ArbitrarilyListView;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface TreeNodeId {
}
