/*
 * Abstract description of one API call: target URL, parameters, and cancellation tag.
 */
package com.app.fire.person.http;

import java.util.Map;

public abstract class BaseRequest {

	public abstract String getUrl();

	public abstract Map<String, String> getParams();

	public abstract String getTag();

}
