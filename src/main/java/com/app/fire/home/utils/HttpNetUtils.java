/*
 * Wraps each server call the app makes in a static method that takes an Activity, a PostParams and
 * a RespListener, builds one Volley request for a fixed endpoint, and puts it on a queue. Most
 * methods build a GetRequest and append postParams.bindUrl() after a '?' on the endpoint, so every
 * parameter travels in the query string. Only postDefaultMuBan and PostPhotos hand the whole
 * PostParams to a PostRequest with a bare endpoint. Every method gets its queue from
 * SingleRequestQueue.getRequestQueue with the caller's Activity, and none keeps state of its own.
 * Each returns void right after queuing, so any result can only come back through the RespListener
 * handed to the request.
 */
package com.app.fire.home.utils;

import android.app.Activity;

import com.android.volley.RequestQueue;
import com.app.fire.home.utils.httpUtils.GetRequest;
import com.app.fire.home.utils.httpUtils.PostParams;
import com.app.fire.home.utils.httpUtils.PostRequest;
import com.app.fire.home.utils.httpUtils.RespListener;
import com.app.fire.home.utils.httpUtils.SingleRequestQueue;

/**
 * The class has no fields. Any state shared across calls sits behind SingleRequestQueue, and every
 * method can be called directly without an instance.
 */
public class HttpNetUtils {

    /**
     * Requests the home screen's index data. A null postParams throws NullPointerException at
     * bindUrl() before anything is queued, and the same holds for every GET wrapper below.
     */
    public static void GetHomeState(final Activity context, PostParams postParams, final RespListener onListener) {
	// The queue is looked up on each call rather than kept in a field, so each method uses
	// whatever queue SingleRequestQueue returns for this Activity at that moment.
	RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
	// The URL is plain string concatenation: the fixed endpoint, a '?', then whatever bindUrl()
	// returns. For example, if bindUrl() returned page=2, the request would go to the endpoint
	// followed by ?page=2. This method does no encoding or checking of that text itself.
	GetRequest getRequest = new GetRequest(context, "https://fire-home.example/api/index/getIndexInfo.htm?" + postParams.bindUrl(),
		onListener);
	// Volley's add only enqueues the request and returns at once, and the network work runs later
	// on Volley's threads. Code written after a call to this method therefore runs before any
	// response arrives.
	mQueue.add(getRequest);
    }

    /**
     * Requests an article list. Which articles come back is decided only by the values postParams
     * binds into the query.
     */
    public static void GetMorArticle(final Activity context, PostParams postParams, final RespListener onListener) {
	RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
	GetRequest getRequest = new GetRequest(context, "https://fire-home.example/api/index/loadArticleList.htm?" + postParams.bindUrl(),
		onListener);
	mQueue.add(getRequest);
    }

    /**
     * Requests the notices, using the same lookup, build and enqueue steps as GetHomeState.
     */
    public static void GetAllNotice(final Activity context, PostParams postParams, final RespListener onListener) {
	RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
	GetRequest getRequest = new GetRequest(context, "https://fire-home.example/api/index/getAllNotice.htm?" + postParams.bindUrl(),
		onListener);
	mQueue.add(getRequest);
    }

    // ......................数据请求...........................................................................
    public static void GetInformationData(final Activity context, PostParams postParams, final RespListener onListener) {
	// GetInformationData, GetOpenData and GetLightData all send a GetRequest to the same news-list
	// endpoint. The server can only tell them apart by the parameters each caller puts into
	// postParams.
	RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
	GetRequest getRequest = new GetRequest(context, "https://fire-home.example/api/news/getNewsList.htm?" + postParams.bindUrl(),
		onListener);
	mQueue.add(getRequest);

    }

    /**
     * This builds exactly the same request as GetInformationData, so any difference in results
     * comes from the PostParams passed in.
     */
    public static void GetOpenData(final Activity context, PostParams postParams, final RespListener onListener) {
	RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
	GetRequest getRequest = new GetRequest(context, "https://fire-home.example/api/news/getNewsList.htm?"
		+ postParams.bindUrl(), onListener);
	mQueue.add(getRequest);
    }

    /**
     * This is also the news-list request, identical to the two above apart from what the caller
     * binds.
     */
    public static void GetLightData(final Activity context, PostParams postParams, final RespListener onListener) {
	RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
	GetRequest getRequest = new GetRequest(context, "https://fire-home.example/api/news/getNewsList.htm?"
		+ postParams.bindUrl(), onListener);
	mQueue.add(getRequest);
    }

