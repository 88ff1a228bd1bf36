/*
 * Abstract callback that receives a request's string response or its Volley error.
 */
package com.app.fire.person.http;

import com.android.volley.Response;

public abstract class BaseResponse implements Response.Listener<String>, Response.ErrorListener {

	
}
