// WeChat SDK stand-in: payment request.
package com.tencent.mm.sdk.modelpay;

public class PayReq {
}
