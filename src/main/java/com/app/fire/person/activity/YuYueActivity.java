/*
 * Declares an empty class with no fields, methods or declared superclass.
 */
package com.app.fire.person.activity;

public class YuYueActivity {
}