    /**
     * Reports a settings-button click to the server as a GET. The listener's response is the only
     * feedback the caller gets.
     */
    public static void GetSmsData(final Activity context, PostParams postParams, final RespListener onListener) {
	RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
	GetRequest getRequest = new GetRequest(context, "https://fire-home.example/api/index/clickSetButton.htm?" + postParams.bindUrl(),
		onListener);
	mQueue.add(getRequest);
    }

    /**
     * This is one of the two PostRequest senders. The whole PostParams object is passed on and no
     * query string is added, so PostRequest alone decides how the values are encoded. postParams
     * is not dereferenced here, so a null one reaches PostRequest unchanged.
     */
    public static void postDefaultMuBan(final Activity context, PostParams postParams, final RespListener onListener) {
	RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
	// The endpoint has no trailing '?', unlike the GET wrappers, because nothing is appended to
	// it.
	PostRequest postRequest = new PostRequest(context, postParams, "https://fire-home.example/api/userSet/editTemplet.htm", onListener);
	mQueue.add(postRequest);
    }

    /**
     * Sends to the upload endpoint through PostRequest. Unlike the other calls, this endpoint is
     * not under the api path, and whatever is to be uploaded must already be held in postParams.
     */
    public static void PostPhotos(final Activity context, PostParams postParams, final RespListener onListener) {

	RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
	PostRequest postRequest = new PostRequest(context, postParams, "https://fire-home.example/upload.htm", onListener);
	// The queue is the same one the GET calls use, so uploads wait alongside reads under Volley's
	// normal scheduling.
	mQueue.add(postRequest);

    }

    /**
     * Reads the user's settings detail. Like every GetRequest wrapper here, it sends no body.
     */
    public static void GetPersonMsg(final Activity context, PostParams postParams, final RespListener onListener) {

	RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
	GetRequest getRequest = new GetRequest(context, "https://fire-home.example/api/userSet/mySetDetail.htm?" + postParams.bindUrl(),
		onListener);
	mQueue.add(getRequest);

    }

    /**
     * Requests area data from the snapshot endpoint. Its filters come only from the query text
     * bindUrl() produces.
     */
    public static void GetProvince(final Activity context, PostParams postParams, final RespListener onListener) {
	RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
	GetRequest getRequest = new GetRequest(context, "https://fire-home.example/api/userSnap/getSnapArea.htm?"
		+ postParams.bindUrl(), onListener);
	mQueue.add(getRequest);
    }

    // 获取个人信息
    public static void GetPerson(final Activity context, PostParams postParams, final RespListener onListener) {
	// Fetches user details. Which user is returned depends entirely on the values in postParams.
	RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
	GetRequest getRequest = new GetRequest(context, "https://fire-home.example/api/user/getUserDetail.htm?" + postParams.bindUrl(),
		onListener);
	mQueue.add(getRequest);
    }

    // 获取福利物资申请
    public static void GetFLWS(final Activity context, PostParams postParams, final RespListener onListener) {
	// Sends the same GET pattern to the welfare-supplies endpoint. The listener alone receives the
	// outcome.
	RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
	GetRequest getRequest = new GetRequest(context, "https://fire-home.example/api/myNew/getFlws.htm?" + postParams.bindUrl(),
		onListener);
	mQueue.add(getRequest);
    }

    // 个人中心
    // 我的咨询--------------------------------------------
    public static void GetMyLecture(final Activity context, PostParams postParams, final RespListener onListener) {
	// Lists the current user's consultations. Paging or filtering, if any, must be bound into
	// postParams by the caller.
	RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
	GetRequest getRequest = new GetRequest(context, "https://fire-home.example/api/userSet/myLecture.htm?" + postParams.bindUrl(),
		onListener);
	mQueue.add(getRequest);
    }

    // 帮电提交-----------------------------
    public static void GetPostBDtel(final Activity context, PostParams postParams, final RespListener onListener) {
	// This is a submission sent as a GetRequest, so the submitted values are visible in the URL
	// rather than in a body.
	RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
	GetRequest getRequest = new GetRequest(context, "https://fire-home.example/api/myNew/postBDtel.htm?" + postParams.bindUrl(),
		onListener);
	mQueue.add(getRequest);
    }

