/*
 * Sends form POST and query-string GET requests through one lazily created Volley queue held by a
 * static singleton, and hands the response body text to a CallBack. Both methods drop invalid URLs
 * silently. On failure each shows a short toast; the GET path also calls a HandlerError if one has
 * been set, and catches exceptions thrown by its callback.
 */
package com.talmedor.pxjymerchant.tool;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.URLUtil;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class RequestUtil extends Volley {
	
	public static RequestUtil requestUtil ;
	
	/**
	 * Created from the first context given to either execute method and reused by every later
	 * request.
	 */
	RequestQueue requestQueue ;
	
	public void setHandlerError(HandlerError handlerError){
		this.handlerError = handlerError;
	}
	
	/**
	 * Returns the same instance on every call, building it on the first one.
	 */
	public static RequestUtil getIntance(){
		
		if(requestUtil == null){
			requestUtil = new RequestUtil();
		}
		return requestUtil;
	}
	
	public void executeFromPost(final Context context , final String url,final Map<String, String> params, final CallBack callBack){
		
		if(TextUtils.isEmpty(url) || !(URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url))) return;
		Log.e("test", "url--------->"+url);
		
		if(requestQueue == null){
			requestQueue = Volley.newRequestQueue(context);
		}
		StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {

			@Override
			public void onResponse(String response) {
				
				callBack.executeResult(response);
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				// The POST path only shows a toast on error; it does not call handlerError.
				Toast.makeText(context, "请求出错", Toast.LENGTH_SHORT).show();

			}
		}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {

				Map<String, String> requestParams = null;

				// With null params the request is sent with an empty form body.
				if (params == null) {

					requestParams = new HashMap<String, String>();
				} else {

					for (Map.Entry<String, String> en : params.entrySet()) {
						Log.e("test", "参数----->" + en.getKey());
					}

					requestParams = params;
				}
				return requestParams;
			}
		};
		
		
		requestQueue.add(stringRequest);
		
	}
	
	public void executeFromGet(final Context context , final String url,final Map<String, String> params, final CallBack callBack){
		
		if(TextUtils.isEmpty(url) || !(URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url))) return ;
		
		String requestUrl  = url +"?";
		
		// params must be non-null here. Keys and values are URL-encoded as UTF-8.
		// For example, {a=1,b=x y} gives url?a=1&b=x+y&.
		try {
			for(Map.Entry<String, String>  p : params.entrySet()){
				requestUrl +=(URLEncoder.encode(p.getKey(), "UTF-8") +"="+URLEncoder.encode(p.getValue(), "UTF-8")+"&");
			}
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
		
		// Drops the last character, which is the trailing '&' or, with empty params, the '?', so
		// an empty map sends the bare url.
		requestUrl = requestUrl.substring(0, requestUrl.length()-1);
		
		Log.e("test", "url--------->"+url);
		
		if(requestQueue == null){
			requestQueue = Volley.newRequestQueue(context);
		}
		
		
		StringRequest stringRequest = new StringRequest(Request.Method.GET, requestUrl, new Response.Listener<String>() {

			@Override
			public void onResponse(String response) {
				
				// An exception thrown by the callback is logged and turned into a toast instead of
				// propagating.
				try{
					callBack.executeResult(response);
				}catch(Exception e){
					Log.e("test", "Exception=======>"+e.getMessage());
					Toast.makeText(context, "抱歉，木有新的数据...", Toast.LENGTH_SHORT).show();
				}
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				
				// handlerError belongs to the singleton, so the one set last applies to every GET
				// request.
				if(handlerError != null){
					handlerError.executeError();
				}
				
				Toast.makeText(context, "请求出错", Toast.LENGTH_SHORT).show();

			}
		});
		
		
		requestQueue.add(stringRequest);
		
	}
	
	public interface CallBack{
		
		public void executeResult(String result);
	}
	
	public interface HandlerError{
		
		public void executeError();
	}
	
	private HandlerError handlerError;
	
}
