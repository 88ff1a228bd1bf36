/*
 * Response envelope whose data is a BaseDataModel, the class that holds app_name, download_src and
 * version_number.
 */
package com.app.fire.person.model;

/**
 * 升级的
 */

public class UpgradeRespModel extends BaseModel {

    public BaseDataModel data;

}