    // 通讯录查询
    public static void GetSearchPhone(final Activity context, PostParams postParams, final RespListener onListener) {
	// The search term for the contact lookup is passed only through the query string built by
	// bindUrl().
	RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
	GetRequest getRequest = new GetRequest(context, "https://fire-home.example/api/myNew/searchPeopel.htm?" + postParams.bindUrl(),
		onListener);
	mQueue.add(getRequest);
    }

    // 获取所有危化单位
    public static void GetHFWG(final Activity context, PostParams postParams, final RespListener onListener) {
	// Fetches the full list of hazardous-chemical units. Narrowing the list is left to the
	// caller's parameters.
	RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
	GetRequest getRequest = new GetRequest(context, "https://fire-home.example/api/myNew/getWgOrg.htm?" + postParams.bindUrl(),
		onListener);
	mQueue.add(getRequest);

    }

    // 危化根据企业和部件查询信息
    public static void GETWgCopera(final Activity context, PostParams postParams, final RespListener onListener) {
	// The company and part to look up are both expected in postParams, since the endpoint itself
	// carries no identifiers.
	RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
	GetRequest getRequest = new GetRequest(context, "https://fire-home.example/api/myNew/getWgCopera.htm?" + postParams.bindUrl(),
		onListener);
	mQueue.add(getRequest);

    }

    // 危化单位详情
    public static void GETWgCoperaDetail(final Activity context, PostParams postParams, final RespListener onListener) {

	RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
	// Detail lookup. The unit's identifier has to be among the bound parameters, or the URL names
	// no unit.
	GetRequest getRequest = new GetRequest(context, "https://fire-home.example/api/myNew/getWgCopDetail.htm?" + postParams.bindUrl(),
		onListener);
	mQueue.add(getRequest);

    }

    // 保存危化检查
    public static void POST_SAVE_WGCHECK(final Activity context, PostParams postParams, final RespListener onListener) {
	RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
	// Despite POST in the method name, the check is saved through a GetRequest. Every field of the
	// check therefore has to fit into the query string.
	GetRequest getRequest = new GetRequest(context, "https://fire-home.example/api/myNew/saveWgCheck.htm?" + postParams.bindUrl(),
		onListener);
	mQueue.add(getRequest);

    }

    // 移动办公申请
    public static void POST_YIDONGBANGONG_SHENGQING(final Activity context, PostParams postParams,
	    final RespListener onListener) {

	// The application is also submitted through a GetRequest, so its fields travel in the URL like
	// any read.
	RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
	GetRequest getRequest = new GetRequest(context, "https://fire-home.example/api/myNew/saveQingjia.htm?" + postParams.bindUrl(),
		onListener);
	mQueue.add(getRequest);

    }

    // 移动办公我的申请状态列表
    public static void POST_YIDONGBANGONG_HISTORY(final Activity context, PostParams postParams,
	    final RespListener onListener) {

	RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
	// Reads the caller's list of mobile-office applications and their status with the same
	// query-string pattern.
	GetRequest getRequest = new GetRequest(context, "https://fire-home.example/api/myNew/getQingjiaList.htm?" + postParams.bindUrl(),
		onListener);
	mQueue.add(getRequest);

    }

    // 移动办公审批历史
    public static void GET_SHENPI_HISTORY(final Activity context, PostParams postParams, final RespListener onListener) {

	RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
	// Approval history is fetched separately from the approval page data that GET_SHENPI requests.
	GetRequest getRequest = new GetRequest(context, "https://fire-home.example/api/myNew/shenpiList.htm?" + postParams.bindUrl(),
		onListener);
	mQueue.add(getRequest);

    }

    // 移动办公领导审批页面专用
    public static void GET_SHENPI(final Activity context, PostParams postParams, final RespListener onListener) {

	RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
	// Loads the data for the approver's page. The matching decision is sent afterwards by
	// POST_SHENPI.
	GetRequest getRequest = new GetRequest(context, "https://fire-home.example/api/myNew/shenpi.htm?" + postParams.bindUrl(), onListener);
	mQueue.add(getRequest);

    }

    // 领导审批
    public static void POST_SHENPI(final Activity context, PostParams postParams, final RespListener onListener) {

	RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
	// The approval decision is sent as a GET, with the decision values in the query string.
	GetRequest getRequest = new GetRequest(context, "https://fire-home.example/api/myNew/doshenpi.htm?" + postParams.bindUrl(), onListener);
	mQueue.add(getRequest);

    }

