// WeChat SDK stand-in: answer.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
	/**
	 * Unlike the SDK, this stub lacks codes such as ERR_COMM.
	 */
	public interface ErrCode {
		int ERR_OK = 0, ERR_USER_CANCEL = -2, ERR_AUTH_DENIED = -4;
	}

	public int errCode;

	public abstract int getType();
}
