/*
 * Gathers the backend request URLs as public static String constants, each made by appending a
 * path to HOST. Every value is a compile-time constant expression, so Java copies it into the
 * classes that read it, and a change to HOST or a path only reaches code recompiled against this
 * class. Paths fall under prefixes such as /api/index, /api/userSet, /api/myNew, /api/myNew2,
 * /api/myNew3, /api/news and /open, and some constants share one full URL.
 */
package com.app.fire;

/**
 * 应用中需要后台参与的请求
 */
public class UrlConstant {
    /**
     * 请求前缀
     */
    public static final String HOST = "https://fire-service.example";

    /**
     * 首页数据请求
     */
    public static final String HOME_URL = HOST + "/api/index/getIndexInfo.htm";

    /**
     * Sits under /api/myNew3, not /api/index like its neighbours; like every constant here it is a
     * bare URL with no query string attached.
     */
    public static final String IS_UPDATE = HOST + "/api/myNew3/appVersionUpdate.htm";

    /**
     * 更多文章请求
     */
    public static final String MORE_ARTICLE = HOST + "/api/index/loadArticleList.htm";
    /**
     * 年历宣传文章内跳转
     */
    public static final String CAROUSE_DETAIL_URL = HOST + "/open/ylarticle.htm";
    /**
     * 短信
     */
    public static final String SMS_URL = HOST + "/api/index/clickSetButton.htm";
    /**
     * 首页最新信息通知等
     */
    public static final String ALL_NOTICE = HOST + "/api/index/getAllNotice.htm";

    /**
     * 快拍个人信息
     */
    public static final String PERSON_MSG = HOST + "/api/user/getUserDetail.htm";

    /**
     * 快拍添加联系人
     */
    public static final String ADD_CONTACTS = HOST + "/api/userSet/saveUserContacts.htm";
    /**
     * 快拍编辑联系人
     */
    public static final String EDIT_CONTACTS = HOST + "/api/userSet/editUserContacts.htm";
    /**
     * 快拍删除联系人
     */
    public static final String DEL_CONTACTS = HOST + "/api/userSet/deleteUserContact.htm";
    /**
     * 快拍设置
     */
    public static final String DEFAULT_MUBAN = HOST + "/api/userSet/editTemplet.htm";
    /**
     * 快拍省市级请求
     */
    public static final String PROVINCE_GET = HOST + "/api/userSnap/getSnapArea.htm";
    /**
     * 快拍上传
     */
    public static final String POST_KUAIPAI = HOST + "/api/userSnap/saveSnap.htm";
    /**
     * 图片上传
     */
    public static final String POST_PHOTOS = HOST + "/upload.htm";
    /**
     * 欢迎页
     */
    public static final String WELCOME = HOST + "/api/myNew/getWelcome.htm";
    /**
     * 首页市级公司
     */
    public static final String GET_WgCopera = HOST + "/api/myNew/getWgCopera.htm";
    /**
     * 市级公司详情
     */
    public static final String GET_WgCoperaDetail = HOST + "/api/myNew/getWgCopDetail.htm";
    /**
     * 申请调度
     */
    public static final String PUSH_JQ = HOST + "/api/myNew2/publishJq.htm";

    /**
     * Ends in getCarFen.htm; GET_CARFE further down is a separate constant ending in
     * getwCarFe.htm, so the two are not interchangeable.
     */
    public static final String GetCarFen = HOST + "/api/myNew2/getCarFen.htm";

    /**
     * 获取公司
     */
    public static final String GET_COMPANY = HOST + "/api/myNew/getCopAndPartById.htm";
    /**
     * 获取分类
     */
    public static final String TYPE_ORG_NUM = HOST + "/api/myNew2/typeOrgNUM.htm";
    /**
     * 获取分类车数量
     */
    public static final String GET_TYPE_CAR_ORG = HOST + "/api/myNew3/typeOrgNUM2.htm";
    /**
     * 获取分类组织
     */
    public static final String GET_TYPE_ORG_CAR = HOST + "/api/myNew3/getOrgCarByName.htm";
    /**
     * 获取车的详情
     */
    public static final String GET_CarById = HOST + "/api/myNew2/getOrgAllCarById.htm";
    /**
     * 获取当前的调度
     */
    public static final String GET_IngAlarm = HOST + "/api/myNew2/getIngAlarm.htm";
    /**
     * 获取消息推送的数据
     */
    public static final String GET_AlarmById = HOST + "/api/myNew2/getIngAlarmByid.htm";
    /**
     *通过条件查找公司
     */
    public static final String SEARCH_COMPANY = HOST + "/api/myNew/getCopListByCodition.htm";
    /**
     *巡更
     */
    public static final String GET_XUN = HOST + "/api/myNew3/xungen.htm";