    // 查看审批结果
    public static void GET_LOOKSHENPI(final Activity context, PostParams postParams, final RespListener onListener) {

	RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
	// Reads one application's approval result. The application's identifier must be bound into
	// postParams.
	GetRequest getRequest = new GetRequest(context, "https://fire-home.example/api/myNew/lookQingjia.htm?" + postParams.bindUrl(),
		onListener);
	mQueue.add(getRequest);

    }

    // 根据企业部件搜索水势专用
    public static void SEARCH_WATER(final Activity context, PostParams postParams, final RespListener onListener) {

	RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
	// Water-situation search by company and part. Both criteria reach the server only through
	// bindUrl().
	GetRequest getRequest = new GetRequest(context, "https://fire-home.example/api/myNew/shuiSZ.htm?" + postParams.bindUrl(), onListener);
	mQueue.add(getRequest);
    }

    // 所有企业水源
    public static void SEARCH_TY_WATER(final Activity context, PostParams postParams, final RespListener onListener) {

	RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
	// Lists water sources for all companies, in contrast to the single-source lookup in
	// SEARCHID_WATER.
	GetRequest getRequest = new GetRequest(context, "https://fire-home.example/api/myNew/shuiyuan.htm?" + postParams.bindUrl(),
		onListener);
	mQueue.add(getRequest);
    }

    // 单个水源详情
    public static void SEARCHID_WATER(final Activity context, PostParams postParams, final RespListener onListener) {

	RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
	// Fetches one water source. The identifier in postParams selects which one.
	GetRequest getRequest = new GetRequest(context, "https://fire-home.example/api/myNew/shuiyuanone.htm?" + postParams.bindUrl(),
		onListener);
	mQueue.add(getRequest);
    }

    // 按条件查询企业列表
    public static void SEARCH_COMPANY(final Activity context, PostParams postParams, final RespListener onListener) {

	RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
	// Company search by conditions. Every condition is a query parameter, so adding a filter means
	// adding it to postParams.
	GetRequest getRequest = new GetRequest(context, "https://fire-home.example/api/myNew/getCopListByCodition.htm?" + postParams.bindUrl(),
		onListener);
	mQueue.add(getRequest);

    }

    // 根据id查询企业和单位
    public static void GET_COMPANY(final Activity context, PostParams postParams, final RespListener onListener) {
	RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
	// Looks up a company and its parts by id with the same GET build-and-enqueue sequence.
	GetRequest getRequest = new GetRequest(context, "https://fire-home.example/api/myNew/getCopAndPartById.htm?" + postParams.bindUrl(),
		onListener);
	mQueue.add(getRequest);
    }

    // 获取人员来源
    public static void SEARCH_YUAN(final Activity context, PostParams postParams, final RespListener onListener) {

	RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
	// Requests the personnel-source data. This call needs nothing beyond what postParams carries.
	GetRequest getRequest = new GetRequest(context, "https://fire-home.example/api/myNew/getCopYuan.htm?" + postParams.bindUrl(),
		onListener);
	mQueue.add(getRequest);
    }

    // 我的防控区域
    public static void GET_ZHANQU(final Activity context, PostParams postParams, final RespListener onListener) {

	RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
	// GET_ZHANQU and GET_ZHANQULIST build the identical request. Changing the endpoint in one
	// leaves the other on the old one.
	GetRequest getRequest = new GetRequest(context, "https://fire-home.example/api/myNew/zhanquWG.htm?" + postParams.bindUrl(), onListener);
	mQueue.add(getRequest);
    }

    // 获取搜索结果查询工作人员
    public static void GET_WORKER(final Activity context, PostParams postParams, final RespListener onListener) {

	RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
	// Worker search results for task distribution. The query text comes from the bound parameters.
	GetRequest getRequest = new GetRequest(context, "https://fire-home.example/api/myNew/workDistribute.htm?" + postParams.bindUrl(), onListener);
	mQueue.add(getRequest);
    }

    // 提交任务分发
    public static void TIJIAO(final Activity context, PostParams postParams, final RespListener onListener) {

	RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
	// Submitting a task distribution is also a GET, with all submitted values in the URL.
	GetRequest getRequest = new GetRequest(context, "https://fire-home.example/api/myNew/doDistribute.htm?" + postParams.bindUrl(), onListener);
	mQueue.add(getRequest);
    }

    // 办理任务列表
    public static void GET_WORK_LIST(final Activity context, PostParams postParams, final RespListener onListener) {

	RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
	// Lists the tasks to be handled. GET_WORK_LIST, LOOK_WORK, DISTRIBUTED_LIST and DO_DISTRIBUTRD
	// all share this pattern against different task endpoints.
	GetRequest getRequest = new GetRequest(context, "https://fire-home.example/api/myNew/listwork.htm?" + postParams.bindUrl(),
		onListener);
	mQueue.add(getRequest);
    }

