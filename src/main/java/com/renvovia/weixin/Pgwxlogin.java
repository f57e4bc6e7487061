/*
 * Cordova plugin that exposes WeChat login and an availability check to JavaScript, choosing the
 * work from the action string. "wxlogin" registers the app ID and sends an auth request on a new
 * thread, and the login result comes back through the SDK rather than through this callback.
 * "iswx" reports "1" through the callback when WeChat is installed and supports the API, and "0"
 * otherwise. Any other action fails the callback and returns false.
 */
package com.renvovia.weixin;

import android.widget.Toast;

import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;

public class Pgwxlogin extends CordovaPlugin{
	
	 public static final String TAG = "weixin-sdk"; 
	 public static  String isWXLogin="0";
	 PayReq req;
	 
	@Override
	public boolean execute(String action, JSONArray args, CallbackContext callbackContext){  
	    boolean result = true;  
	  
	    if(action.equals("wxlogin")){  
	    	// Each call builds a new API handle and registers the app ID before sending anything.
	    	final IWXAPI msgApi = WXAPIFactory.createWXAPI(cordova.getActivity(), null);
	    	msgApi.registerApp(Wxkeys.APP_ID);
		    Toast.makeText(cordova.getActivity(), "正在调起微信",Toast.LENGTH_SHORT).show();
	        Runnable loginRunnable = new Runnable() {
	            @Override
	            public void run() {
	            	SendAuth.Req req= new SendAuth.Req();	// 第一步
					// The snsapi_userinfo scope asks for access to the user's profile, and the
					// state string is returned unchanged in the response.
					req.scope = "snsapi_userinfo";
					req.state = "pgweixinlogin";
					msgApi.sendReq(req);
	            }
	        };
	        Thread loginThread = new Thread(loginRunnable);
	        loginThread.start();
	    }else if(action.equals("iswx")){
	    	final IWXAPI msgApi = WXAPIFactory.createWXAPI(cordova.getActivity(), null);
	    	msgApi.registerApp(Wxkeys.APP_ID);
	    	// Both checks must pass, so an installed WeChat that lacks API support still yields
	    	// "0".
	    	boolean isWXAppInstalledAndSupported = msgApi.isWXAppInstalled() 
	    		    && msgApi.isWXAppSupportAPI();
	    	if(isWXAppInstalledAndSupported){
	    		callbackContext.success("1");
	    	}else{
	    		callbackContext.success("0");
	    	}
	    	result=true;
	    }else{  
	        // Returning false tells Cordova that the action was not handled.
	        callbackContext.error("Invalid Action");  
	        result = false;  
	    }  
	    return result;  
	}
}