    public static final String JQZengY = HOST + "/api/myNew2/jqzengy.htm";
    /**
     *获取分车
     */
    public static final String GET_CARBYORGID = HOST + "/api/myNew2/getCarByAlarmAndOrgId.htm";

    /**
     * Requests getallalarms.htm, a route apart from GET_IngAlarm, GET_AlarmById and GET_EndAlarm,
     * though all four sit under /api/myNew2.
     */
    public static final String GET_DIAODU = HOST + "/api/myNew2/getallalarms.htm";
    /**
     * 通过安破id 找详情
     */
    public static final String GET_XUN_DETAILS = HOST + "/api/myNew3/xgPaBycopId.htm";
    /**
     * 战区
     */
    public static final String GET_ZHANQU = HOST + "/api/myNew/zhanquWG.htm";
    /**
     * 战区列表
     */
    public static final String GET_ZHANQULIST = HOST + "/api/myNew/zhanquWG.htm";

    /**
     * Points to /api/myNew/zhibanByName.htm, while GETZHIBAN at the end targets
     * /api/myNew3/getzhiban.htm; the similar names select different routes.
     */
    public static final String GET_ZHIBAN = HOST + "/api/myNew/zhibanByName.htm";
    /**
     * 同步定位
     */
    public static final String GET_COMPANY_RADIUS = HOST + "/api/myNew3/synbandw.htm";
    /**
     * 获取体验用户密码
     */
    public static final String Post_BDTEL = HOST + "/api/myNew/postBDtel.htm";
    /**
     *调动队伍
     */
    public static final String GET_ZBByzdType = HOST + "/api/myNew2/zbByzdType.htm";
    /**
     *消防物资
     */
    public static final String GET_FLWX = HOST + "/api/myNew/getFlws.htm";
    /**
    *第三方微站
    */
    public static final String GET_FHWG = HOST + "/api/myNew/getWgOrg.htm";
    /**
     *现在组织的所有下属组织
     */
    public static final String GET_ALLORG = HOST + "/api/myNew2/getAllOrgList.htm";
    /**
     * 结束战斗
     */
    public static final String End_ZhanDou = HOST + "/api/myNew2/jkendBat.htm";

    /**
     * Ends in getwCarFe.htm, unlike GetCarFen's getCarFen.htm, though both are under /api/myNew2.
     */
    public static final String GET_CARFE = HOST + "/api/myNew2/getwCarFe.htm";

    /**
     * Java names are case-sensitive, so this and GET_ALL_ORG_BYID below are two constants with
     * different paths, getOrgCarById.htm and getAllCarByOrgId.htm.
     */
    public static final String GET_ALL_ORG_ByID = HOST + "/api/myNew2/getOrgCarById.htm";

    /**
     * A separate route from GET_ALLORG, which ends in getAllOrgList.htm instead of getAllOrg.htm.
     */
    public static final String GET_ALL_ORG = HOST + "/api/myNew2/getAllOrg.htm";

    /**
     * Differs from GET_ALL_ORG_ByID only in the case of its name yet resolves to another path, so
     * picking the other spelling still compiles but calls a different endpoint.
     */
    public static final String GET_ALL_ORG_BYID = HOST + "/api/myNew2/getAllCarByOrgId.htm";

    /**
     * Completes the alarm group under /api/myNew2 with its own getEndAlarm.htm route.
     */
    public static final String GET_EndAlarm = HOST + "/api/myNew2/getEndAlarm.htm";

    /**
     * The segment searchPeopel.htm is sent exactly as written, so renaming the constant changes
     * nothing on the wire but editing the string changes the request.
     */
    public static final String SEARCH_PHONE = HOST + "/api/myNew/searchPeopel.htm";

    /**
     * This and USER_COLLECTED are the only constants under /api/collect.
     */
    public static final String USER_COLLECT = HOST + "/api/collect/saveCollect.htm";

    public static final String USER_COLLECTED = HOST + "/api/collect/checkArticleList.htm";

    /**
     * Holds the same full URL as YHKP near the end; they are independent constants, so editing one
     * path leaves the other unchanged.
     */
    public static final String GET_YING = HOST + "/api/myNew3/yhkp.htm";

    /**
     * Ends in doDistributed.htm, one letter longer than TIJIAO's doDistribute.htm; the two strings
     * reach different routes.
     */
    public static final String DO_DISTRIBUTRD = HOST + "/api/myNew/doDistributed.htm";
    /**
     * 智能提醒-无线锁定器人员信息
     */
    public static final String GET_WORKER = HOST + "/api/myNew/workDistribute.htm";

    /**
     * Requests listwork.htm, whereas DISTRIBUTED_LIST uses listDistributed.htm under the same
     * /api/myNew prefix.
     */
    public static final String GET_WORK_LIST = HOST + "/api/myNew/listwork.htm";