    // 办理任务查看
    public static void LOOK_WORK(final Activity context, PostParams postParams, final RespListener onListener) {

	RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
	// Views one task being handled. The task identifier must be in postParams.
	GetRequest getRequest = new GetRequest(context, "https://fire-home.example/api/myNew/lookOnework.htm?" + postParams.bindUrl(), onListener);
	mQueue.add(getRequest);
    }

    // 任务审核列表
    public static void DISTRIBUTED_LIST(final Activity context, PostParams postParams, final RespListener onListener) {

	RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
	// Lists the distributed tasks awaiting review.
	GetRequest getRequest = new GetRequest(context, "https://fire-home.example/api/myNew/listDistributed.htm?" + postParams.bindUrl(),
		onListener);
	mQueue.add(getRequest);
    }

    // 任务发布人查看处置完成任务
    public static void DO_DISTRIBUTRD(final Activity context, PostParams postParams, final RespListener onListener) {

	RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
	// Lets the publisher view a completed task. Despite the do-prefixed endpoint, it is issued the
	// same way as the reads.
	GetRequest getRequest = new GetRequest(context, "https://fire-home.example/api/myNew/doDistributed.htm?" + postParams.bindUrl(),
		onListener);
	mQueue.add(getRequest);
    }

    // 查询执班信息从名字
    public static void GET_ZHIBAN(final Activity context, PostParams postParams, final RespListener onListener) {

	RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
	// Duty lookup by name. The name is passed as a query parameter and is not altered by this
	// method.
	GetRequest getRequest = new GetRequest(context, "https://fire-home.example/api/myNew/zhibanByName.htm?" + postParams.bindUrl(),
		onListener);
	mQueue.add(getRequest);
    }

    // 执班信息
    public static void GET_ZBByzdType(final Activity context, PostParams postParams, final RespListener onListener) {

	RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
	// Duty information under the myNew2 path, selected by whatever type value the caller binds.
	GetRequest getRequest = new GetRequest(context, "https://fire-home.example/api/myNew2/zbByzdType.htm?" + postParams.bindUrl(),
		onListener);
	mQueue.add(getRequest);
    }

    // 防控区域
    public static void GET_ZHANQULIST(final Activity context, PostParams postParams, final RespListener onListener) {

	RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
	// This is the same request as GET_ZHANQU, with the same endpoint and the same query building.
	GetRequest getRequest = new GetRequest(context, "https://fire-home.example/api/myNew/zhanquWG.htm?" + postParams.bindUrl(),
		onListener);
	mQueue.add(getRequest);
    }

    // 调度指派
    public static void GET_DIAODU(final Activity context, PostParams postParams, final RespListener onListener) {

	RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
	// Loads all alarms for dispatch assignment with the standard GET pattern.
	GetRequest getRequest = new GetRequest(context, "https://fire-home.example/api/myNew2/getallalarms.htm?" + postParams.bindUrl(),
		onListener);
	mQueue.add(getRequest);
    }

    // 获取正在进行中的报警
    public static void GET_IngAlarm(final Activity context, PostParams postParams, final RespListener onListener) {

	RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
	// Requests alarms that are in progress. GET_EndAlarm is the counterpart for finished ones.
	GetRequest getRequest = new GetRequest(context, "https://fire-home.example/api/myNew2/getIngAlarm.htm?" + postParams.bindUrl(),
		onListener);
	mQueue.add(getRequest);
    }

    // 获取已经结束的警情
    public static void GET_EndAlarm(final Activity context, PostParams postParams, final RespListener onListener) {

	RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
	// Requests alarms that have ended.
	GetRequest getRequest = new GetRequest(context, "https://fire-home.example/api/myNew2/getEndAlarm.htm?" + postParams.bindUrl(),
		onListener);
	mQueue.add(getRequest);
    }

    // 根据报警ID获取警情
    public static void GET_AlarmById(final Activity context, PostParams postParams, final RespListener onListener) {

	RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
	// Fetches one in-progress alarm. The alarm id is expected among the bound parameters.
	GetRequest getRequest = new GetRequest(context, "https://fire-home.example/api/myNew2/getIngAlarmByid.htm?" + postParams.bindUrl(),
		onListener);
	mQueue.add(getRequest);
    }

