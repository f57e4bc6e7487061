// WeChat SDK stand-in: login request and answer.
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.*;

public class SendAuth {
	public static class Req extends BaseReq {
		public String scope, state;

		public int getType() {
			return 1;
		}
	}

	public static class Resp extends BaseResp {
		public String code;

		public int getType() {
			return 1;
		}
	}
}
