/*
 * Response envelope carrying the HelpSettingModel bundle as its data.
 */
package com.app.fire.person.model;

/**
 * 一键求助设置
 */

public class HelpRespModel extends BaseModel {
    public HelpSettingModel data;
}