    // 车辆搜车
    public static void GPS_SEARCH_CAR(final Activity context, PostParams postParams, final RespListener onListener) {

	RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
	// This is the only call addressed to a separate GPS host rather than the main API server. Its
	// parameters must therefore be the ones that service expects.
	GetRequest getRequest = new GetRequest(context, "https://gps-tracking.example/android/3/s1?" + postParams.bindUrl(),
		onListener);
	mQueue.add(getRequest);
    }

    // 获取车辆信息
    public static void GET_CarById(final Activity context, PostParams postParams, final RespListener onListener) {

	RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
	// Fetches vehicle information by id from the main server, unlike the GPS-host search above.
	GetRequest getRequest = new GetRequest(context, "https://fire-home.example/api/myNew2/getOrgAllCarById.htm?" + postParams.bindUrl(),
		onListener);
	mQueue.add(getRequest);
    }

    // 获取GPS车辆
    public static void GET_CARBYORGID(final Activity context, PostParams postParams, final RespListener onListener) {

	RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
	// Fetches vehicles matching an alarm and an organisation. Both identifiers are expected in
	// postParams.
	GetRequest getRequest = new GetRequest(context, "https://fire-home.example/api/myNew2/getCarByAlarmAndOrgId.htm?" + postParams.bindUrl(),
		onListener);
	mQueue.add(getRequest);
    }

    // 发布警情
    public static void PUSH_JQ(final Activity context, PostParams postParams, final RespListener onListener) {

	RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
	// Publishing an alarm is sent as a GetRequest, so every field of the alert is part of the URL.
	GetRequest getRequest = new GetRequest(context, "https://fire-home.example/api/myNew2/publishJq.htm?" + postParams.bindUrl(),
		onListener);
	mQueue.add(getRequest);
    }

    // 获取全部机构树
    public static void GET_ALL_ORG(final Activity context, PostParams postParams, final RespListener onListener) {

	RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
	// Requests the whole organisation tree in one call. Any subtree filtering depends on the
	// parameters.
	GetRequest getRequest = new GetRequest(context, "https://fire-home.example/api/myNew2/getAllOrg.htm?" + postParams.bindUrl(),
		onListener);
	mQueue.add(getRequest);
    }

    // 支队人员管理-------机构和车数量及详情
    public static void GET_ALL_ORG_ByID(final Activity context, PostParams postParams, final RespListener onListener) {

	RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
	// Requests an organisation's vehicle counts and details by id.
	GetRequest getRequest = new GetRequest(context, "https://fire-home.example/api/myNew2/getOrgCarById.htm?" + postParams.bindUrl(),
		onListener);
	mQueue.add(getRequest);
    }

    // 支队人员管理-------机构和车量展开下面的车或人
    public static void GET_ALL_ORG_BYID(final Activity context, PostParams postParams, final RespListener onListener) {

	RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
	// Expands one organisation into its vehicles or people. This is separate from
	// GET_ALL_ORG_ByID, whose name differs only in letter case.
	GetRequest getRequest = new GetRequest(context, "https://fire-home.example/api/myNew2/getAllCarByOrgId.htm?" + postParams.bindUrl(),
		onListener);
	mQueue.add(getRequest);
    }

    // 支队增援
    public static void JQZengY(final Activity context, PostParams postParams, final RespListener onListener) {

	RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
	// Sends a reinforcement request through the same GET path as the reads.
	GetRequest getRequest = new GetRequest(context, "https://fire-home.example/api/myNew2/jqzengy.htm?" + postParams.bindUrl(),
		onListener);
	mQueue.add(getRequest);
    }

    // 支队信息滚动条
    public static void End_ZhanDou(final Activity context, PostParams postParams, final RespListener onListener) {

	RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
	// Fetches the ended-battle data used for the scrolling information bar.
	GetRequest getRequest = new GetRequest(context, "https://fire-home.example/api/myNew2/jkendBat.htm?" + postParams.bindUrl(),
		onListener);
	mQueue.add(getRequest);
    }

    // 支队车辆列表的拼装
    public static void GET_ALL_ORGlIST(final Activity context, PostParams postParams, final RespListener onListener) {

	RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
	// Requests the assembled organisation and vehicle list.
	GetRequest getRequest = new GetRequest(context, "https://fire-home.example/api/myNew2/getAllOrgList.htm?" + postParams.bindUrl(),
		onListener);
	mQueue.add(getRequest);
    }