    /**
     * Uses shuiSZ.htm, distinct from shuiyuan.htm in SEARCH_TY_WATER and shuiyuanone.htm in
     * SEARCHID_WATER.
     */
    public static final String SEARCH_WATER = HOST + "/api/myNew/shuiSZ.htm";

    public static final String SAVE_WGCHECK = HOST + "/api/myNew/saveWgCheck.htm";
    /**
     * 水源查询
     */
    public static final String SEARCH_TY_WATER = HOST + "/api/myNew/shuiyuan.htm";
    /**
     * 水源查询id
     */
    public static final String SEARCHID_WATER = HOST + "/api/myNew/shuiyuanone.htm";

    public static final String SEARCH_YUAN = HOST + "/api/myNew/getCopYuan.htm";

    /**
     * Paired by name with POST_SHENPI, but the paths differ: shenpi.htm here, doshenpi.htm there.
     */
    public static final String GET_SHENPI = HOST + "/api/myNew/shenpi.htm";

    public static final String POST_SHENPI = HOST + "/api/myNew/doshenpi.htm";
    /**
     * 智能提醒-无线锁定器审批提交
     */
    public static final String TIJIAO = HOST + "/api/myNew/doDistribute.htm";
    /**
     *广播接口Activity接口申请
     */
    public static final String YIDONGGANGONG_SHENGQING = HOST + "/api/myNew/saveQingjia.htm";
    /**
     * 广播历史接口
     */
    public static final String SHENPI_HISTORY = HOST + "/api/myNew/shenpiList.htm";
    /**
     *广播接口history
     */
    public static final String YIDONGGANGONG_HISTORY = HOST + "/api/myNew/getQingjiaList.htm";
    /**
     * 查看
     */
    public static final String LOOK_WORK = HOST + "/api/myNew/lookOnework.htm"  ;
    /**
     * 查看
     */
    public static final String GET_LOOKSHENPI = HOST + "/api/myNew/lookQingjia.htm";
    /**
     * 电话簿
     */
    public static final String PHONE_BOOK = HOST + "/api/more/phoneBook.htm";
    /**
     * 巡更历史
     */
    public static final String GET_XG_HISTORYLIST = HOST + "/api/myNew3/xgHistoryList.htm";
    /**
     * 验户
     */
    public static final String GET_YIN_HISTORYLIST = HOST + "/api/myNew3/yhHistoryList.htm";
    /**
     * 验户历史
     */
    public static final String GET__HISTORYLIST = HOST + "/api/myNew3/yhHistoryList.htm";
    /**
     * 讲座
     */
    public static final String MY_LECTURE = HOST + "/api/userSet/myLecture.htm";
    /**
     * 信息
     */
    public static final String FLASH_OPEN = HOST + "/api/news/getNewsList.htm";
    /**
     * 信息
     */
    public static final String FLASH_LIGHT = HOST + "/api/news/getNewsList.htm";
    /**
     * 信息资讯  新闻接口
     */
    public static final String FLASH_INFORMATION = HOST + "/api/news/getNewsList.htm";
    /**
     * 验户定位
     */
    public static final String YG_JSP = HOST + "/open/yhJsp.htm";
    /**
     * 巡更定位
     */
    public static final String XG_JSP = HOST + "/open/xgJsp.htm";
    /**
     * 验户/巡更 数量，经纬度
     */
    public static final String YHBYQU = HOST + "/api/myNew3/yhByQu.htm";
    /**
     * 验户数量
     */
    public static final String YIN_BY_TEGION = HOST + "/api/myNew3/yhByQu.htm";
    /**
     *巡更数量
     */
    public static final String XG_BY_TEGION = HOST + "/api/myNew3/xgByRegion.htm";
    /**
     * 巡更生成历史
     */
    public static final String XUNGENG_LIST = HOST + "/api/myNew/checkCoAndPartList.htm";

    /**
     * Shares /api/myNew with GET_WORK_LIST and DO_DISTRIBUTRD but names its own route,
     * listDistributed.htm.
     */
    public static final String DISTRIBUTED_LIST = HOST + "/api/myNew/listDistributed.htm";

    /**
     * Yields HOST plus /api/myNew3/yhkp.htm, the identical URL held by GET_YING.
     */
    public static final String YHKP = HOST + "/api/myNew3/yhkp.htm";

    /**
     * Sits under /api/myNew, unlike YHKP and GETZHIBAN on either side, which use /api/myNew3.
     */
    public static final String TONGJI_TIME = HOST + "/api/myNew/youmengCount.htm";

    /**
     * Last constant; distinct from GET_ZHIBAN, which uses /api/myNew/zhibanByName.htm.
     */
    public static final String GETZHIBAN = HOST + "/api/myNew3/getzhiban.htm";

}
