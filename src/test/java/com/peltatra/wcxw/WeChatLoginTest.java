/*
 * Robolectric tests that drive the Pgwxlogin plugin through execute and drive WXEntryActivity with
 * hand-built WeChat answer Intents. They check the toasts, the values the callback keeps and the
 * static fields of MyWine. Whether WeChat is present is faked by installing a package into the
 * shadow package manager.
 */
package com.peltatra.wcxw;

import static com.tencent.mm.sdk.openapi.IWXAPI.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import com.peltatra.wcxw.wxapi.WXEntryActivity;
import com.renvovia.weixin.*;
import org.apache.cordova.CallbackContext;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {
	Activity host = Robolectric.setupActivity(Activity.class);
	Pgwxlogin plugin = new Pgwxlogin();
	CallbackContext callback = new CallbackContext();
	{
		// Gives the plugin a host whose getActivity returns the Robolectric activity, so it has a
		// Context to work with.
		plugin.cordova = () -> host;
	}

	/**
	 * MIN_VERSION is the lowest versionCode that the stub's isWXAppSupportAPI accepts.
	 */
	void installWeChat() {
		PackageInfo weChat = new PackageInfo();
		weChat.packageName = WECHAT;
		weChat.versionCode = MIN_VERSION;
		shadowOf(host.getPackageManager()).installPackage(weChat);
	}

	/**
	 * The shape that IWXAPI.handleIntent parses: an ERR_CODE extra must be present, and type 1
	 * makes it a login answer that carries the code.
	 */
	Intent answer(int type, int errCode, String code) {
		return new Intent(host, WXEntryActivity.class).putExtra(TYPE, type).putExtra(ERR_CODE, errCode).putExtra(CODE, code);
	}

	String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	WXEntryActivity launch(int type, int errCode) {
		return Robolectric.buildActivity(WXEntryActivity.class, answer(type, errCode, "first")).setup().get();
	}

	@Test
	public void wxloginAsksWeChatForALogin() throws Exception {
		installWeChat();
		assertTrue(plugin.execute("wxlogin", null, callback));
		assertEquals("正在调起微信", toast());
		Intent request;
		// Polls up to 99 times, 20 ms apart, which is roughly two seconds, for the request Intent
		// to be started.
		for (int tries = 0; (request = shadowOf(host).getNextStartedActivity()) == null && tries < 99; tries++)
			Thread.sleep(20);
		assertEquals(Wxkeys.APP_ID, request.getStringExtra(APP_ID));
		assertEquals("snsapi_userinfo", request.getStringExtra(SCOPE));
		assertEquals("pgweixinlogin", request.getStringExtra(STATE));
	}

	@Test
	public void iswxTellsWhetherWeChatIsThere() {
		assertTrue(plugin.execute("iswx", null, callback));
		// No package is installed yet, so the stub's version lookup fails and gives -1.
		assertEquals("0", callback.success);
		installWeChat();
		plugin.execute("iswx", null, callback);
		assertEquals("1", callback.success);
	}

	@Test
	public void unknownActionIsRefused() {
		assertFalse(plugin.execute("pay", null, callback));
		assertEquals("Invalid Action", callback.error);
	}

	@Test
	public void loginAnswerHandsOnTheCode() {
		assertTrue(launch(1, 0).isFinishing());
		assertEquals("first", MyWine.WX_CODE);
	}

	@Test
	public void failedAnswersSayWhyAndClearTheLogin() {
		String[] toasts = {"微信授权取消!", "微信授权被拒绝", "微信授权失败!"};
		// Each code pairs with the toast at the same index: -2 and -4 match ERR_USER_CANCEL and
		// ERR_AUTH_DENIED, while -1 matches no named code.
		int[] errCodes = {-2, -4, -1};
		for (int i = 0; i < 3; i++) {
			assertTrue(launch(1, errCodes[i]).isFinishing());
			assertEquals(toasts[i], toast());
			assertFalse(MyWine.isWXLogin);
		}
	}

	@Test
	public void shareAnswerIsConfirmed() {
		// Type 2 makes handleIntent build a plain BaseResp whose getType returns 2.
		launch(2, 0);
		assertEquals("微信分享成功!", toast());
	}

	@Test
	public void reusedActivityDispatchesTheNewAnswer() {
		// Delivers a second answer to the same activity, which must overwrite the code left by the
		// first.
		Robolectric.buildActivity(WXEntryActivity.class, answer(1, 0, "first")).setup().newIntent(answer(1, 0, "second"));
		assertEquals("second", MyWine.WX_CODE);
	}
}