    // 根据警情获取高峰期
    public static void GET_CARFE(final Activity context, PostParams postParams, final RespListener onListener) {

	RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
	// Fetches the peak-period data for an alarm. The alarm must be identified in postParams.
	GetRequest getRequest = new GetRequest(context, "https://fire-home.example/api/myNew2/getwCarFe.htm?" + postParams.bindUrl(),
		onListener);
	mQueue.add(getRequest);
    }

    // 获取机构数量
    public static void TYPE_ORG_NUM(final Activity context, PostParams postParams, final RespListener onListener) {

	RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
	// Requests organisation counts. GET_TYPE_CAR_ORG calls a separate endpoint whose name ends in
	// 2.
	GetRequest getRequest = new GetRequest(context, "https://fire-home.example/api/myNew2/typeOrgNUM.htm?" + postParams.bindUrl(),
		onListener);
	mQueue.add(getRequest);
    }

    // 巡更历史(化工企业列表 / 公共场所列表)
    public static void XUNGENG_LIST(final Activity context, PostParams postParams, final RespListener onListener) {

	RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
	// Patrol history covers both chemical companies and public places. Which list comes back
	// depends on the bound parameters.
	GetRequest getRequest = new GetRequest(context, "https://fire-home.example/api/myNew/checkCoAndPartList.htm?" + postParams.bindUrl(),
		onListener);
	mQueue.add(getRequest);
    }

    // 支队增援车数量
    public static void GetCarFen(final Activity context, PostParams postParams, final RespListener onListener) {

	RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
	// Requests the reinforcement vehicle counts.
	GetRequest getRequest = new GetRequest(context, "https://fire-home.example/api/myNew2/getCarFen.htm?" + postParams.bindUrl(),
		onListener);
	mQueue.add(getRequest);
    }

    // 获取根目录的机构
    public static void PHONE_BOOK(final Activity context, PostParams postParams, final RespListener onListener) {

	RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
	// Loads the root-level organisations for the phone book, under the more path rather than
	// myNew.
	GetRequest getRequest = new GetRequest(context, "https://fire-home.example/api/more/phoneBook.htm?" + postParams.bindUrl(),
		onListener);
	mQueue.add(getRequest);
    }

    // 单位部门值班
    public static void GETZHIBAN(final Activity context, PostParams postParams, final RespListener onListener) {

	RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
	// Department duty lookup under the myNew3 path. This is distinct from GET_ZHIBAN's lookup by
	// name.
	GetRequest getRequest = new GetRequest(context, "https://fire-home.example/api/myNew3/getzhiban.htm?" + postParams.bindUrl(),
		onListener);
	mQueue.add(getRequest);
    }

    // 同步半径
    public static void GET_COMPANY_RADIUS(final Activity context, PostParams postParams,
	    final RespListener onListener) {

	// Sends the company radius to the server as a GET. The radius value has to be bound into
	// postParams.
	RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
	GetRequest getRequest = new GetRequest(context, "https://fire-home.example/api/myNew3/synbandw.htm?" + postParams.bindUrl(),
		onListener);
	mQueue.add(getRequest);
    }

    // 支队管理车辆数和通讯录
    public static void GET_TYPE_CAR_ORG(final Activity context, PostParams postParams, final RespListener onListener) {

	RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
	// Requests vehicle counts together with contact data for the detachment.
	GetRequest getRequest = new GetRequest(context, "https://fire-home.example/api/myNew3/typeOrgNUM2.htm?" + postParams.bindUrl(),
		onListener);
	mQueue.add(getRequest);
    }

    // 支队间搜索
    public static void GET_TYPE_ORG_CAR(final Activity context, PostParams postParams, final RespListener onListener) {

	RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
	// Searches between detachments by name, with the name carried as a query parameter.
	GetRequest getRequest = new GetRequest(context, "https://fire-home.example/api/myNew3/getOrgCarByName.htm?" + postParams.bindUrl(),
		onListener);
	mQueue.add(getRequest);
    }

    // 巡更列表
    public static void GET_XUN(final Activity context, PostParams postParams, final RespListener onListener) {

	RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
	// Requests the patrol list.
	GetRequest getRequest = new GetRequest(context, "https://fire-home.example/api/myNew3/xungen.htm?" + postParams.bindUrl(), onListener);
	mQueue.add(getRequest);
    }

