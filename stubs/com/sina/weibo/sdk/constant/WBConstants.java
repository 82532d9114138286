// Stand-in for the Weibo SDK's WBConstants (com.sina.weibo.sdk): the error codes of Weibo's answers.
package com.sina.weibo.sdk.constant;

public class WBConstants {
	public interface ErrorCode {
		int ERR_OK = 0;
		int ERR_CANCEL = 1;
	}
}
