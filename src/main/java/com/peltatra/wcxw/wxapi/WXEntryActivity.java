/*
 * Receives WeChat SDK callbacks and hands their results to the rest of the app through static
 * fields on MyWine. onCreate, and onNewIntent when the activity is reused, pass the incoming
 * intent to an IWXAPI, which calls back into onResp. A successful auth response stores its code in
 * MyWine.WX_CODE, and MyWine.isWXLogin is set at the start of each response. The error-code
 * branches show a toast and clear that flag. Every response ends with finish(), so the only state
 * the activity keeps is the api handle.
 */
package com.peltatra.wcxw.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.peltatra.wcxw.MyWine;
import com.renvovia.weixin.Wxkeys;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
	/**
	 * Assigned in onCreate, so onNewIntent relies on onCreate having already run.
	 */
	private IWXAPI api;
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		api = WXAPIFactory.createWXAPI(this, Wxkeys.APP_ID);
    	api.handleIntent(getIntent(), this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		MyWine.isWXLogin=true;	//表明已经开始微信授权登录，在进行登录验证时可用
    	switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			if(resp.getType() == 1) {	// 授权登录
				if (MyWine.isWXLogin) {
					// The cast holds only because type 1 marks an auth response; a share response
					// is a different subclass.
					SendAuth.Resp newResp = (SendAuth.Resp) resp;
					// 获取到code
					// The auth code is handed on only through this static field.
					MyWine.WX_CODE=newResp.code;
					finish();
				} else {
					Toast.makeText(this, "微信授权成功!", Toast.LENGTH_LONG).show();
					MyWine.isWXLogin=false;
				}
			} else if(resp.getType() == 2) {	// 分享消息
				Toast.makeText(this, "微信分享成功!", Toast.LENGTH_LONG).show();
			}
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			Toast.makeText(this, "微信授权取消!", Toast.LENGTH_LONG).show();
			MyWine.isWXLogin=false;
			break;
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			Toast.makeText(this, "微信授权被拒绝", Toast.LENGTH_LONG).show();
			MyWine.isWXLogin=false;
			break;
		default:
			Toast.makeText(this, "微信授权失败!", Toast.LENGTH_LONG).show();
			MyWine.isWXLogin=false;
    		break;
		}
		// Every branch reaches this call, so the activity closes after each response.
		finish();
	}
	@Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent() calls return this newest intent rather than the one
        // that first created the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }
}