    // 隐患卡片
    public static void GET_YING(final Activity context, PostParams postParams, final RespListener onListener) {

	RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
	// GET_YING and YHKP send the identical request to the same hazard-card endpoint. Only the
	// caller's parameters can make their results differ.
	GetRequest getRequest = new GetRequest(context, "https://fire-home.example/api/myNew3/yhkp.htm?" + postParams.bindUrl(), onListener);
	mQueue.add(getRequest);
    }

    // 重点部位巡更 ，根据单位查重点部位
    public static void XG_BY_TEGION(final Activity context, PostParams postParams, final RespListener onListener) {

	RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
	// Looks up key patrol locations for one unit. The unit is selected through postParams.
	GetRequest getRequest = new GetRequest(context, "https://fire-home.example/api/myNew3/xgByRegion.htm?" + postParams.bindUrl(),
		onListener);
	mQueue.add(getRequest);
    }

    // 消防隐患

    public static void YIN_BY_TEGION(final Activity context, PostParams postParams, final RespListener onListener) {

	RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
	// YIN_BY_TEGION and YHBYQU build the same request to the same endpoint.
	GetRequest getRequest = new GetRequest(context, "https://fire-home.example/api/myNew3/yhByQu.htm?" + postParams.bindUrl(),
		onListener);
	mQueue.add(getRequest);
    }

    // 巡更详情

    public static void GET_XUN_DETAILS


    (final Activity context, PostParams postParams, final RespListener onListener) {

	RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
	// Patrol details looked up by company id.
	GetRequest getRequest = new GetRequest(context, "https://fire-home.example/api/myNew3/xgPaBycopId.htm?" + postParams.bindUrl(),
		onListener);
	mQueue.add(getRequest);
    }

    // 巡更历史信息

    public static void GET_XG_HISTORYLIST(final Activity context, PostParams postParams, final RespListener onListener) {

	RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
	// Patrol history list, paired with GET_YIN_HISTORYLIST for hazards.
	GetRequest getRequest = new GetRequest(context, "https://fire-home.example/api/myNew3/xgHistoryList.htm?" + postParams.bindUrl(),
		onListener);
	mQueue.add(getRequest);
    }

    // 隐患历史信息

    public static void GET_YIN_HISTORYLIST(final Activity context, PostParams postParams, final RespListener onListener) {

	RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
	// Hazard history list, built the same way as the patrol history call.
	GetRequest getRequest = new GetRequest(context, "https://fire-home.example/api/myNew3/yhHistoryList.htm?" + postParams.bindUrl(),
		onListener);
	mQueue.add(getRequest);
    }

    // 隐患卡片，权限功能不同
    public static void YHKP(final Activity context, PostParams postParams, final RespListener onListener) {

	RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
	// This is the same request as GET_YING.
	GetRequest getRequest = new GetRequest(context, "https://fire-home.example/api/myNew3/yhkp.htm?" + postParams.bindUrl(), onListener);
	mQueue.add(getRequest);
    }

    // 根据单位查隐患

    public static void YHBYQU(final Activity context, PostParams postParams, final RespListener onListener) {

	RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
	// This is the same request as YIN_BY_TEGION.
	GetRequest getRequest = new GetRequest(context, "https://fire-home.example/api/myNew3/yhByQu.htm?" + postParams.bindUrl(), onListener);
	mQueue.add(getRequest);
    }

    // 是否更新

    public static void IS_UPDATE(final Activity context, PostParams postParams, final RespListener onListener) {

	RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
	// Asks the server whether an app update exists. Whatever version details the server needs must
	// be bound into postParams.
	GetRequest getRequest = new GetRequest(context, "https://fire-home.example/api/myNew3/appVersionUpdate.htm?" + postParams.bindUrl(),
		onListener);
	mQueue.add(getRequest);
    }

    // 巡更积分排行榜
    public static void XG_JSP(final Activity context, PostParams postParams, final RespListener onListener) {

	RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
	// XG_JSP and YG_JSP use the open path instead of the api path that most other calls here use.
	GetRequest getRequest = new GetRequest(context, "https://fire-home.example/open/xgJsp.htm?" + postParams.bindUrl(), onListener);
	mQueue.add(getRequest);
    }

    // 隐患积分排行榜
    public static void YG_JSP(final Activity context, PostParams postParams, final RespListener onListener) {

	RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
	// Hazard points ranking, the counterpart of XG_JSP on the same open path.
	GetRequest getRequest = new GetRequest(context, "https://fire-home.example/open/yhJsp.htm?" + postParams.bindUrl(), onListener);
	mQueue.add(getRequest);
    }
}
