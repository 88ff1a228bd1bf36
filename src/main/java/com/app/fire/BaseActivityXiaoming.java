package com.app.fire;

/**
 * The account screens that colour their status bar (each does so itself, after setContentView).
 */
public class BaseActivityXiaoming extends BaseActivityXiaomingWithout {
}
