package com.app.fire.person.model;

/**
 * 下级
 */

public class XiaJiModel {

}
