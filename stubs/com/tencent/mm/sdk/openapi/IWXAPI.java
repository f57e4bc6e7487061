// WeChat SDK stand-in: API talking to the WeChat app by Intents.
package com.tencent.mm.sdk.openapi;

import android.content.*;
import com.tencent.mm.sdk.modelbase.*;
import com.tencent.mm.sdk.modelmsg.SendAuth;

/**
 * Unlike the SDK, where IWXAPI is an interface, this stub is a concrete class.
 */
public class IWXAPI {
	public static final String WECHAT = "com.tencent.mm", APP_ID = "appId", TYPE = "type", PACKAGE = "package",
			SCOPE = "scope", STATE = "state", ERR_CODE = "errCode", CODE = "code";
	public static final int MIN_VERSION = 600;
	private final Context context;
	private String appId;

	IWXAPI(Context context, String appId) {
		this.context = context;
		this.appId = appId;
	}

	public void registerApp(String appId) {
		this.appId = appId;
	}

	private int weChatVersion() {
		try {
			return context.getPackageManager().getPackageInfo(WECHAT, 0).versionCode;
		} catch (Exception e) {
			return -1;
		}
	}

	public boolean isWXAppInstalled() {
		return weChatVersion() >= 0;
	}

	public boolean isWXAppSupportAPI() {
		return weChatVersion() >= MIN_VERSION;
	}

	public boolean sendReq(BaseReq req) {
		if (!isWXAppInstalled()) return false;
		Intent intent = new Intent().setPackage(WECHAT).putExtra(APP_ID, appId).putExtra(TYPE, req.getType())
				.putExtra(PACKAGE, context.getPackageName());
		if (req instanceof SendAuth.Req auth) intent.putExtra(SCOPE, auth.scope).putExtra(STATE, auth.state);
		context.startActivity(intent);
		return true;
	}

	public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
		if (!intent.hasExtra(ERR_CODE)) return false;
		int type = intent.getIntExtra(TYPE, 0);
		// Unlike the SDK, type 2 yields a bare BaseResp here, not a share answer.
		BaseResp resp = type == 1 ? new SendAuth.Resp() : new BaseResp() {
			public int getType() {
				return type;
			}
		};
		if (resp instanceof SendAuth.Resp auth) auth.code = intent.getStringExtra(CODE);
		resp.errCode = intent.getIntExtra(ERR_CODE, 0);
		handler.onResp(resp);
		return true;
	}
}
